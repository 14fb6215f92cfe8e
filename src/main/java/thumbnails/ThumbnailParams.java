package thumbnails;

import app.catalog.Newspaper;

/** The query of a newspaper cover image: which title, and at what width in pixels (0: the server's own). */
public class ThumbnailParams implements Cloneable {
    public final Newspaper newspaper;
    public int width;

    public ThumbnailParams(Newspaper newspaper) {
        this.newspaper = newspaper;
    }

    /** The image server's query for this cover, e.g. "cid=1234&page=1&width=360". */
    public String build() {
        StringBuilder query = new StringBuilder("cid=").append(newspaper.cid).append("&page=1");
        if (width > 0) {
            query.append("&width=").append(width);
        }
        return query.toString();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
