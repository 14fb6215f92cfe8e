package handlers;

import io.reactivex.functions.Action;
import viewmodel.BasePublicationsViewModel;

/**
 * Kind 9: the list's image hosts are asked for (TaggedRunnable 9: its covers load from the thumbnail host), then its
 * loader reads the newspapers of its filter (run off the main thread).
 */
public final class ViewModelAction implements Action {
    public final BasePublicationsViewModel viewModel;
    public final int kind;

    public ViewModelAction(BasePublicationsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() throws Exception {
        new app.dispatch2.TaggedRunnable(viewModel, 9).run();
        viewModel.loader.load();
    }
}
