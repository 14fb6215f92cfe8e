package com.evsanor.pressreader.android.oem.reading.nativeflow.vh;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pressreader.android.home.view.PublicationsHomeView;

import app.download.ArticleHolderBase;
import app.download.FeedViewHolderFactory;
import holders.PublicationsHolder;
import home.HomeSection;

/** The feed's view holder factory for the hub flow, whose block views report clicks to clickListener. */
public class OemHubFlowBlockViewHolderFactory extends FeedViewHolderFactory {
    public ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view);
    }

    /** The hub's publications block (a newspaper section's row) is a publications view; the other rows as the feed makes them. */
    @Override
    public ArticleHolderBase createViewHolder(ViewGroup parent, int i) {
        if (i == HomeSection.SectionType.NEWSPAPER.ordinal()) {
            return new PublicationsHolder(new PublicationsHomeView(parent.getContext()));
        }
        // The feed's section row (RssItem) and its loading row (ProgressItem).
        if (i == 18) {
            return app.download.NewsfeedBaseViewHolder.companion.create(parent);
        }
        if (i == 1004) {
            return super.createViewHolder(parent, -2);
        }
        return super.createViewHolder(parent, i);
    }
}
