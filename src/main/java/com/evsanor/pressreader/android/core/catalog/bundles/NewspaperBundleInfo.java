package com.evsanor.pressreader.android.core.catalog.bundles;

import java.util.Date;

/**
 * One publication of a bundle: its cid and date as the bundle lists it, and the title, name and
 * issue date the catalog gives it.
 */
public class NewspaperBundleInfo {
    public String cid;
    public Date date;
    public Date issueDate;
    public String title;
    public String displayName;
}
