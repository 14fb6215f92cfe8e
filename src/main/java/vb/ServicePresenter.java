package vb;

import com.evsanor.pressreader.android.core.Service;

public abstract class ServicePresenter {
    public Service service;

    /** Loads the data again. */
    public abstract void reload();
}
