package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.model.Resource;

/** The user's collections; reload loads them again. */
public abstract class CollectionsViewModel extends ViewModel {
    public final MutableLiveData<Resource<?>> state = new MutableLiveData<>();

    public abstract void reload();
}
