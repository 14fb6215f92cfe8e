package issues;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import app.model.Resource;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import config.AppConfiguration;

/** An issue's page: free access opens it, otherwise the subscription options are offered. */
public abstract class IssueFragment extends Fragment {
    public AppConfiguration appConfig;
    public IssueViewModel viewModel;
    public RouterFragment dialogRouter;

    public abstract void openIssue(NewspaperInfo info, boolean fromStart, boolean download, boolean open);

    public static class IssueViewModel extends ViewModel {
        public String cid;
        public final CatalogHolder catalog = new CatalogHolder();
    }

    /** The catalog bundles, as last loaded. */
    public static final class CatalogHolder {
        public final Bundles bundles = new Bundles();
    }

    public static final class Bundles {
        public final io.reactivex.subjects.BehaviorSubject<Resource<?>> values =
                io.reactivex.subjects.BehaviorSubject.createDefault(new Resource.Loading<>());

        public Resource<?> currentValue() {
            return values.getValue();
        }
    }
}
