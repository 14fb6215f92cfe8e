package feed;

/** A topic whose articles make a feed: its id, name and weight. */
public final class TopicFeed {
    public final String id;
    public final String name;
    public final double weight;

    public TopicFeed(String id, String name, double weight) {
        this.id = id;
        this.name = name;
        this.weight = weight;
    }
}
