package font;

import app.core.ServiceLocator;

/** Moves the reader's font size level one step up or down; the level is kept in the user settings. */
public final class FontSizeController {
    public static final FontSizeController INSTANCE = new FontSizeController();

    public void increaseFontSize() {
        setLevel(ServiceLocator.getInstance().getReaderConfig().getFontSizeLevel() + 1);
    }

    public void decreaseFontSize() {
        setLevel(ServiceLocator.getInstance().getReaderConfig().getFontSizeLevel() - 1);
    }

    private void setLevel(int level) {
        ServiceLocator.getInstance().getReaderConfig().preferences.edit().putInt("font_size_level", level).apply();
    }
}
