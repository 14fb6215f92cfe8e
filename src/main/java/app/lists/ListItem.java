package app.lists;

/** An entry of an article list that can be moved or mapped. */
public interface ListItem {
}
