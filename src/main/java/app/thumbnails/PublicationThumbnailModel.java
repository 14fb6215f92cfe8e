package app.thumbnails;

import android.content.Context;
import android.view.View;

import app.catalog.Newspaper;
import app.publications2.PublicationViewModel;
import mn.CompositeDisposable;
import thumbnails.NewspaperThumbnailModel;

/**
 * Thumbnail model of an issue on a publication's details screen. When the list can select, a
 * click makes the issue the view model's current publication; otherwise it acts as a catalog title.
 */
public class PublicationThumbnailModel extends NewspaperThumbnailModel {
    public final boolean canSelect;
    public final PublicationViewModel viewModel;
    public final boolean showFullDate;

    public PublicationThumbnailModel(boolean canSelect, PublicationViewModel viewModel, Newspaper newspaper,
                                     CompositeDisposable subscription, String baseUrl, int width, int height,
                                     boolean showBadges, boolean showDates, boolean showFullDate) {
        super(newspaper, subscription, baseUrl, width, height, showBadges, false, showDates, null);
        this.canSelect = canSelect;
        this.viewModel = viewModel;
        this.showFullDate = showFullDate;
    }

    @Override
    public void onClick(Context context, View view, boolean fromUser) {
        if (canSelect) {
            viewModel.getCurrentPublication().setValue((Newspaper) getItem());
        } else {
            super.onClick(context, view, fromUser);
        }
    }
}
