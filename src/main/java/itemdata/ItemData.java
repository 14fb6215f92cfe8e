package itemdata;

/** What a list item shows; each kind of item has its own data. */
public abstract class ItemData {
}
