package interests;

/** One interest shown in the home feed's interests row: its topic id and name. */
public class InterestItem {
    public final String id;
    public final String name;

    public InterestItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
