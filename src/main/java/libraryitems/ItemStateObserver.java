package libraryitems;

import android.content.Context;

import itemstate.ItemStateListener;

/** Tells a listener when the download events change the watched item. */
public class ItemStateObserver implements services.DownloadEvents.Listener {
    public final Context context;
    public MyLibraryGroupItem groupItem;
    public ItemStateListener listener;

    public ItemStateObserver(Context context) {
        this.context = context;
    }

    public void observe(MyLibraryGroupItem groupItem, ItemStateListener listener) {
        this.groupItem = groupItem;
        this.listener = listener;
        services.DownloadEvents.addListener(this);
    }

    @Override
    public void onDownloadStateChanged() {
        if (listener != null)
            listener.onItemChanged();
    }

    public void dispose() {
        services.DownloadEvents.removeListener(this);
        listener = null;
    }
}
