package readingsettings;

/** What happens to the reading settings (font, size, theme). */
public abstract class ReadingSettingsEvent {

    /** A reading setting was changed; views showing text re-apply their appearance. */
    public static final class Changed extends ReadingSettingsEvent {
    }
}
