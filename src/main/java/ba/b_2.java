package ba;

/**
 * The paging of a search: how many hits one page holds.
 */
public final class b_2 {
    public final int pageSize;

    public b_2(int pageSize) {
        this.pageSize = pageSize;
    }
}
