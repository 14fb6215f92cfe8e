package app.catalog;

import java.util.Date;

/**
 * An issue the user read lately, as the server lists it: the title, the issue date and the size of
 * its pages.
 */
public class RecentOrder {
    public long serviceId;
    public String cid;
    public Date issueDate;
    public int width;
    public int height;
}
