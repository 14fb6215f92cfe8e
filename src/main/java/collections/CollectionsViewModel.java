package collections;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.model.Resource;
import content.CollectionList;

/** The collections a user profile offers, less the one selected now. */
public final class CollectionsViewModel extends ViewModel {
    public Collection selectedCollection;
    public final MutableLiveData<Resource<CollectionList>> collectionsData = new MutableLiveData<>();
}
