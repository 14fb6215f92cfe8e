package component;

import app.issue.SourceType;

/** The component of a share screen: the settings of the picture it shares. */
public final class AppComponent {
    public final Settings settings = new Settings();

    /** The source shared and the size of its picture. */
    public static final class Settings {
        public SourceType source;
        public final Dimensions dimensions = new Dimensions();
    }

    public static final class Dimensions {
        public int width;
    }
}
