package settings;

import base.PageFragment;

/** The settings page of the storage: where issues are kept and when old ones are cleaned up. */
public class StorageSettingsFragment extends PageFragment {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }
}
