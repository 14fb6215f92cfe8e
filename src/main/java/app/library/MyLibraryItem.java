package app.library;

/** An item in the user's library. */
public class MyLibraryItem {
    public String cid;
    public java.util.Date issueDate;
    public String serviceName;
}
