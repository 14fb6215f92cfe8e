package publications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.model.Resource;

/**
 * The publications search: the query typed and the results of its pages, resultPageSize titles a
 * page; a full page means more can be loaded.
 */
public final class PublicationsSearchViewModel extends ViewModel {
    public final MutableLiveData<String> query = new MutableLiveData<>();
    public final MutableLiveData<Resource<PublicationsSearchResult>> resultsLiveData = new MutableLiveData<>();
    public int resultPageSize = 20;
}
