package grid;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.model.Resource;

/** The grid of a bookmark collection: the collection, and the profile id it belongs to once known. */
public class GridViewModel extends ViewModel {
    public Collection collection;
    public final MutableLiveData<Resource<String>> profileId = new MutableLiveData<>();
}
