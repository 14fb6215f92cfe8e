package catalogmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog category, with its children.
 */
public class Category {
    public final String id;
    public final String name;
    public final List<Category> children = new ArrayList<>();

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
