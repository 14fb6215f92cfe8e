package app.main;

import app.catalog.ReloadHandler;
import app.core.ServiceLocator;
import main.MainViewModel;

import com.evsanor.pressreader.android.core.Service;

/**
 * Loads the main screen's content: the current service's catalog is brought up to date.
 */
public final class LoadAction implements Runnable {
    public final MainViewModel viewModel;

    public LoadAction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        if (service != null) {
            viewModel.loading.postValue(true);
            ReloadHandler.getCatalog(service, false).refreshIfStale(false);
            viewModel.loading.postValue(false);
        }
    }
}
