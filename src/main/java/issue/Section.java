package issue;

/** A section of an issue, such as "Sports". */
public class Section {
    public final String id;
    public final String name;

    public Section(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
