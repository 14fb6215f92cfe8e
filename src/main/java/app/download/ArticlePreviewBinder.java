package app.download;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.evsanor.pdi.android.hc.R;

import app.account.HomeFeedListener;
import app.issue.Article;

/**
 * Fills an article preview slot: the title goes into the slot's title view and a tap opens the
 * article through the feed listener.
 */
public final class ArticlePreviewBinder {
    public static final ArticlePreviewBinder INSTANCE = new ArticlePreviewBinder();
    public static final ArticlePreviewBinder instance = INSTANCE;

    private ArticlePreviewBinder() {
    }

    public static void bindPreview(HomeFeedListener listener, View view, Article article) {
        TextView title = (TextView) view.findViewById(R.id.title);
        if (title != null) {
            title.setText(article.getTitle());
        }
        view.setOnClickListener(v -> listener.onArticleOpened(article));
        // A long press asks for the article's menu at the row.
        view.setOnLongClickListener(v -> {
            listener.onArticleMenu(article, v);
            return true;
        });
    }

    /** Shows the newspaper's title in view. */
    public final void bindPreview(Context context, app.catalog.Newspaper newspaper, TextView view) {
        bind(newspaper.title, null, view);
    }

    /** Shows a source's name in view, with its masthead image before it once loaded when there is one. */
    public final void bind(String title, String mastheadUrl, TextView view) {
        view.setText(title);
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        com.bumptech.glide.Glide.with(view).clear(view);
        if (mastheadUrl != null) {
            com.bumptech.glide.Glide.with(view).load(mastheadUrl).into(new com.bumptech.glide.request.target.CustomViewTarget<TextView, android.graphics.drawable.Drawable>(view) {
                @Override
                public void onResourceReady(android.graphics.drawable.Drawable resource, com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                    view.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                }

                @Override
                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(android.graphics.drawable.Drawable placeholder) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            });
        }
    }

    public final void bind(HomeFeedListener listener, ViewGroup slot, Article article, Object options) {
        bindPreview(listener, slot, article);
    }

    public final void bindArticle(HomeFeedListener listener, ViewGroup slot, Article article, Object options) {
        bindPreview(listener, slot, article);
    }

    /**
     * spacing is in dp and is applied as the slot's padding.
     */
    public final void bindWithSpacing(HomeFeedListener listener, ViewGroup slot, Article article, int spacing, Object options) {
        int px = (int) (spacing * slot.getResources().getDisplayMetrics().density);
        slot.setPadding(px, px, px, px);
        bindPreview(listener, slot, article);
    }

    public final void bindStyled(HomeFeedListener listener, ViewGroup slot, Article article, int spacing, Object options) {
        bindWithSpacing(listener, slot, article, spacing, options);
    }

    /**
     * Returns text with every occurrence of the query and of each search word highlighted, case
     * ignored. flags are the span flags.
     */
    public final Spannable format(Context context, String text, String query, List<String> searchWords, int flags) {
        SpannableString spannable = new SpannableString(text);
        List<String> words = new ArrayList<>();
        if (!query.isEmpty()) {
            words.add(query);
        }
        if (searchWords != null) {
            words.addAll(searchWords);
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorHighlight, value, true);
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            String needle = word;
            int start = indexOfIgnoreCase(text, needle, 0);
            while (start >= 0) {
                spannable.setSpan(new BackgroundColorSpan(value.data), start, start + needle.length(), flags);
                start = indexOfIgnoreCase(text, needle, start + needle.length());
            }
        }
        return spannable;
    }

    private static int indexOfIgnoreCase(String text, String word, int from) {
        for (int i = from; i + word.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, word, 0, word.length())) {
                return i;
            }
        }
        return -1;
    }
}
