package handlers;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.catalog.Newspaper;
import app.model.Resource;
import app.publications2.SearchViewModel;
import io.reactivex.functions.Consumer;
import viewmodel.PublicationsListState;
import viewmodel.StateMapper;

/** Kind 8: a state of a service query's issues becomes the list state the screen shows. */
public final class StateConsumer implements Consumer<Resource<List<Newspaper>>> {
    public final SearchViewModel viewModel;
    public final MutableLiveData<Resource<PublicationsListState>> liveData;
    public final int kind;

    public StateConsumer(SearchViewModel viewModel, MutableLiveData<Resource<PublicationsListState>> liveData, int kind) {
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Resource<List<Newspaper>> resource) {
        liveData.setValue(new StateMapper(viewModel).invoke(resource));
    }
}
