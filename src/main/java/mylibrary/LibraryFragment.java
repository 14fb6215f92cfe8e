package mylibrary;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The My Library page. */
public class LibraryFragment extends Fragment {
    public final LibService libService = new LibService();

    public LibService getLibService() {
        return libService;
    }

    /** Runs the action on the main thread once the current work is done. */
    public void postAction(Runnable action) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action);
    }

    /** Reads the library's items again from storage. */
    public void reload() {
        app.core.ServiceLocator.getInstance().getIssueService().loadItems();
    }

    /** The language version the page shows and the one chosen for download. */
    public static final class LibService {
        public issuelist.IssueList.Item displayLanguageOption;
        public boolean isDefaultDisplayLanguage = true;
        public String downloadLanguage;

        public void forDownload(String code) {
            this.downloadLanguage = code;
        }
    }

    public LibraryViewModel getViewModel() {
        return new ViewModelProvider(this).get(LibraryViewModel.class);
    }
}
