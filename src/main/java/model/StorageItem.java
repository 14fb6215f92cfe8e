package model;

import java.io.File;

/**
 * A place downloads can be stored: path is the data folder, root the volume it lies on. Two items
 * are equal when their paths are.
 */
public final class StorageItem {
    public final File path;
    public final File root;
    public final String title;
    public boolean isDefault;

    public StorageItem(File path, File root, String title) {
        this.path = path;
        this.root = root;
        this.title = title;
    }

    public File getRoot() {
        return root;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageItem && path.equals(((StorageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
