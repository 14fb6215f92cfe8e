package channellist;

import app.catalog.Newspaper;

/**
 * A row of the channel list: a section header or a source.
 */
public abstract class ChannelListItem<T> {
    public final T value;

    public ChannelListItem(T value) {
        this.value = value;
    }

    /** A section title. */
    public static final class Header extends ChannelListItem<String> {
        public Header(String title) {
            super(title);
        }
    }

    /** A source that can be followed. */
    public static final class Entry extends ChannelListItem<Newspaper> {
        public Entry(Newspaper newspaper) {
            super(newspaper);
        }
    }
}
