package update;

import app.publications2.PublicationViewModel;
import hotspot.HotSpotHelper;

/** Kind 1: the hot spot changed, so the publication's favourite state is read again. */
public final class UpdateListener implements HotSpotHelper.Consumer<Object> {
    public final PublicationViewModel viewModel;
    public final int kind;

    public UpdateListener(PublicationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object change) {
        viewModel.updateFavoriteState();
    }
}
