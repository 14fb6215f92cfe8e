package items;

/** Marks a library item that has no issue date (such as a document); its row shows no date. */
public interface UndatedItem {
}
