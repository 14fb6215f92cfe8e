package app.sources;

/** A source of the source filter list, passed through the filter streams. */
public final class SourceEvent {
    public final Source source;

    public SourceEvent(Source source) {
        this.source = source;
    }

    /** A publication source: its id and whether it is downloaded. */
    public static final class Source {
        public final String id;
        public final boolean downloaded;

        public Source(String id, boolean downloaded) {
            this.id = id;
            this.downloaded = downloaded;
        }

        public String getId() {
            return id;
        }
    }
}
