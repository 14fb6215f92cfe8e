package re;

/**
 * One hit of a publication search: the cid of the publication found.
 */
public final class SearchPublication {
    public final String cid;

    public SearchPublication(String cid) {
        this.cid = cid;
    }
}
