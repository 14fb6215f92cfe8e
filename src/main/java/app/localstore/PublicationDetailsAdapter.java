/*
 * Publications adapter for a single publication's details screen. It adds two header rows, service
 * selection and auto-download, on top of the regular thumbnail list. createView inflates dedicated
 * layouts for view types 15 and 14, and createPublicationViewHolder wraps every view in a
 * PublicationDetailsHolder. onBindViewHolder lets the header holders observe the
 * PublicationViewModel under the lifecycle owner, and onViewRecycled removes those observers
 * again, so binding and recycling must stay paired. Thumbnail models and views are customised with
 * the selection, full-date and title-as-date flags.
 */
package app.localstore;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;

import app.catalog.Newspaper;
import app.publications2.PublicationViewModel;
import app.thumbnails.PublicationThumbnailModel;
import thumbnails.NewspaperThumbnailModel;
import helpers.DateUtils;

public final class PublicationDetailsAdapter extends PublicationsAdapter {

    public final LifecycleOwner lifecycleOwner;
    public final PublicationViewModel viewModel;
    public final boolean replaceTitleWithDate;
    public final boolean canSelect;
    public final boolean showFullDate;

    public PublicationDetailsAdapter(Point pageSize,
                              @NonNull mn.a_2 subscription,
                              @NonNull LifecycleOwner lifecycleOwner,
                              @NonNull PublicationViewModel viewModel,
                              boolean canSelect,
                              @NonNull NewspaperFilter.FilterKind mode,
                              boolean replaceTitleWithDate, boolean showFullDate) {
        // The search query is read once here, so later changes to it do not reach the superclass.
        super(viewModel.getSearchQuery(), pageSize, false, subscription, mode, null, null);
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.canSelect = canSelect;
        this.replaceTitleWithDate = replaceTitleWithDate;
        this.showFullDate = showFullDate;
    }

    @Override
    public NewspaperThumbnailModel createThumbnailModel(@NonNull Newspaper newspaper) {
        // A PublicationThumbnailModel gives thumbnails canSelect, viewModel and showFullDate;
        // showBadges and showDates come from inherited fields.
        return new PublicationThumbnailModel(canSelect, viewModel, newspaper, subscription, baseUrl,
                pageSize.x, pageSize.y, showBadges, showDates, showFullDate);
    }

    @NonNull
    @Override
    public ThumbnailView createThumbnailView(@NonNull ViewGroup parent) {
        ThumbnailView view = super.createThumbnailView(parent);
        view.setReplaceTitleWithDate(replaceTitleWithDate);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull PublicationViewHolder holder, int position) {
        // Header items get LiveData bindings instead of thumbnail binding. The cast to
        // PublicationDetailsHolder holds because createPublicationViewHolder only creates that
        // type.
        HubItemView item = (HubItemView) getItem(position);
        if (item instanceof HubItemView.ServiceSelectionHeader) {
            ((PublicationDetailsHolder) holder).bindServiceSelection(viewModel, lifecycleOwner);
        } else if (item instanceof HubItemView.AutoDownloadHeader) {
            ((PublicationDetailsHolder) holder).bindAutoDownload(viewModel, lifecycleOwner);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull PublicationViewHolder holder) {
        // Every recycled holder is unbound; unbind itself decides by view type whether there are
        // observers to remove.
        super.onViewRecycled(holder);
        ((PublicationDetailsHolder) holder).unbind(viewModel, lifecycleOwner);
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup parent, int viewType) {
        // 15: service selection header, 14: auto-download header
        switch (viewType) {
            case 15:
                return DateUtils.layoutInflater(parent).inflate(R.layout.publication_details_service_selection, parent, false);
            case 14:
                return DateUtils.layoutInflater(parent).inflate(R.layout.publication_details_autodownload, parent, false);
            default:
                return super.createView(parent, viewType);
        }
    }

    @NonNull
    @Override
    public PublicationViewHolder createPublicationViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder is a PublicationDetailsHolder, thumbnail rows included, which is what lets
        // the casts in onBindViewHolder and onViewRecycled succeed.
        return new PublicationDetailsHolder(createView(parent, viewType));
    }
}
