package app.channels;

import app.catalog.Newspaper;
import app.model.Resource;

import java.util.List;

/**
 * Called when the sources load ends; builds the list if the followed ones are in too.
 */
public final class ChannelsCallback extends xo.k_2<kotlin.Unit> implements kotlin.jvm.functions.Function1<Resource<List<Newspaper>>, kotlin.Unit> {
    public final ChannelsViewModel viewModel;

    public ChannelsCallback(ChannelsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public kotlin.Unit invoke(Resource<List<Newspaper>> sources) {
        ChannelsViewModel.combineChannels(viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
