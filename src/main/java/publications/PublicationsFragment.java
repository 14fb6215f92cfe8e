package publications;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import app.model.Resource;

/** Lists the sources of publications; pulling to refresh reloads them. */
public class PublicationsFragment extends Fragment {
    public PublicationsViewModel viewModel;

    public PublicationsViewModel getViewModel() {
        return viewModel;
    }

    public static class PublicationsViewModel extends ViewModel {
        public final SourcesLoader sourcesLoader;

        public PublicationsViewModel(SourcesLoader sourcesLoader) {
            this.sourcesLoader = sourcesLoader;
        }
    }

    /** Loads the sources; state tells observers whether a load runs. */
    public abstract static class SourcesLoader {
        public final androidx.lifecycle.g0_2<Resource<?>> state = new androidx.lifecycle.g0_2<>();

        public abstract void reload();
    }
}
