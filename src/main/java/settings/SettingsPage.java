package settings;

import base.PageFragment;

/** A page of the settings that may ask the reader something in a prompt dialog. */
public class SettingsPage extends PageFragment {
    public static final int defaultValue = 0;
}
