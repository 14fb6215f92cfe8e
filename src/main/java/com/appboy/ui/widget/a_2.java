package com.appboy.ui.widget;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import issue.SourceImage;

/** Kind 6: a header image that came from the article's source opens the link of that image. */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public a_2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ArticleDetailsView) owner).openEmbeddedLink(((SourceImage) item).image);
    }
}
