package issuelist;

/** The language versions an issue can be read in. */
public final class IssueList {

    /** One language version, by its code. */
    public static final class Item {
        public final String code;
        public final String title;

        public Item(String code, String title) {
            this.code = code;
            this.title = title;
        }
    }
}
