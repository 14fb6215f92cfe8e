package topics;

/** A news topic the reader can follow: its id, its name and its weight in the reader's interests. */
public class Topic {
    public final String id;
    public final String name;
    public final double weight;

    public Topic(String id, String name, double weight) {
        this.id = id;
        this.name = name;
        this.weight = weight;
    }
}
