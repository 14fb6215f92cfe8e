package datasource;

/**
 * The user's books kept on the device.
 */
public final class BooksLocalDataSource {
    public final catalog.IssueDatabase issueDatabase;

    public BooksLocalDataSource(catalog.IssueDatabase issueDatabase) {
        this.issueDatabase = issueDatabase;
    }
}
