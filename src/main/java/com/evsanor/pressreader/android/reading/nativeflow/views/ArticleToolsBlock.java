package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of tool buttons shown with an article.
 */
public class ArticleToolsBlock extends LinearLayout {
    /** How many tool blocks are shown. */
    public static int blockCount;

    public ArticleToolsBlock(Context context) {
        super(context);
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
