package app.screens;

import java.util.Locale;

/** The names analytics gives the app's screens. */
public final class ScreenNames {
    private ScreenNames() {
    }

    /** The analytics name of a screen: its name in lower case, words joined by "_". */
    public static String from(String screen) {
        return screen == null ? "" : screen.trim().toLowerCase(Locale.US).replace(' ', '_');
    }
}
