package app.issue;

/** A tag of a feed article. */
public class FeedTag {
    public String id;
    public String name;
}
