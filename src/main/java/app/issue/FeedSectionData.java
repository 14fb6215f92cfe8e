package app.issue;

/** A section of the home feed that the user can follow. */
public class FeedSectionData {
    public String id;
    public String name;
}
