package app.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evsanor.pressreader.android.core.Service;

import activation.ErrorConsumer;
import app.catalog3.TaskCallable2;
import app.core.ServiceLocator;
import app.model.NetworkUtils;
import app.offline.actions.ArticleCollectionsAction;
import app.offline.actions.CollectionAction;
import app.offline.actions.CommentAction;
import app.offline.actions.CreateCollectionAction;
import app.offline.actions.OfflineAction;
import app.offline.actions.PostCommentAction;
import app.offline.actions.ReportPostAction;
import app.offline.actions.UpdateCollectionAction;
import app.offline.actions.VoteArticleAction;
import app.offline.actions.VoteIssueAction;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The queue of user actions made while offline, kept in the app database until they are sent:
 * one row per action with its service, type, target item and JSON payload. When the network comes
 * back, the rows are sent in order through the send step (TaskCallable2 kind 2); one that fails stays.
 */
public final class OfflineQueue {
    public static final String TABLE = "offline_actions";

    private OfflineQueue() {
    }

    static SQLiteDatabase database() {
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (action_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " service_id INTEGER, action_type INTEGER, action_on_item TEXT, action_data TEXT)");
        return database;
    }

    /** Stores the action for the service; the action gets the row's id. */
    public static long enqueue(Service service, OfflineAction action) {
        ContentValues values = new ContentValues();
        values.put("service_id", service.rowId);
        values.put("action_type", action.getType());
        values.put("action_on_item", action.getItemId());
        values.put("action_data", action.payload.toString());
        action.actionId = database().insert(TABLE, null, values);
        return action.actionId;
    }

    /** The app context whose connectivity changes replay the queue. */
    private static Context listening;

    /** From now on, the queue is sent each time the network comes back (and now, when online). */
    public static synchronized void replayWhenOnline() {
        Context context = ServiceLocator.getInstance().appContext;
        if (listening != context) {
            listening = context;
            NetworkUtils.addListener(connected -> {
                if (connected) {
                    Completable.fromAction(OfflineQueue::replay).subscribeOn(Schedulers.io()).subscribe(() -> { }, ErrorConsumer.LOG);
                }
            });
        }
    }

    /** Sends the queued actions, oldest first. */
    static synchronized void replay() {
        Cursor rows = database().query(TABLE, null, null, null, null, null, "action_id");
        try {
            while (rows.moveToNext()) {
                Service service = ServiceLocator.getInstance().getServiceManager().findService(rows.getLong(rows.getColumnIndex("service_id")));
                try {
                    new TaskCallable2(null, service, restore(rows), 2).call();
                } catch (Exception e) {
                    ot.a_2.a.d(e);
                }
            }
        } finally {
            rows.close();
        }
    }

    /** The queued action of the row, by its type. */
    static OfflineAction restore(Cursor row) {
        switch (row.getInt(row.getColumnIndex("action_type"))) {
            case 0:
                return new VoteArticleAction(row);
            case 1:
                return new VoteIssueAction(row);
            case 2:
                return new ReportPostAction(row);
            case 3:
                return new PostCommentAction(row);
            case 4:
                return new CommentAction(row);
            case 5:
                return new ArticleCollectionsAction(row);
            case 6:
                return new CollectionAction(row);
            case 7:
                return new UpdateCollectionAction(row);
            default:
                return new CreateCollectionAction(row);
        }
    }

    /** Removes a sent action. */
    public static void remove(long actionId) {
        database().delete(TABLE, "action_id=?", new String[]{String.valueOf(actionId)});
    }
}
