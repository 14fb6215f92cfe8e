package subscription;

import android.database.Cursor;
import android.os.AsyncTask;
import androidx.activity.g_2;
import app.core.ServiceLocator;
import com.evsanor.pdi.android.hc.R;
import com.appboy.h_2;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import app.database.DatabaseQuery;
import app.model.Resource;
import app.model.ServiceLookup;
import model.SubscriptionRecord;
import config.UserSettings;
import app.ui.DialogUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository of the subscriptions stored in the local database and
 * synced with the server.
 */
public final class SubscriptionRepository {
    /**
     * Edit of DB table
     */
    public static SubscriptionDao subscriptionDao;
    /**
     * Order requests
     */
    public static OrderApi orderApi;
    /**
     * list of Service which forms a kind of catalog
     */
    public static ServiceLookup serviceLookup;
    /**
     * Settings updated when subscriptions appear or disappear
     */
    public static UserSettings subscriptionState;
    /**
     * Current state of the subscription sync.
     */
    public static ho.a_2<Resource<List<SubscriptionRecord>>> syncResult;

    /**
     * onError receives the ResponseException message from addOrder, or the server error when the
     * existing subscription could not be deleted.
     */
    public interface Callback {
        void onSuccess();

        void onError(String str);
    }

    /**
     * Returns false only when the service lookup or the server delete throws. A failed local
     * delete is only logged and still returns true.
     */
    final public static boolean deleteSubscription(SubscriptionRecord subscriptionRecord, boolean includeSupplements, boolean keepParent) {
        try {
            OrderApi api = orderApi;
            Service service = serviceLookup.getService(subscriptionRecord.serviceName);
            long id = subscriptionRecord.id;
            String cid = subscriptionRecord.cid;
            api.deleteOrder(service, id, cid, includeSupplements, keepParent);
            SubscriptionDao dao = subscriptionDao;
            try {
                // id is a long, so the concatenated clause holds only digits.
                dao.database.getDatabase().delete("subscriptions", "id = " + subscriptionRecord.id, null);
            } catch (Exception e) {
                ot.a_2.a(e);
            }
            // With supplements, a subscription sync is also requested rather than relying on the
            // single local delete.
            if (includeSupplements) {
                loadSubscriptions();
            }
            return true;
        } catch (Exception e) {
            ot.a_2.a(e);
            return false;
        }
    }

    /**
     * Here we query DB (thru DAO) to retrive the Subscription of a CID and service.
     * Much simpler twin method is queryAll()
     */
    public static SubscriptionRecord findSubscription(String forCid, Service forService) {
        SubscriptionRecord subscriptionRecord = null;
        SubscriptionDao dao = subscriptionDao;
        // A null service skips the query, and the method returns null. SQLite column names are
        // case-insensitive, so CID and SERVICE_NAME match the lower-case columns.
        List<SubscriptionRecord> readSubscriptions = readSubscriptions(forService == null ? null
                : DatabaseQuery.query(dao.database.getDatabase(), "subscriptions", null, "CID=? AND SERVICE_NAME=?", new String[]{forCid,
                forService.getName()}, null));
        if (readSubscriptions != null && !readSubscriptions.isEmpty()) {
            // With several matches, only the first row is used.
            subscriptionRecord = readSubscriptions.get(0);
        }
        return subscriptionRecord;
    }

    /**
     * Syncs the subscriptions of all services in the background.
     */
    final public static jn.u_2<List<SubscriptionRecord>> loadSubscriptions() {
        // Wraps the shared SyncTask.
        return jn.u_2.r(SyncTask.syncTask).E(go.a_2.c);
    }

