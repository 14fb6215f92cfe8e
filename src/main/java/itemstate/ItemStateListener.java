package itemstate;

import libraryitems.MyLibraryGroupItem;

/** Told when a library item's state changes. */
public interface ItemStateListener {
    void onItemChanged();

    MyLibraryGroupItem getMyLibraryGroupItem();
}
