package paging;

import java.util.ArrayList;

/**
 * A page of items of a longer list.
 */
public class ItemList<T> extends ArrayList<T> {
}
