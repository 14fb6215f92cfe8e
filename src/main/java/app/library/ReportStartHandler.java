package app.library;

import android.content.ContentValues;
import android.sax.StartElementListener;

import org.xml.sax.Attributes;

import java.util.Map;
import java.util.UUID;

import app.core.ServiceLocator;

/**
 * One open element of the server's open-reports-result: the open it names by guid was received,
 * so its statistics row is marked reported.
 */
public final class ReportStartHandler implements StartElementListener {
    public final MyLibraryCatalog catalog;
    public final Map<UUID, String> reportIds;

    public ReportStartHandler(MyLibraryCatalog catalog, Map<UUID, String> reportIds) {
        this.catalog = catalog;
        this.reportIds = reportIds;
    }

    @Override
    public void start(Attributes attributes) {
        String guid = attributes.getValue("guid");
        if (guid == null) {
            return;
        }
        String issueId = reportIds.get(UUID.fromString(guid));
        if (issueId != null) {
            ContentValues values = new ContentValues();
            values.put("reported", 1);
            ServiceLocator.getInstance().databaseHelper.getDatabase().update("my_library_stats", values, "issue_id=?", new String[]{issueId});
        }
    }
}
