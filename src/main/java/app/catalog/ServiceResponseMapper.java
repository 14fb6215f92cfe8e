/*
 * Turns replies from service calls into stored state for the Service it holds, with kind picking
 * the step. Kind 0 replaces the service's recent orders in one transaction. Kind 1 stores and
 * broadcasts the user's info. Kind 2 parses an account profile, kind 3 resolves a direct link, and
 * kind 4 records trial eligibility. Any other kind rewrites which newspapers are featured and in
 * what order. Database steps write through the helper from ServiceLocator, and each event is
 * posted only after the state it concerns has been written.
 */
package app.catalog;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.FeaturedContentRecommendedResponse;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import storage.LocalDatabase;
import app.core.ServiceLocator;
import jn.Single;
import app.database.FilterDatabase;
import kd.RecentOrdersTable;
import app.catalog3.PageSetApi;
import app.catalog3.ReportReasons;
import io.reactivex.functions.Function;
import logging.Log2;
import pd.FeaturedTitlesChangedEvent;
import pd.UserInfoChangedEvent;
import pj.AccountProfile;
import bus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceResponseMapper implements Function {
    public final int kind;
    public final Service service;

    public ServiceResponseMapper(Service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        // Stays null unless the featured-content reply has items; only the default branch uses it.
        ArrayList<String> arrayList = null;
        if (kind == 0) {
            Service service = this.service;
            List<RecentOrder> list = (List) value;
            long serviceId = service.id;
            SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
            try {
                // The delete and the inserts share one transaction, so a failure part way leaves
                // the old orders in place rather than a partial list.
                database.beginTransaction();
                RecentOrdersTable.deleteForService(database, serviceId);
                DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(database, "my_library_recent_orders");
                try {
                    // Column indexes are looked up once and reused for every row.
                    int columnIndex = insertHelper.getColumnIndex("service_id");
                    int columnIndex2 = insertHelper.getColumnIndex("CID");
                    int columnIndex3 = insertHelper.getColumnIndex("issue_date");
                    int columnIndex4 = insertHelper.getColumnIndex("width");
                    int columnIndex5 = insertHelper.getColumnIndex("height");
                    for (RecentOrder order : list) {
                        insertHelper.prepareForInsert();
                        insertHelper.bind(columnIndex, order.serviceId);
                        insertHelper.bind(columnIndex2, order.cid);
                        // Each order needs a non-null issue date, stored as epoch milliseconds; a
                        // null one throws and rolls the whole batch back.
                        insertHelper.bind(columnIndex3, order.issueDate.getTime());
                        insertHelper.bind(columnIndex4, order.width);
                        insertHelper.bind(columnIndex5, order.height);
                        insertHelper.execute();
                    }
                } finally {
                    // The helper is closed before the transaction is marked successful, even when
                    // an insert throws.
                    insertHelper.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                // Errors are only logged; the transaction then ends without being marked
                // successful and is rolled back.
                Log2.log(e);
            } finally {
                database.endTransaction();
            }
            // TRUE is returned whether or not the write succeeded.
            return Boolean.TRUE;
        } else if (kind == 1) {
            Service service2 = this.service;
            UserInfo userInfo = new UserInfo(null, null, ((JsonElement) value).getAsJsonObject());
            // The info is persisted and set on the service before the event is posted, so
            // listeners read the new info.
            LocalDatabase.updateServiceUserInfo(service2.id, userInfo.toJson());
            service2.userInfo = userInfo;
            EventBus.bus.post(new UserInfoChangedEvent(service2));
            return userInfo;
        } else if (kind == 2) {
            Service service3 = this.service;
            SparseArray<String> reasons = ReportReasons.reasons;
            AccountProfile profile = new AccountProfile();
            profile.parse(service3, ((JsonElement) value).getAsJsonObject());
            return profile;
        } else if (kind == 3) {
            return PageSetApi.getDirectLink((String) value, this.service);
        } else {
            if (kind == 4) {
                Service service4 = this.service;
                JsonElement jsonElement = (JsonElement) value;
                Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
                TrialEligibilityResponse trialEligibilityResponse = new Gson().fromJson(jsonElement, TrialEligibilityResponse.class);
                // A null service is allowed here; the parsed response is still returned.
                if (service4 != null) {
                    service4.trialEligibility = trialEligibilityResponse;
                }
                return trialEligibilityResponse;
            }
            Service service5 = this.service;
            Intrinsics.checkNotNullParameter(service5, "$service");
            Intrinsics.checkNotNullParameter((FeaturedContentRecommendedResponse) value, "response");
            FilterDatabase filterDatabase = ServiceLocator.getInstance().getDatabaseFactory();
            Iterable items = ((FeaturedContentRecommendedResponse) value).getItems();
            if (items != null) {
                // Collects the featured cids in reply order; a null item list leaves arrayList
                // null.
                arrayList = new ArrayList<>(lo.m_2.p1(items, 10));
                for (FeaturedContent.FeaturedContentPublication data : (Iterable<FeaturedContent.FeaturedContentPublication>) items) {
                    arrayList.add(data.getData().getCid());
                }
            }
            Objects.requireNonNull(filterDatabase);
            SQLiteDatabase featuredDatabase = ServiceLocator.getInstance().databaseHelper.getDatabase();
            boolean updated = false;
            // With no database, nothing is written and no event is posted.
            if (featuredDatabase != null) {
                try {
                    ContentValues contentValues = new ContentValues();
                    // Every newspaper of the service is first reset to not featured, with order 0.
                    contentValues.put("title_is_featured", Integer.valueOf(0));
                    contentValues.put("featured_order_num", Integer.valueOf(0));
                    featuredDatabase.beginTransaction();
                    featuredDatabase.update("newspapers", contentValues, "service_id=?", new String[]{String.valueOf(service5.id)});
                    if (arrayList != null) {
                        // The flag is switched to 1 only after the reset update has used the 0
                        // values.
                        contentValues.put("title_is_featured", Integer.valueOf(1));
                        int orderNum = 1;
                        for (String str : arrayList) {
                            // Order numbers start at 1 in reply order, so cids [X, Y, Z] get 1, 2,
                            // 3; a cid listed twice keeps its later number.
                            contentValues.put("featured_order_num", Integer.valueOf(orderNum));
                            featuredDatabase.update("newspapers", contentValues, "cid=? AND service_id=?", new String[]{str, String.valueOf(service5.id)});
                            orderNum++;
                        }
                    }
                    featuredDatabase.setTransactionSuccessful();
                    updated = true;
                } catch (Exception e3) {
                    Log2.log(e3);
                } catch (Throwable th) {
                    featuredDatabase.endTransaction();
                    throw th;
                }
                featuredDatabase.endTransaction();
            }
            if (updated) {
                EventBus.bus.post(new FeaturedTitlesChangedEvent());
            }
            // The original reply is passed on, wrapped in a Single, whatever the database outcome.
            return Single.just(value);
        }
    }
}
