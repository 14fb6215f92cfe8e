package model;

/** One item of a remote list: its id, title and the link it opens. */
public final class RemoteItem {
    public final String id;
    public final String title;
    public final String url;

    public RemoteItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
