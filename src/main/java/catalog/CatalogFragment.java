package catalog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import app.model.Resource;

/** The catalog screen: publications and categories sections, reloaded when a load failed. */
public class CatalogFragment extends Fragment {
    public CatalogViewModel viewModel;

    public CatalogViewModel getViewModel() {
        return viewModel;
    }

    public abstract static class CatalogViewModel extends ViewModel {
        public final Sections sections = new Sections();
        public Resource<Object> state = new Resource.Loading<>();
        public final ReloadTrigger reloadTrigger = new ReloadTrigger();

        public abstract void load();
    }

    public static final class Sections {
        public Resource<Object> publications = new Resource.Loading<>();
        public Resource<Object> categories = new Resource.Loading<>();
    }

    /** Emits when a failed catalog must load again. */
    public static final class ReloadTrigger {
        public final io.reactivex.subjects.PublishSubject<Object> events = io.reactivex.subjects.PublishSubject.create();

        public void fire() {
            events.onNext(Boolean.TRUE);
        }
    }
}
