package app.library2;

import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 ends the loading state, which clears the selection, and then publishes the list. Any other
 * kind only publishes the list and leaves the loading state untouched.
 */
public final class LibraryListConsumer implements Consumer {
    public final int kind;
    public final LibraryViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                // The flag and its LiveData change together, so observers of loading and of items
                // see the same state.
                libraryViewModel.loading = false;
                libraryViewModel.loadingLiveData.c(Boolean.FALSE);
                libraryViewModel.selectedItems.clear();
                libraryViewModel.itemsLiveData.c(list);
                return;
            default:
                LibraryViewModel libraryViewModel2 = this.owner;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel2, "this$0");
                libraryViewModel2.itemsLiveData.c(list2);
                return;
        }
    }

    public LibraryListConsumer(LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.owner = libraryViewModel;
    }
}
