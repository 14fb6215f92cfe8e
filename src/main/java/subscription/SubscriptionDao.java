package subscription;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.evsanor.pressreader.android.core.Service;
import app.database.DatabaseQuery;
import app.model.DatabaseProvider;
import java.util.List;
import model.SubscriptionRecord;

/**
 * DAO around Subscription DB (removing and inserting the records collected
 * by the sync task against the API).
 */
public final class SubscriptionDao extends DatabaseQuery {
    /**
     * holder over database.
     */
    public final DatabaseProvider database;

    public SubscriptionDao(DatabaseProvider databaseProvider) {
        this.database = databaseProvider;
    }

    /**
     * Remove service from subscription DB.
     *
     * @param service Service whose subscriptions are removed
     */
    public final void removeService(Service service) {
        // Deletes every row whose service_name matches, outside any transaction.
        this.database.getDatabase().delete("subscriptions", "service_name=?", new String[]{service.getName()});
    }

    /**
     * "Hard" insert of subscriptions into DB.
     * @param list List of record which we would like to put in database
     */
    public final void insertAll(final List<SubscriptionRecord> list) {
        final SQLiteDatabase db = this.database.getDatabase();
        try {
            // All inserts commit together. db.insert reports a rejected row by returning -1 rather
            // than throwing, so it does not roll back the rest. Only a thrown exception leaves the
            // transaction unmarked, and it is then rolled back.
            db.beginTransaction();
            // One ContentValues is reused. It is cleared per record, so no value carries over from
            // the previous record.
            ContentValues contentValues = new ContentValues();
            for (SubscriptionRecord record : list) {
                contentValues.clear();
                contentValues.put("id", record.id);
                contentValues.put("service_name", record.serviceName);
                contentValues.put("cid", record.cid);
                contentValues.put("title", record.title);
                contentValues.put("country", record.country);
                contentValues.put("language", record.language);
                db.insert("subscriptions", null, contentValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ot.a_2.a(e);
        } finally {
            db.endTransaction();
        }
    }
}
