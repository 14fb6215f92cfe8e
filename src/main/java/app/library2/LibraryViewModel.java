/*
 * Holds the library screen's state: a loading flag, the loaded items and the selected items, each
 * published through its own holder. The constructor subscribes to three event streams: loading
 * start sets the flag, selection toggles go to a SwitchCallback, and library changes trigger a
 * refetch through LibraryRefreshConsumer. loadPage and reload both fetch items and publish them
 * through LibraryListConsumer. reload also writes the selected items' prevent-cleanup flag, then
 * ends loading and clears the selection. Each subscription is handed to the shared
 * compositeDisposable from the base class.
 */
package app.library2;

import app.catalog3.ImageUrls;
import app.dispatch.SwitchCallback;
import app.dispatch.TaskDispatcher;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import com.evsanor.pressreader.android.core.Service;
import bus.EventBus;
import go.Schedulers;
import app.model.ServiceLookup;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import jn.Single;
import jn.o_2;
import app.library.selection.ItemSelectionToggle;
import libraryevents.LoadingStartedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryViewModel extends LibraryViewModelBase {
    public final ho.a_2<Boolean> loadingLiveData;
    public final ho.a_2<Set<LibraryItem>> itemsSetLiveData;
    public final ho.a_2<List<LibraryItem>> itemsLiveData;
    public final ho.a_2<Integer> countLiveData;

    /**
     * Mirrors loadingLiveData: set true by UiResultHandler kind 0 on LoadingStartedEvent, and
     * false by the list consumers and by setLoading.
     */
    public boolean loading;
    public final MyLibraryCatalog myLibraryCatalog;
    public final ServiceLookup serviceManager;
    public final ArrayList items;
    /**
     * Insertion order is kept and an item selected twice is held once; the set is cleared each
     * time loading ends.
     */
    public final LinkedHashSet selectedItems;
    public int pageStart;
    public int pageLimit;

    public LibraryViewModel(MyLibraryCatalog myLibraryCatalog, ServiceLookup serviceManager) {
        super();
        Intrinsics.checkNotNullParameter(myLibraryCatalog, "myLibraryCatalog");
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        this.myLibraryCatalog = myLibraryCatalog;
        this.serviceManager = serviceManager;
        this.loadingLiveData = new ho.a_2<>();
        this.itemsSetLiveData = new ho.a_2<>();
        this.itemsLiveData = new ho.a_2<>();
        this.countLiveData = new ho.a_2<>();
        this.items = new ArrayList<>();
        this.selectedItems = new LinkedHashSet<>();

        this.compositeDisposable.b(EventBus.instance.ofType(LoadingStartedEvent.class).k(new UiResultHandler(this, 0)));
        this.compositeDisposable.b(EventBus.instance.ofType(ItemSelectionToggle.class).k(new SwitchCallback(this, 26)));

        this.compositeDisposable.b(EventBus.instance.ofType(MyLibraryCatalog.LibraryChangedEvent.class).k(new LibraryRefreshConsumer(this, 0)));
    }

    public final o_2<List<LibraryItem>> loadPage(int pageSize, int pageStart, int pageLimit) {
        this.pageStart = pageStart;
        this.pageLimit = pageLimit;
        this.pageSize = pageSize;
        // Prefetch is about 1.29 page sizes, truncated: pageSize 20 gives 25.8, stored as 25.
        prefetchCount = (int) (pageSize * 1.29f);
        Service service = this.serviceManager.getMainService();
        Single zipped = Single.I(ImageUrls.getThumbnailUrl(service), fetchItems(), k5.o_2.j);
        com.appboy.ui.inappmessage.a_2 mapper = new com.appboy.ui.inappmessage.a_2(this, 8);

        Single single = new xn.q(zipped, mapper).E(Schedulers.c);
        // Kind 1 only publishes the list; loading and the selection stay as they are.
        rn.g_2 observer = new rn.g_2(new LibraryListConsumer(this, 1), pn.a_2.e);
        single.d(observer);
        this.compositeDisposable.b(observer);
        // Returns the LiveData at once; the page's items arrive through it when the fetch
        // completes.
        return this.itemsLiveData;
    }

    public final void reload(boolean preventCleanup) {
        // PreventCleanupUpdater reads selectedItems, and LibraryListConsumer kind 0 clears that
        // set when the list arrives, so the flag applies only to items still selected when the
        // updater runs.
        Single single = new xn.d_2(fetchItems(), new sn.g_2(new PreventCleanupUpdater(this, preventCleanup))).u(AndroidSchedulers.mainThread()).E(Schedulers.c);
        rn.g_2 observer = new rn.g_2(new LibraryListConsumer(this, 0), pn.a_2.e);
        single.d(observer);
        this.compositeDisposable.b(observer);
    }

    public final Single<List<LibraryItem>> fetchItems() {
        return (Single) Single.r(new x2.q(this, 5)).t(new TaskDispatcher(this, 7)).E(Schedulers.c);
    }

    /** The thumbnail of an issue: its title and first page. */
    public final thumbnail.OrderThumbnailModel thumbnailModel(LibraryItem item) {
        return new thumbnail.OrderThumbnailModel(item.getTitle(), item.getImageUrl(140));
    }

    /** The date of the newest issue in the list, or empty text when the list is empty. */
    public final String issueDateText() {
        return items.isEmpty() ? "" : ((LibraryItem) items.get(0)).getIssueDateString();
    }

    /** The list position the page scrolls to, and whether it scrolls smoothly. */
    public final ho.a_2<Integer> scrollPosition = new ho.a_2<>();
    public boolean smoothScroll;

    public final void scrollTo(int position, boolean smooth) {
        // smoothScroll is set before the position is posted, so an observer of the position reads
        // the matching flag.
        this.smoothScroll = smooth;
        this.scrollPosition.c(position);
    }

    public final void setLoading(boolean z) {
        this.loading = z;
        this.loadingLiveData.c(z);
        // Only ending loading clears the selection; starting it keeps the current choice.
        if (!this.loading) {
            this.selectedItems.clear();
        }
    }
}
