package app.model;

import android.database.DatabaseUtils;

import java.util.Date;

import app.core.ServiceLocator;

/**
 * What a thumbnail's click opens: a title's issue by cid and date, of the service named
 * serviceName. Catalog titles, library items and the publications of lists are such items.
 */
public interface PublicationItem {
    String getCid();

    Date getIssueDate();

    String getServiceName();

    /** Whether the catalog lists supplements of this title: titles whose parent is its cid. */
    default boolean hasSupplements() {
        return DatabaseUtils.longForQuery(ServiceLocator.getInstance().databaseHelper.getDatabase(),
                "SELECT COUNT(*) FROM newspapers WHERE parent_cid=?", new String[]{getCid()}) > 0;
    }
}
