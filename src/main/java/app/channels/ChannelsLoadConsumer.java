package app.channels;

import app.catalog.Newspaper;
import app.model.Resource;

import java.util.List;

/**
 * Takes the followed sources as they load, then builds the list if the sources are in too.
 */
public final class ChannelsLoadConsumer extends xo.k_2<kotlin.Unit> implements kotlin.jvm.functions.Function1<Resource<List<Newspaper>>, kotlin.Unit> {
    public final ChannelsViewModel viewModel;

    public ChannelsLoadConsumer(ChannelsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public kotlin.Unit invoke(Resource<List<Newspaper>> followed) {
        viewModel.channelsResult = followed;
        ChannelsViewModel.combineChannels(viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
