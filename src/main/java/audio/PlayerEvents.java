package audio;

import pi.RadioSection;

/** What the audio player tells its screen. */
public abstract class PlayerEvents {

    /** The player moved to another section. */
    public static final class SectionSelected extends PlayerEvents {
        public final RadioSection section;

        public SectionSelected(RadioSection section) {
            this.section = section;
        }
    }

    /** The title shown above the player changed. */
    public static final class TitleChanged extends PlayerEvents {
        public final String title;

        public TitleChanged(String title) {
            this.title = title;
        }
    }
}
