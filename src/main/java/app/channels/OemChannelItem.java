package app.channels;

import java.util.Objects;

/**
 * A row of the OEM channel list: a newspaper (type 1) or a header (type 2).
 */
public abstract class OemChannelItem {
    public final int type;

    public OemChannelItem(int type) {
        this.type = type;
    }

    public abstract String getId();

    public static final class NewspaperItem extends OemChannelItem {
        public final Object newspaper;

        public NewspaperItem(app.catalog.Newspaper newspaper) {
            super(1);
            this.newspaper = newspaper;
        }

        @Override
        public String getId() {
            return ((app.catalog.Newspaper) newspaper).cid;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof NewspaperItem && Objects.equals(((NewspaperItem) other).newspaper, newspaper);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(newspaper);
        }
    }

    public static final class HeaderItem extends OemChannelItem {
        public final String title;

        public HeaderItem(String title) {
            super(2);
            this.title = title;
        }

        @Override
        public String getId() {
            return title;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof HeaderItem && Objects.equals(((HeaderItem) other).title, title);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(title);
        }
    }
}
