package app.download;

/** One page of a bookmarked page set: its image URL and the issue date shown under it. */
public class PageItem {
    public String imageUrl;
    public String date;

    public PageItem(String imageUrl, String date) {
        this.imageUrl = imageUrl;
        this.date = date;
    }

    @Override
    public String toString() {
        return imageUrl;
    }
}
