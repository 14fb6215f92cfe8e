package interests;

/**
 * A topic of interest found by search: its id, name, description and thumbnail image id.
 */
public class Interest {
    public String id;
    public String name;
    public String description;
    public String thumbnail;
}
