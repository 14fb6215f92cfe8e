package com.evsanor.pressreader.android.home.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.view.PublicationsSectionView;

import java.util.ArrayList;
import java.util.List;

import app.catalog3.ImageUrls;

/** The home feed's row of publications: a horizontal section whose scroll state outlives the row's reuse. */
public class PublicationsHomeView extends FrameLayout {
    public final PublicationsSectionView section;
    public final RecyclerView recyclerView;
    /** Told when the row's action is clicked; none by default. */
    public Listener listener;

    public interface Listener {
        void onActionClick(android.view.View view);
    }

    public PublicationsHomeView(Context context) {
        this(context, null);
    }

    public PublicationsHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        section = new PublicationsSectionView(context, null);
        recyclerView = section.itemsRecycler;
        addView(section, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the issues as the section's cover tiles (the publications adapter's), each dated under its cover; a tile's
     * tap opens its issue. The covers load from the current service's thumbnail host, asked for first.
     */
    public void setIssues(List<HubItem> issues) {
        section.subscription.b(ImageUrls.getThumbnailUrl(android.support.v4.media.b_2.c()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(url -> {
            section.setup(url, NewspaperFilter.FilterKind.All);
            section.provider.adapter.showDates = true;
            List<HubItemView<?>> tiles = new ArrayList<>();
            for (HubItem issue : issues) {
                tiles.add(new HubItemView.Publication((HubItem.Newspaper) issue));
            }
            section.setItems(tiles);
        }));
    }

    /** The list's scroll state. */
    public Parcelable getRecyclerState() {
        return recyclerView.getLayoutManager().onSaveInstanceState();
    }

    public void setRecyclerState(Parcelable state) {
        recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }

    /** Lets go of the list's adapter and its loads when the row is recycled. */
    public void release() {
        section.subscription.d();
        recyclerView.setAdapter(null);
    }
}
