package handlers;

import io.reactivex.functions.Action;
import viewmodel.BasePublicationsViewModel;

/** Kind 9: the list's loader reads the newspapers of its filter (run off the main thread). */
public final class ViewModelAction implements Action {
    public final BasePublicationsViewModel viewModel;
    public final int kind;

    public ViewModelAction(BasePublicationsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.loader.load();
    }
}
