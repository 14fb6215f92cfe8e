package mylibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ServiceLocator;

/** The My Library page: the library's issues, newest first, kept current as the library changes. */
public class LibraryFragment extends Fragment {
    public final LibService libService = new LibService();
    public app.library2.LibraryViewModel library;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Over the library that the sync, the downloads and the reader use.
        library = new app.library2.LibraryViewModel(ServiceLocator.getInstance().getIssueService(), ServiceLocator.getInstance().getServiceManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setBackgroundColor(0xFFFFFFFF);
        list.setClickable(true);
        LibraryAdapter adapter = new LibraryAdapter(library);
        list.setAdapter(adapter);
        disposables.add(app.catalog3.ImageUrls.getThumbnailUrl(ServiceLocator.getInstance().getServiceManager().getMainService())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(url -> {
                    adapter.baseUrl = url;
                    adapter.notifyDataSetChanged();
                }));
        disposables.add(library.itemsLiveData.subscribe(adapter::setItems));
        library.reload(false);
        return list;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        library.onCleared();
        super.onDestroy();
    }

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
