/*
 * Keeps one service's catalog in the local SQLite database in step with the server, and records
 * its update times in shared preferences under keys suffixed with the service id. The constructor
 * calls refreshIfStale, which chooses between a full update (startUpdate), a refresh of latest
 * issues only (loadIssues, finished by saveItems) or nothing. The volatile flags act as guards:
 * running stops a second startUpdate and defers clearCatalog, loading stops a second loadIssues
 * until saveItems clears it, and started, once set by clearCatalog, silences scheduleUpdate and
 * scheduleRetry. Every subscription is added to disposables, which clearCatalog disposes.
 */
package com.evsanor.pressreader.android.core.catalog;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import com.appboy.i_2;
import com.appboy.k_2;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import app.catalog.BackgroundTask;
import app.catalog.CatalogErrorHandler;
import catalogdata.CatalogItemsMapper;
import app.catalog.CatalogListMapper;
import app.catalog.CatalogResultHandler;
import app.catalog.TitlesLoader;
import app.catalog.Newspaper;
import app.catalog.ResponseTransformer;
import app.catalog.ServiceResponseMapper;

import catalogextras.CatalogExtras;

import catalogsteps.CatalogStep;

import app.core.ServiceLocator;

import handlers.EventHandlers;

import network.IssueMapper;
import app.model.NetworkUtils;

import bundledb.BundleRows;

import jn.u_2;

import catalogdb.CatalogRows;
import app.database.DatabaseQuery;
import app.database.FilterDatabase;
import catalogdb.IssueRows;
import catalogdb.LatestRows;
import catalogdb.NewspaperRows;
import catalogdb.TitleRows;

import app.ui.DialogUtils;

import events.ItemsSavedEvent;

import bus.EventBus;

