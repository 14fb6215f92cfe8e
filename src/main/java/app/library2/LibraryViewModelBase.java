/*
 * Base ViewModel giving subclasses one shared compositeDisposable plus page size, query and
 * prefetch count fields; onCleared calls the composite's d.
 */
package app.library2;

import androidx.lifecycle.ViewModel;
import mn.CompositeDisposable;

public abstract class LibraryViewModelBase extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public int pageSize;
    public String query = "";
    public int prefetchCount;

    @Override
    public void onCleared() {
        compositeDisposable.d();
    }
}
