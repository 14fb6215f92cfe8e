package com.appboy.ui.widget;

import android.view.View;

import app.account.HomeFeedListener;
import app.pageset.ArticleSource2;

/**
 * The app's own shared click listener (not an Appboy class: the build only placed it in this
 * package). kind selects the body. Kind 14: a bookmarked page set opens through the feed
 * listener, as the label of its page set.
 */
public final class c_2 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public c_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14: {
                app.pageset.PageSet pageSet = (app.pageset.PageSet) first;
                HomeFeedListener listener = (HomeFeedListener) second;
                listener.onLabelClick(new ArticleSource2(pageSet.pageSetId, null), view);
                return;
            }
        }
    }
}
