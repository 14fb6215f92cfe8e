package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.catalog.Newspaper;
import app.catalog2.NewspaperCatalog;
import app.model.Resource;
import kotlin.Unit;

/** Loads the newspapers of a list's filter from the catalog; each result goes to items. */
public final class PublicationsListLoader {
    public NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.FilterKind.All);
    public final MutableLiveData<Resource<List<Newspaper>>> items = new MutableLiveData<>();
    public final NewspaperCatalog catalog = new NewspaperCatalog();

    /** Reads the catalog; a result that comes later is posted as well. */
    public void load() {
        Resource<List<Newspaper>> result = catalog.loadNewspapers(filter, resource -> {
            items.postValue((Resource<List<Newspaper>>) resource);
            return Unit.INSTANCE;
        });
        if (result != null) {
            items.postValue(result);
        }
    }

    /** Drops what was read, so the next load reads the catalog again. */
    public void clear() {
        catalog.clearNewspapers();
    }
}
