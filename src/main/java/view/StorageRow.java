package view;

import model.StorageItem;

/** One row of the storage path chooser. */
public final class StorageRow {
    public StorageItem item;
    public boolean isCurrent;
    public String title;
    public String description;
    public boolean isEnabled = true;
}
