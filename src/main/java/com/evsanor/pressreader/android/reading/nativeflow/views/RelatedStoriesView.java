package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.issue.Article;

/**
 * A row of related stories under an article card, one child of container per story, each half the
 * given width. A long press on a story asks the listener for its menu.
 */
public class RelatedStoriesView extends HorizontalScrollView {
    public final LinearLayout container;
    public Listener listener;

    public interface Listener {
        /** A long press on a story; by default the menu needs no anchor view. */
        default void onArticleMenu(Article article, android.view.View view) {
            onArticleMenu(article);
        }

        default void onArticleMenu(Article article) {
        }

        /** A tap on a story. */
        default void onArticleClick(Article article, android.view.View view) {
        }

        default void onArticleDeleted(Article article) {
        }
    }

    public RelatedStoriesView(Context context) {
        this(context, null);
    }

    public RelatedStoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setStories(List<Article> stories, int width, Listener listener) {
        this.listener = listener;
        container.removeAllViews();
        if (stories == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(stories.isEmpty() ? GONE : VISIBLE);
        for (Article story : stories) {
            TextView view = new TextView(getContext());
            view.setText(story.getTitle());
            view.setOnClickListener(v -> listener.onArticleClick(story, v));
            view.setOnLongClickListener(v -> {
                listener.onArticleMenu(story, v);
                return true;
            });
            container.addView(view, new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
