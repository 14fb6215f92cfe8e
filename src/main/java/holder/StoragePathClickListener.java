package holder;

import android.content.DialogInterface;

import adapter.StorageAdapter;
import app.settings.SettingsFragment;
import view.StorageRow;

/**
 * A row picked in the storage path chooser. Kind 4: an enabled row becomes the storage for
 * downloads (the default row clears the choice), and the screen shows the new path.
 */
public final class StoragePathClickListener implements DialogInterface.OnClickListener {
    public final StorageAdapter adapter;
    public final SettingsFragment fragment;
    public final int kind;

    public StoragePathClickListener(StorageAdapter adapter, SettingsFragment fragment, int kind) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StorageRow row = adapter.getItem(which);
        if (row.isEnabled) {
            fragment.getViewModel().getSettings().setStorageDirectory(row.item.isDefault ? null : row.item.path);
            fragment.updateStoragePath();
        }
        dialog.dismiss();
    }
}
