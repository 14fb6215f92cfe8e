package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.widget.LinearLayout;

import app.issue.Article;

/**
 * The row of tool buttons shown with an article.
 */
public class ArticleToolsBlock extends LinearLayout {
    /** How many tool blocks are shown. */
    public static int blockCount;

    /** Told which tool was clicked for which article. */
    public Listener listener;

    public ArticleToolsBlock(Context context) {
        super(context);
    }

    public interface Listener {
        void onToolClick(Article article, ToolItem item);
    }

    /** A tool offered for an article: its id, icon and title. */
    public static class ToolItem {
        public final int id;
        public final int icon;
        public final String title;

        public ToolItem(int id, int icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }
    }

    /** Whether the block shows the listen button for article: radio allowed and on, and the article's text there. */
    public static boolean isRadioShown(Article article, app.popup.ArticlePopupSettings settings, config.AppConfiguration appConfiguration) {
        return settings.radioEnabled && appConfiguration.radio.enabled && article.isFullTextAvailable();
    }

    /** A tool of the block was clicked for the article: the block's listener runs it. */
    public static void onToolClick(ArticleToolsBlock block, Article article, ToolItem item) {
        block.listener.onToolClick(article, item);
    }

    /** A tool of the block; a click runs its action. */
    public static class ToolButton extends android.widget.ImageButton {
        public Runnable action;

        public ToolButton(Context context) {
            super(context);
        }

        public void onToolClick(android.view.View view) {
            action.run();
        }
    }
}