import hotspot.HotSpotHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class CatalogUpdater {
    /**
     * Null means not yet computed. isCatalogEmpty fills it once, and clearCatalog sets it to TRUE
     * after a committed clear.
     */
    public Boolean emptyState;
    public volatile boolean loading;
    public volatile boolean running;
    public final Service service;
    /**
     * Set when clearCatalog is called while an update is running, in which case the rows are left
     * in place.
     */
    public volatile boolean clearPending = false;
    public mn.a_2 disposables = new mn.a_2();
    public boolean started = false;

    public CatalogUpdater(Service service) {
        this.service = service;
        refreshIfStale(false);
    }

    /**
     * Deletes this service's rows from seven stores inside the caller's database and opens no
     * transaction of its own. Unlike clearCatalog, it does not touch bundles or the latest-date
     * tables.
     */
    public final void clearDatabaseRows(SQLiteDatabase sQLiteDatabase) {
        ServiceLocator.getInstance().getLibrary().clearRows(sQLiteDatabase, this.service.id);
        ServiceLocator.getInstance().getBookmarks().clearRows(sQLiteDatabase, this.service.id);
        ServiceLocator.getInstance().getDatabaseFactory().clearRows(sQLiteDatabase, this.service.id);
        IssueRows.clearRows(sQLiteDatabase, this.service.id);
        NewspaperRows.clearRows(sQLiteDatabase, this.service.id);
        TitleRows.clearRows(sQLiteDatabase, this.service.id);
        CatalogRows.clearRows(sQLiteDatabase, this.service.id);
    }

    public final void clearCatalog() {
        // Disposes before the running check, so in-flight subscriptions are cancelled even when
        // the clear itself is deferred.
        this.disposables.dispose();
        if (this.running) {
            this.clearPending = true;
            return;
        }
        this.started = true;
        this.clearPending = false;
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        if (database != null) {
            try {
                database.beginTransaction();
                ServiceLocator.getInstance().getDatabaseFactory().clearRows(database, this.service.id);
                ServiceLocator.getInstance().getLibrary().clearRows(database, this.service.id);
                NewspaperRows.clearRows(database, this.service.id);
                TitleRows.clearRows(database, this.service.id);
                CatalogRows.clearRows(database, this.service.id);
                database.delete("bundles", "service_id=?", new String[]{String.valueOf(this.service.id)});
                BundleRows.clearRows(database, this.service.id);
                IssueRows.clearRows(database, this.service.id);
                ServiceLocator.getInstance().getBookmarks().clearRows(database, this.service.id);
                long serviceId = this.service.id;
                try {
                    // Wrapped separately so that a failure on this table is only logged and does
                    // not abort the rest of the transaction.
                    database.delete("newspapers_latest_date", "service_id=?", new String[]{String.valueOf(serviceId)});
                } catch (Exception e) {
                    ot.a_2.a(e);
                }
                LatestRows.clearRows(database, this.service.id);
                database.setTransactionSuccessful();
                ServiceLocator.getInstance().databaseHelper.release();
                // Reached only after setTransactionSuccessful, so a rolled-back clear leaves the
                // cached empty state untouched.
                this.emptyState = Boolean.TRUE;
            } catch (Exception e) {
                ot.a_2.a_3 logger = ot.a_2.a;
                logger.o("Catalog");
                logger.d(e);
            } finally {
                // Commits if setTransactionSuccessful was reached. Otherwise every delete above is
                // rolled back.
                database.endTransaction();
            }
        }
        // Runs even when the database is null or the clear failed. With the key gone,
        // refreshIfStale reads 0 and treats the catalog as stale.
        ServiceLocator.getInstance().getReaderConfig().preferences.edit().remove(b_2.h("CatalogUpdateDate_").append(this.service.id).toString()).apply();
    }

    /**
     * Tries three forms in order: the three-letter code (en_US gives "eng"), then the two-letter
     * language, then the full locale string. getISO3Language throws when no three-letter code
     * exists, and that case falls through to the next form.
     */
    public final String getLanguageCode() {
        String iSO3Language;
        try {
            iSO3Language = Locale.getDefault().getISO3Language();
        } catch (Throwable th) {
            ot.a_2.a(th);
            iSO3Language = "";
        }
        if (TextUtils.isEmpty(iSO3Language)) {
            iSO3Language = Locale.getDefault().getLanguage();
        }
        return TextUtils.isEmpty(iSO3Language) ? Locale.getDefault().toString() : iSO3Language;
    }

    public final boolean isCatalogEmpty() {
        if (this.emptyState == null) {
            FilterDatabase databaseFactory = ServiceLocator.getInstance().getDatabaseFactory();
            Long serviceId = this.service.id;
            Objects.requireNonNull(databaseFactory);
            boolean empty = false;
            // EXISTS yields 1 when at least one newspaper row belongs to this service.
            Cursor cursor = DatabaseQuery.rawQuery("SELECT EXISTS(SELECT 1 FROM newspapers WHERE " + FilterDatabase.serviceFilter(new Long[]{serviceId}) + " LIMIT 1)", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        // A null cursor or no row leaves empty false, so the catalog then counts
                        // as non-empty.
                        empty = cursor.getLong(0) != 1L;
                    }
                } finally {
                    cursor.close();
                }
            }
            this.emptyState = empty;
        }
        return this.emptyState;
    }

    public final void scheduleUpdate() {
        if (this.started) {
            return;
        }
        if (this.running) {
            // While an update runs, this posts a task to the main handler 100 ms later instead of
            // starting a second update.
            DialogUtils.getMainHandler().postDelayed(new androidx.activity.g_2(this, 8), 100L);
        } else {
            startUpdate();
        }
    }

    public final void startUpdate() {
        if (this.running) {
            return;
        }
        // When offline, running stays false and a retry is scheduled instead.
        if (!NetworkUtils.isConnected()) {
            scheduleRetry();
            return;
        }
        // Set before the pipeline is built, so a concurrent call returns at the guard above.
        this.running = true;
        TitlesLoader issueLoader = new TitlesLoader(this);
        LinkedList linkedList = new LinkedList();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        HashMap hashMap3 = new HashMap();
        // These collections are created fresh for each run and shared only through the
        // CatalogItemsMapper constructor.
        HashMap hashMap4 = new HashMap(20);
        ArrayList arrayList = new ArrayList();
        u_2 source = u_2.r(new BackgroundTask(issueLoader, 0)).E(go.a_2.c);
        io.reactivex.Scheduler scheduler = go.a_2.b;
        // The TitlesLoader output goes through CatalogItemsMapper, is combined with
        // CatalogExtras.load() by COMBINE_CATALOG, then passes through CatalogStep.
        u_2 map = u_2.I(source.u(scheduler).o(new CatalogItemsMapper(issueLoader, hashMap4, hashMap2, arrayList, hashMap, hashMap3, linkedList)), CatalogExtras.load(), EventHandlers.COMBINE_CATALOG).o(new CatalogStep(this, 1)).u(scheduler);
        // In test mode, CatalogListMapper follows directly. Otherwise the catalog result is
        // combined with loadIssues() by ZipFunction. Results go to the handlers built with code 1.
        io.reactivex.disposables.Disposable subscribe = (this.service.testMode ? map.o(new CatalogListMapper(this, 0)) : u_2.I(map, loadIssues(), new account.ZipFunction(this, 6))).C(new CatalogResultHandler(this, 1), new CatalogErrorHandler(this, 1));
        this.disposables.b(subscribe);
    }

    public final void refreshIfStale(boolean force) {
        SharedPreferences preferences = ServiceLocator.getInstance().getReaderConfig().preferences;
        String pref = b_2.h("CatalogUpdateDate_").append(this.service.id).toString();
        String pref2 = b_2.h("ItemsUpdateDate_").append(this.service.id).toString();
        String pref3 = b_2.h("ITEMS_UPDATE_DATE_LANGUAGE_").append(this.service.id).toString();
        String languageCode = getLanguageCode();
        // A device language that differs from the stored one forces a refresh, so catalog content
        // follows the locale.
        if (!languageCode.equals(preferences.getString(pref3, ""))) {
            force = true;
        }
        if (force) {
            // After these keys are removed, the catalog time below reads 0, so a forced call
            // always reaches startUpdate.
            preferences.edit().remove(pref).remove(pref2).remove(pref3).apply();
            ServiceLocator.getInstance().getReaderConfig().preferences.edit().putString(pref3, languageCode).apply();
        }
        long j = preferences.getLong(pref, 0L);
        long j2 = ServiceLocator.getInstance().getAppConfiguration().catalogConfig.maxAgeMillis;
        if (this.service.testMode) {
            // Test mode caps the catalog age at 120000 ms, which is two minutes.
            j2 = 120000;
        }
        boolean z = ServiceLocator.getInstance().getAppConfiguration().syncConfig.enabled;
        HotSpotHelper articleService = ServiceLocator.getInstance().getArticleService();
        // Work is done only when forced, when sync is disabled, or when the article service is
        // inactive or its expiry, in seconds, has passed. Otherwise the method returns without
        // acting.
        if (force || !z || !articleService.active || articleService.expiry.seconds <= System.currentTimeMillis() / 1000) {
            // Math.abs makes a timestamp in the future count by its distance too. In test mode, an
            // empty catalog does not force a full update.
            if (Math.abs(System.currentTimeMillis() - j) < j2 && (this.service.testMode || !isCatalogEmpty())) {
                long j3 = preferences.getLong(pref2, 0L);
                // For example, with a 24-hour maximum age, a catalog stamped 2 hours ago and items
                // stamped 90 minutes ago, only the issues are refreshed, because 90 minutes
                // exceeds the 3600000 ms (one hour) limit.
                if (Math.abs(System.currentTimeMillis() - j3) >= 3600000) {
                    this.disposables.b(loadIssues().u(go.a_2.b).C(new CatalogResultHandler(this, 0), new CatalogErrorHandler(this, 0)));
                }
            } else {
                startUpdate();
            }
        }
    }

    public final u_2<List<Newspaper>> loadIssues() {
        u_2<List<Newspaper>> just;
        if (this.loading) {
            // A call made while a load is in progress gets a new empty list rather than a second
            // request.
            return u_2.s(new ArrayList<>());
        }
        // Cleared only in saveItems, so until that runs every later call gets the empty list.
        this.loading = true;
        if (!this.service.testMode) {
            just = fetchLatestIssues(new ArrayList<>());
        } else {
            just = u_2.r(new i_2(this, 4)).E(go.a_2.b).u(go.a_2.b).o(new CatalogListMapper(this, 1));
        }
        return just;
    }

    /**
     * Receives the result of loadIssues. For an empty list it only clears loading, writing no
     * timestamp, no rows and no event.
     */
    public final void saveItems(List<Newspaper> list) {
        this.loading = false;
        if (!list.isEmpty()) {
            // Stamped before the rows are written, so refreshIfStale's one-hour check starts from
            // this save even if the write then fails.
            ServiceLocator.getInstance().getReaderConfig().preferences.edit().putLong(b_2.h("ItemsUpdateDate_").append(this.service.id).toString(), new Date().getTime()).apply();
            FilterDatabase databaseFactory = ServiceLocator.getInstance().getDatabaseFactory();
            long j = this.service.id;
            Objects.requireNonNull(databaseFactory);
            if (!list.isEmpty()) {
                SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
                if (database != null) {
                    try {
                        try {
                            database.beginTransaction();
                            int i = 0;
                            ContentValues contentValues = new ContentValues();
                            for (Newspaper newspaper : list) {
                                Date date = newspaper.latestDate;
                                // Newspapers missing either date are skipped and do not count
                                // toward the batch. Rows are only updated, so a cid with no
                                // matching row changes nothing.
                                if (date != null && newspaper.activatedDate != null) {
                                    // The same ContentValues is reused, and all eight keys are
                                    // overwritten on each pass, so no value carries over from the
                                    // previous newspaper.
                                    contentValues.put("date_latest", Long.valueOf(date.getTime()));
                                    contentValues.put("date_activated", Long.valueOf(newspaper.activatedDate.getTime()));
                                    contentValues.put("expunge_version", newspaper.expungeVersion);
                                    contentValues.put("layout_version", Integer.valueOf(newspaper.layoutVersion));
                                    contentValues.put("radio_disabled", Integer.valueOf(newspaper.radioDisabled));
                                    contentValues.put("issue_version", Integer.valueOf(newspaper.issueVersion));
                                    contentValues.put("preview_width", Integer.valueOf(newspaper.previewWidth));
                                    contentValues.put("preview_height", Integer.valueOf(newspaper.previewHeight));
                                    database.update("newspapers", contentValues, "cid=? AND service_id=?", new String[]{newspaper.cid, String.valueOf(j)});
                                    // Commit in batches of 500 updates
                                    if (++i >= 500) {
                                        database.setTransactionSuccessful();
                                        // Ends the transaction, so each batch of 500 commits on
                                        // its own. With 1200 updates, commits happen after 500 and
                                        // 1000, and the last 200 commit after the loop, and a
                                        // later failure rolls back only the current batch.
                                        database.endTransaction();
                                        try {
                                            Thread.sleep(100L);
                                        } catch (InterruptedException e) {
                                            // Restores the interrupt flag that sleep cleared, then
                                            // continues with the next batch.
                                            Thread.currentThread().interrupt();
                                        }
                                        database.beginTransaction();
                                        i = 0;
                                    }
                                }
                            }
                            database.setTransactionSuccessful();
                        } catch (Exception e) {
                            // On an exception, setTransactionSuccessful is skipped and the current
                            // batch rolls back. The event below is still posted.
                            ot.a_2.a(e);
                        }
                    } finally {
                        database.endTransaction();
                    }
                }
            }
            EventBus.instance.post(new ItemsSavedEvent(this, list));
        }
    }

    public final void scheduleRetry() {
        if (this.started) {
            return;
        }
        // Retries 60 seconds later on the main handler. This is skipped once clearCatalog has set
        // started.
        DialogUtils.getMainHandler().postDelayed(new androidx.activity.c_2(this, 5), 60000L);
    }

    /**
     * Combines a task built from the given list and the service, passed through CREATE_OBSERVABLE,
     * with a GET request to "user/getlatestreadissues" mapped by IssueMapper and
     * ServiceResponseMapper. FETCH merges the two. loadIssues passes an empty list.
     */
    public final u_2<List<Newspaper>> fetchLatestIssues(List<Newspaper> list) {
        u_2 flatMap = u_2.r(new k_2(list, this.service, 1)).E(go.a_2.c).u(go.a_2.b).o(ResponseTransformer.CREATE_OBSERVABLE);
        Service service = this.service;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        return u_2.I(flatMap, new RestRequest(service, "user/getlatestreadissues").get().u(go.a_2.b).t(new IssueMapper(service, 1)).t(new ServiceResponseMapper(service, 0)), EventHandlers.FETCH);
    }

    /** Whether the catalog has titles and no update is running. */
    public final boolean isReady() {
        // The first call may run isCatalogEmpty's database query before its result is cached.
        return !this.running && !isCatalogEmpty();
    }
}