    /**
     * Take Cursor and return null or list of subscriptions.
     * @param cursor to DB response
     */
    public static List<SubscriptionRecord> readSubscriptions(Cursor cursor) {
        // Returns null only for a null cursor, and an empty list when there are no rows. The
        // cursor is closed even if reading throws.
        ArrayList<SubscriptionRecord> records = null;
        if (cursor != null) {
            try {
                // Column indexes are looked up once before the loop. A missing column gives -1,
                // and the getter then fails.
                int idColumn = cursor.getColumnIndex("id");
                int serviceNameColumn = cursor.getColumnIndex("service_name");
                int cidColumn = cursor.getColumnIndex("cid");
                int titleColumn = cursor.getColumnIndex("title");
                int countryColumn = cursor.getColumnIndex("country");
                int languageColumn = cursor.getColumnIndex("language");
                ArrayList<SubscriptionRecord> result = new ArrayList<SubscriptionRecord>();
                while (cursor.moveToNext()) {
                    result.add(new SubscriptionRecord(cursor.getLong(idColumn), cursor.getString(serviceNameColumn),
                            cursor.getString(cidColumn), cursor.getString(titleColumn),
                            cursor.getString(countryColumn), cursor.getString(languageColumn)));
                }
                records = result;
            } finally {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Much simpler way to get all records with db.
     * @return list of SubscriptionRecord from DB
     */
    public static List<SubscriptionRecord> queryAll() {
        SubscriptionDao dao = subscriptionDao;
        return readSubscriptions(DatabaseQuery.query(dao.database.getDatabase(), "subscriptions", null, null,
                null, null));
    }

    /**
     * Deletes the stored subscription of the CID, optionally adds a new order
     * and reports the result to the callback.
     * @param forCid CID of the subscription
     * @param removeFromLocal passed on when the existing subscription is deleted
     * @param shouldSubscribe whether a new order is added
     * @param shouldAddSupp whether the new order includes supplements
     * @param toService service of the subscription
     * @param callback receives success or the error message
     */
    final public static void deleteAndSync(final String forCid, final boolean removeFromLocal, final boolean shouldSubscribe, final boolean shouldAddSupp, final Service toService, final Callback callback) {
        // Runs on the thread pool, so it can overlap other AsyncTasks. onPostExecute delivers the
        // result on the main thread.
        new AsyncTask() {
            public final String doWork(Void[] params) {
                DialogUtils.getDispatcher().post(h_2.d);
                // The sync state is replaced by a copy of itself before any work starts.
                syncResult.c(Resource.copy(syncResult.s(), null, false, 3, null));
                List<SubscriptionRecord> before = queryAll();
                SubscriptionRecord existing = findSubscription(forCid, toService);
                // removeFromLocal is passed as includeSupplements, and keepParent is always false.
                // A failed delete returns an error before anything is subscribed.
                if (existing != null && !deleteSubscription(existing, removeFromLocal, false)) {
                    return ServiceLocator.getInstance().appContext.getString(R.string.error_contacting_server);
                }
                if (shouldSubscribe) {
                    try {
                        // Only a ResponseException aborts. It returns its message and skips the
                        // state update and the post. addOrder logs other failures itself.
                        orderApi.addOrder(forCid, shouldAddSupp, toService);
                    } catch (ResponseException e) {
                        ot.a_2.a(e);
                        return e.getMessage();
                    }
                }
                List<SubscriptionRecord> after = queryAll();
                updateSubscriptionState(before, after);
                DialogUtils.getDispatcher().post(new g_2(after, 7));
                return null;
            }

            public final void handleResult(String error) {
                // A null result means success.
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }

            @Override
            public final Object doInBackground(Object[] params) {
                return doWork((Void[]) params);
            }

            @Override
            public final void onPostExecute(Object result) {
                handleResult((String) result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Set the state of current state of subscription
     */
    public static void updateSubscriptionState(List<SubscriptionRecord> before, List<SubscriptionRecord> after) {
        // An empty after clears the flag. A change from empty to non-empty sets it. Non-empty to
        // non-empty leaves it unchanged.
        if (after.isEmpty()) {
            subscriptionState.setHasSubscriptions(false, false);
        } else if (before.isEmpty() && !after.isEmpty()) {
            subscriptionState.setHasSubscriptions(true, false);
        }
    }

    static {
        // Runs on first use of the class and reads everything from ServiceLocator, which must
        // already be set up.
        subscriptionDao = new SubscriptionDao(ServiceLocator.getInstance().databaseHelper);
        orderApi = new OrderApi();
        serviceLookup = ServiceLocator.getInstance().getServiceManager();
        subscriptionState = ServiceLocator.getInstance().getReaderConfig();

        // The sync state starts as Cleared.
        ho.a_2<Resource<List<SubscriptionRecord>>> r = ho.a_2.r(new Resource.Cleared<>());
        syncResult = r;
    }

}
