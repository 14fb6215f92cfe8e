/*
 * A Consumer bound to a LibraryViewModel whose kind picks its job. Kind 0 answers a library-change
 * event by fetching the items again and sending the result to a ResultRouter over the items
 * LiveData. Any other kind ends the loading state, clears the selection and publishes the list it
 * receives.
 */
package app.library2;

import account.ResultRouter;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import go.Schedulers;
import java.util.List;
import jn.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryRefreshConsumer implements Consumer {
    public final int kind;
    public final LibraryViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = this.owner;
                MyLibraryCatalog.LibraryChangedEvent libraryChangedEvent = (MyLibraryCatalog.LibraryChangedEvent) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                // The event's content is not read; any change starts a full fetch.
                Single single = libraryViewModel.fetchItems().u(AndroidSchedulers.mainThread()).E(Schedulers.c);
                ho.a_2<List<LibraryItem>> itemsLiveData = libraryViewModel.itemsLiveData;
                ResultRouter resultRouter = new ResultRouter(itemsLiveData, 21);
                pn.a_2.l_2 onError = pn.a_2.e;
                single.d(new rn.g_2(resultRouter, onError));
                return;
            default:
                LibraryViewModel libraryViewModel2 = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel2, "this$0");
                libraryViewModel2.loading = false;
                // Loading is turned off and the selection emptied before the list is published, so
                // observers of the new list never see the old selection.
                libraryViewModel2.loadingLiveData.c(Boolean.FALSE);
                libraryViewModel2.selectedItems.clear();
                libraryViewModel2.itemsLiveData.c(list);
                return;
        }
    }

    public LibraryRefreshConsumer(LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.owner = libraryViewModel;
    }
}
