/*
 * Keeps the in-memory list of library items, loaded once from the my_library_items table and
 * guarded by a static read-write lock that every instance shares. Lookups scan the list under the
 * read lock or scan a copy from getItemsSnapshot, while addItem and removeItem change it under the
 * write lock and post LibraryChangedEvent. syncMessages sends unreported open statistics with a
 * get-messages request and passes the added and expunged lists to the response handlers. It then
 * merges those lists into the database and the list, and runs pruneItems. The first getItems call
 * loads the rows and schedules a background cleanup that runs pruneItems and then pruneReported.
 */
package app.library;

import android.database.Cursor;
import android.sax.Element;
import android.text.TextUtils;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.issue.ExpungeRect;
import app.issue.IssuePage;
import app.catalog.Newspaper;
import app.books.BookPublication;
import app.core.ServiceLocator;
import app.library.DocumentPublication;
import library.db.MyLibraryItemDb;
import library.db.MyLibraryStatsDb;
import app.database.DatabaseQuery;
import app.catalog3.AdBagRequests;
import app.catalog3.ServiceRequest;
import text.NumberParser;
import ms.StringListUtils;
import app.dispatch2.ErrorLogger;
import logging.Log2;
import app.model.Executor;
import app.model.ResultHolder;
import app.model.ServiceLookup;
import bus.EventBus;
import qc.AdBag;
import app.library.ItemComparator;
import app.activation.IndexedDateListener;
import app.activation.IndexedIssueListener;
import app.activation.IndexedLayoutListener;
import app.activation.IndexedListListener;
import app.activation.IndexedTextListener;
import app.activation.IndexedValueListener;
import app.activation.ServiceUrlListener;
import app.activation.XmlTextHandler;

public final class MyLibraryCatalog {

    /**
     * Static, so every catalog instance shares it. Reads of items take the read lock and changes
     * to the list take the write lock. getItems also uses this object as a monitor for its
     * one-time load.
     */
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set by syncAll before it reads any service and cleared there only when there is no service
     * to sync; while it is true, further syncAll calls return at once.
     */
    public static volatile boolean isSyncing = false;

    /**
     * Null until loadItems has run, and getItems fills it on first use. While it is null, addItem
     * and removeItem leave it untouched.
     */
    public ArrayList<LibraryItem> items;

    public ServiceLookup serviceLookup;

    /**
     * Builds the cid-plus-date prefix in findByCidAndDate. SimpleDateFormat is not thread-safe, so
     * its use there is wrapped in synchronized on this object.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /** A change of the library: the item added, updated or removed. */
    public static final class Change {
        public final LibraryItem item;

        public Change(LibraryItem item) {
            this.item = item;
        }
    }

    /**
     * Posted on EventBus.main when items are added, removed, replaced or pruned.
     */
    public static final class LibraryChangedEvent {
        public LibraryChangedEvent() {
        }
    }

    /**
     * Posted by syncMessages when the sync changed the library and the expunged list was not
     * empty.
     */
    public static final class ReportsChangedEvent {
        public ReportsChangedEvent() {
        }
    }

    public MyLibraryCatalog(ServiceLookup serviceLookup) {
        this.serviceLookup = serviceLookup;
    }

    /**
     * Appends under the write lock. If the list has not been loaded yet, the item is not stored,
     * but the change event is still posted after the lock is released.
     */
    public final void addItem(LibraryItem libraryItem) {
        lock.writeLock().lock();
        try {
            ArrayList<LibraryItem> arrayList = this.items;
            if (arrayList != null) {
                arrayList.add(libraryItem);
            }
        } finally {
            lock.writeLock().unlock();
        }
        EventBus.main.post(new LibraryChangedEvent());
    }

    /** Deletes reported open statistics of issues that are no longer in the library. */
    public static void pruneReported(MyLibraryCatalog myLibraryCatalog) {
        // Issue keys of every current item. A stats row whose issue_id is not among them is
        // deleted, and the comparison is exact and case-sensitive.
        HashSet<String> hashSet = new HashSet<>();
        for (LibraryItem libraryItem : myLibraryCatalog.getItemsSnapshot()) {
            hashSet.add(libraryItem.getIssueKey());
        }
        ArrayList<String> arrayList = new ArrayList<>();
        String[] columns = {"issue_id", "open_time"};
        // Only rows already reported (reported=1) are considered. A null cursor skips the whole
        // pruning.
        Cursor query = DatabaseQuery.query(ServiceLocator.getInstance().databaseHelper.getReadableDatabase(), "my_library_stats", columns, "reported=1", null, null);
        if (query != null) {
            try {
                int columnIndex = query.getColumnIndex("issue_id");
                while (query.moveToNext()) {
                    arrayList.add(query.getString(columnIndex));
                }
            } catch (Exception e) {
                Log2.logError(e);
            } finally {
                query.close();
            }
            // Deletion runs only after the cursor is closed, so no read cursor is open on the
            // stats table while its rows are removed.
            for (String issueId : arrayList) {
                if (!hashSet.contains(issueId)) {
                    MyLibraryStatsDb.deleteStatistics(issueId);
                }
            }
        }
    }

    /** Removes expired advice items, clock-invalidated items, superseded advice items and items over the per-title limit. */
    public static void pruneItems(List<LibraryItem> list) {
        // An empty list does nothing and posts no event. The list is edited in place, and each
        // removed item also gets delete(); the callers shown pass a copy, so the catalog's own
        // list is not edited here.
        if (!list.isEmpty()) {
            long currentTimeMillis = System.currentTimeMillis();
            // Days an advice item may live after its issue date. The string resource is parsed
            // with 14 handed to NumberParser as the fallback value.
            int expirationDays = NumberParser.parseInt(ServiceLocator.getInstance().getContext().getString(R.string.purchase_advice_expiration_period), 14);
            // When set, the advice-expiry pass and the time-limit pass are both skipped; the
            // supersede and per-title passes still run.
            boolean keepExpired = ServiceLocator.getInstance().getAppConfiguration().myLibrary.keepExpiredItems;
            boolean changed = false;
            // Each pass walks a copy, so list.remove inside the loop cannot cause a
            // ConcurrentModificationException.
            for (Iterator<LibraryItem> iterator = new ArrayList<>(list).iterator(); iterator.hasNext();) {
                LibraryItem libraryItem = iterator.next();
                // Pass one covers advice items that are not protected by preventCleanup.
                if (!libraryItem.preventCleanup && libraryItem.advice && !keepExpired) {
                    Date expirationDate = libraryItem.expirationDate;
                    boolean expired = expirationDate != null && expirationDate.getTime() < currentTimeMillis;
                    // The second rule applies only to downloaded items: issue date plus
                    // expirationDays days. With 14 days this adds 14 * 86400000 = 1,209,600,000
                    // ms, so a downloaded advice issue dated fifteen days ago is past the limit
                    // and is removed.
                    if (!expired && libraryItem.downloadDate != null && expirationDays * 86400000L + libraryItem.getIssueDate().getTime() < currentTimeMillis) {
                        expired = true;
                    }
                    if (expired) {
                        libraryItem.delete();
                        list.remove(libraryItem);
                        changed = true;
                    }
                }
            }
            // Pass two removes time-limited items when the device clock is judged wrong or their
            // expirationDate has passed; preventCleanup does not protect them here.
            for (LibraryItem libraryItem : new ArrayList<>(list)) {
                if (libraryItem.isTimeLimited() && !keepExpired) {
                    boolean clockWrong = StringListUtils.isClockWrong(ServiceLocator.getInstance().getContext());
                    // Reads expirationDate without a null check, so any item for which
                    // isTimeLimited returns true is expected to carry one.
                    boolean expired = libraryItem.expirationDate.getTime() < currentTimeMillis;
                    if (clockWrong || expired) {
                        String message = "Deleting item because of clock: " + clockWrong + " expiration: " + expired;
                        Log2.Logger logger = Log2.logger;
                        logger.tag("MyLibraryCatalog");
                        logger.log(message);
                        libraryItem.delete();
                        list.remove(libraryItem);
                        changed = true;
                    }
                }
            }
            // Pass three collects the cids that have at least one purchased item counted toward
            // limits.
            HashSet<String> ownedCids = new HashSet<>();
            for (LibraryItem libraryItem : new ArrayList<>(list)) {
                if (!libraryItem.advice && !libraryItem.excludedFromLimits) {
                    ownedCids.add(libraryItem.getCid());
                }
            }
            for (LibraryItem libraryItem : new ArrayList<>(list)) {
                // An advice item is removed once any counted purchased item of the same cid
                // exists, unless preventCleanup is set.
                if (libraryItem.preventCleanup || !libraryItem.advice || !ownedCids.contains(libraryItem.getCid())) {
                    continue;
                }
                libraryItem.delete();
                list.remove(libraryItem);
                changed = true;
            }
            if (!list.isEmpty()) {
                // Pass four is the per-title cap; a setting of zero or less turns it off.
                int maxIssues = ServiceLocator.getInstance().getLibrarySettings().getMaxIssuesPerTitle();
                if (maxIssues > 0) {
                    Hashtable<String, ArrayList<LibraryItem>> itemsByCid = new Hashtable<>();
                    ArrayList<LibraryItem> sorted = new ArrayList<>(list);
                    // Sorting first decides which items survive: for each cid, the first maxIssues
                    // items in ItemComparator order are kept. With maxIssues 2 and items A, B and
                    // C of one cid sorted in that order, A and B stay and C is deleted.
                    Collections.sort(sorted, new ItemComparator());
                    for (LibraryItem libraryItem : sorted) {
                        // Protected, advice and excluded items neither count toward the cap nor
                        // get removed by it.
                        if (!libraryItem.preventCleanup && !libraryItem.advice && !libraryItem.excludedFromLimits) {
                            ArrayList<LibraryItem> titleItems = itemsByCid.get(libraryItem.getCid());
                            if (titleItems == null) {
                                titleItems = new ArrayList<>();
                                itemsByCid.put(libraryItem.getCid(), titleItems);
                            }
                            if (titleItems.size() < maxIssues) {
                                titleItems.add(libraryItem);
                                continue;
                            }
                            libraryItem.delete();
                            list.remove(libraryItem);
                            changed = true;
                        }
                    }
                }
            }
            // One event covers all four passes, and it is posted only if something was removed.
            if (changed) {
                EventBus.main.post(new LibraryChangedEvent());
            }
        }
    }

    /**
     * Runs on the io executor. It prunes a copy of the items, then drops reported stats of issues
     * no longer listed. A null list means nothing could be loaded, so nothing is pruned.
     */
    public final void cleanupAsync() {
        Executor.io.execute(new Executor.Task() {
            @Override
            public final void run() {
                List<LibraryItem> list = MyLibraryCatalog.this.getItems();
                if (list != null) {
                    MyLibraryCatalog.pruneItems(new ArrayList<>(list));
                    MyLibraryCatalog.pruneReported(MyLibraryCatalog.this);
                }
            }
        });
    }

    /**
     * Case-insensitive match on the full issue key. The first match in list order wins, and null
     * means none matched.
     */
    public final LibraryItem findByIssueKey(String str) {
        lock.readLock().lock();
        try {
            for (LibraryItem libraryItem : getItems()) {
                if (libraryItem.getIssueKey().equalsIgnoreCase(str)) {
                    return libraryItem;
                }
            }
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns null at once for an empty cid or a null date. The key is the cid followed by the
     * date as yyyyMMdd, lowercased, and it is matched as a prefix of each lowercased issue key.
     * The first item whose key begins with the cid plus those eight digits is returned.
     */
    public final LibraryItem findByCidAndDate(String str, Date date) {
        if (TextUtils.isEmpty(str) || date == null) {
            return null;
        }
        lock.readLock().lock();
        try {
            String key;
            synchronized (this.dateFormat) {
                key = str + this.dateFormat.format(date);
            }
            String lowerCase = key.toLowerCase();
            for (LibraryItem libraryItem : getItems()) {
                if (libraryItem.getIssueKey().toLowerCase().startsWith(lowerCase)) {
                    return libraryItem;
                }
            }
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Scans a snapshot instead of holding the lock and skips null entries; returns null when no
     * rowId matches.
     */
    public final LibraryItem findByRowId(long j) {
        for (LibraryItem libraryItem : getItemsSnapshot()) {
            if (libraryItem != null && libraryItem.rowId == j) {
                return libraryItem;
            }
        }
        return null;
    }

    /**
     * Case-sensitive prefix match, unlike findByIssueKey. syncMessages uses it with the first 12
     * characters of an issue id to find the library's version of that issue.
     */
    public final LibraryItem findByIssueKeyPrefix(String str) {
        lock.readLock().lock();
        try {
            for (LibraryItem libraryItem : getItems()) {
                if (libraryItem.getIssueKey().startsWith(str)) {
                    return libraryItem;
                }
            }
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * An empty or null cid returns an empty list without taking the lock. Matching is exact and
     * case-sensitive.
     */
    public final List<LibraryItem> getItemsByCid(String str) {
        ArrayList<LibraryItem> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return arrayList;
        }
        lock.readLock().lock();
        try {
            for (LibraryItem libraryItem : getItems()) {
                if (libraryItem.getCid().equals(str)) {
                    arrayList.add(libraryItem);
                }
            }
            return arrayList;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Copies the list under the read lock so callers can iterate without holding it. An unloaded
     * or unloadable list yields an empty copy, never null.
     */
    public final List<LibraryItem> getItemsSnapshot() {
        lock.readLock().lock();
        try {
            List<LibraryItem> list = getItems();
            if (list == null) {
                list = new ArrayList<>(0);
            }
            return new ArrayList<>(list);
        } finally {
            lock.readLock().unlock();
        }
    }

    /** The items whose download is complete. */
    public final List<LibraryItem> getDownloadedItems() {
        List<LibraryItem> downloaded = new ArrayList<>();
        for (LibraryItem item : getItemsSnapshot()) {
            if (item.isDownloadComplete()) {
                downloaded.add(item);
            }
        }
        return downloaded;
    }

    /** The items that are downloading, waiting to download or paused. */
    public final List<LibraryItem> getDownloads() {
        List<LibraryItem> downloads = new ArrayList<>();
        for (LibraryItem item : getItemsSnapshot()) {
            // An item counts if any of the three state bits is set, so an item that is both paused
            // and scheduled is still listed once.
            if ((item.getState() & (LibraryItem.STATE_DOWNLOADING | LibraryItem.STATE_SCHEDULED | LibraryItem.STATE_PAUSED)) != 0) {
                downloads.add(item);
            }
        }
        return downloads;
    }

    /**
     * Lazy load with a double check. The first caller loads the rows and schedules the async
     * cleanup while holding the lock monitor, and later callers skip the block. If loadItems
     * returns early on a null cursor, items stays null, null is returned and the next call tries
     * again.
     */
    public final List<LibraryItem> getItems() {
        if (this.items == null) {
            synchronized (lock) {
                if (this.items == null) {
                    loadItems();
                    cleanupAsync();
                }
            }
        }
        return this.items;
    }

    /**
     * Synchronized on the catalog, so two syncs on one instance never interleave. Returns false
     * only when the request itself threw, and the merge of addedItems and expungedItems still runs
     * in that case.
     */
    public final synchronized boolean syncMessages(Service service, List<LibraryItem> addedItems, List<LibraryItem> expungedItems, boolean skipDownloadUpdate) {
        ResultHolder current = new ResultHolder<>();
        ArrayList processedMessages = new ArrayList<>();
        HashMap reportIds = new HashMap<>();
        ServiceRequest request = new ServiceRequest("get-messages", false);
        StringBuilder builder = new StringBuilder();
        String[] columns = {"issue_id", "open_time"};
        // Unreported open statistics go out in the request. Each row gets a fresh random guid
        // mapped to its issue id, so ReportStartHandler can match the open-reports results back.
        Cursor cursor = DatabaseQuery.query(ServiceLocator.getInstance().databaseHelper.getReadableDatabase(), "my_library_stats", columns, "reported=0", null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    builder.append("<print-reports>");
                    int issueIdIndex = cursor.getColumnIndex("issue_id");
                    int openTimeIndex = cursor.getColumnIndex("open_time");
                    while (cursor.moveToNext()) {
                        String issueId = cursor.getString(issueIdIndex);
                        String openTime = cursor.getString(openTimeIndex);
                        UUID uuid = UUID.randomUUID();
                        reportIds.put(uuid, issueId);
                        builder.append(String.format("<open guid=\"%s\" issueid=\"%s\" datetime=\"%s\" />", uuid,
                                issueId, openTime));
                    }
                    builder.append("</print-reports>");
                }
            } finally {
                cursor.close();
            }
        }
        // The thumbnail-width element is always sent, after the print-reports block when there is
        // one.
        request.extraAuthXml = builder.append("<thumbnail-width>768</thumbnail-width>").toString();
        request.responseElement.getChild("open-reports-result").getChild("open").setStartElementListener(new ReportStartHandler(this, reportIds));
        ResultHolder startTime = new ResultHolder<>();
        startTime.value = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        Element element = request.responseElement.getChild("message");
        // MessageStartHandler receives the start time, addedItems, expungedItems,
        // processedMessages and the date format. Every child listener below writes into the same
        // holder, each with its own index.
        element.setStartElementListener(new MessageStartHandler(startTime, addedItems, current, processedMessages, expungedItems, format, service));
        element.getChild("issue-id").setEndTextElementListener(new IndexedLayoutListener(current, 6));
        element.getChild("title").setEndTextElementListener(new IndexedListListener(current, 6));
        element.getChild("pages").setEndTextElementListener(new IndexedValueListener(current, 5));
        element.getChild("enable-smart").setEndTextElementListener(new IndexedDateListener(current, 5));
        element.getChild("parent-name").setEndTextElementListener(new IndexedLayoutListener(current, 7));
        element.getChild("supplement-name").setEndTextElementListener(new XmlTextHandler(current, 6));
        element.getChild("parent-cid").setEndTextElementListener(new IndexedTextListener(current, 5));
        element.getChild("country").setEndTextElementListener(new IndexedIssueListener(current, 5));
        element.getChild("language").setEndTextElementListener(new IndexedLayoutListener(current, 3));
        element.getChild("sound-disabled").setEndTextElementListener(new XmlTextHandler(current, 2));
        element.getChild("smartflow-disabled").setEndTextElementListener(new IndexedTextListener(current, 2));
        element.getChild("bookmarks-restricted").setEndTextElementListener(new IndexedIssueListener(current, 2));
        element.getChild("page-printing-disabled").setEndTextElementListener(new IndexedListListener(current, 3));
        element.getChild("article-printing-disabled").setEndTextElementListener(new IndexedValueListener(current, 2));
        element.getChild("comments-disabled").setEndTextElementListener(new IndexedDateListener(current, 2));
        element.getChild("article-email-sharing-disabled").setEndTextElementListener(new IndexedLayoutListener(current, 4));
        element.getChild("diggit-disabled").setEndTextElementListener(new XmlTextHandler(current, 3));
        element.getChild("delicious-disabled").setEndTextElementListener(new IndexedTextListener(current, 3));
        element.getChild("facebook-disabled").setEndTextElementListener(new IndexedListListener(current, 4));
        element.getChild("twitter-disabled").setEndTextElementListener(new IndexedValueListener(current, 3));
        element.getChild("livejournal-disabled").setEndTextElementListener(new IndexedDateListener(current, 3));
        element.getChild("wordpress-disabled").setEndTextElementListener(new IndexedLayoutListener(current, 5));
        element.getChild("evernote-disabled").setEndTextElementListener(new XmlTextHandler(current, 4));
        element.getChild("instapaper-disabled").setEndTextElementListener(new IndexedTextListener(current, 4));
        element.getChild("onenote-disabled").setEndTextElementListener(new IndexedIssueListener(current, 3));
        element.getChild("translation-disabled").setEndTextElementListener(new IndexedListListener(current, 5));
        element.getChild("translation-disabled-by-publisher").setEndTextElementListener(new IndexedValueListener(current, 4));
        element.getChild("copy-article-disabled").setEndTextElementListener(new IndexedDateListener(current, 4));
        element.getChild("vote").setEndTextElementListener(new XmlTextHandler(current, 5));
        element.getChild("get-license-url3").setEndTextElementListener(new ServiceUrlListener(current, service));
        element.getChild("expiration-date").setEndTextElementListener(new IndexedIssueListener(current, 4));
        boolean success;
        try {
            request.sendWithDefaultTimeouts(service, null);
            // Messages handled during the parse are passed as a copy to SyncTask on the io
            // executor, so this thread does not wait for their deletion.
            if (!processedMessages.isEmpty()) {
                ArrayList messages = new ArrayList<>(processedMessages);
                Executor.io.execute(new SyncTask(service, messages));
            }
            success = true;
        } catch (Throwable e) {
            Log2.logError(e);
            success = false;
        }
        // Cleared whether or not the send succeeded, since any copy has already been handed off.
        processedMessages.clear();
        boolean changed;
        // A non-empty addedItems marks the library changed, even if every item is then skipped
        // because a purchased version already exists.
        if (!addedItems.isEmpty()) {
            Collections.sort(addedItems, new ItemComparator());
            for (int index = 0; index < addedItems.size(); index++) {
                LibraryItem libraryItem = addedItems.get(index);
                Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(service, libraryItem.getCid());
                if (newspaper != null) {
                    libraryItem.publicationType = newspaper.publicationType;
                    libraryItem.schedule = newspaper.schedule;
                    libraryItem.languageSupport = newspaper.languageSupported ? 1 : 0;
                    int backgroundColor = newspaper.backgroundColor;
                    // Negative colors from the catalog are stored as 0, so -1 becomes 0.
                    if (backgroundColor <= 0) {
                        backgroundColor = 0;
                    }
                    libraryItem.backgroundColor = backgroundColor;
                }
                // issueId must have at least 12 characters, or substring throws. An item whose key
                // starts with the same 12 characters is treated as the same issue.
                LibraryItem existing = findByIssueKeyPrefix(libraryItem.issueId.substring(0, 12));
                if (existing != null) {
                    // Only an advice item is replaced by the purchased one
                    if (existing.advice) {
                        // The purchase takes over the advice row's rowId and messageId. It keeps
                        // the old message date and sent time only when they are positive, then the
                        // row is updated and the in-memory entry is swapped.
                        libraryItem.rowId = existing.rowId;
                        libraryItem.messageId = existing.messageId;
                        long messageDate = existing.messageDate;
                        if (messageDate > 0L) {
                            libraryItem.messageDate = messageDate;
                        }
                        long sentTime = existing.sentTime;
                        if (sentTime > 0L) {
                            libraryItem.sentTime = sentTime;
                        }
                        MyLibraryItemDb.updateItem(libraryItem);
                        libraryItem.refresh();
                        lock.writeLock().lock();
                        getItems().remove(existing);
                        getItems().add(libraryItem);
                        lock.writeLock().unlock();
                    }
                } else {
                    // With no version in the library yet, a new row is inserted, and its rowid
                    // becomes the item's rowId before the item is listed.
                    libraryItem.prepareForInsert();
                    libraryItem.rowId = MyLibraryItemDb.insertItem(libraryItem);
                    libraryItem.refresh();
                    lock.writeLock().lock();
                    getItems().add(libraryItem);
                    lock.writeLock().unlock();
                }
            }
            changed = true;
        } else {
            changed = false;
        }
        // Expunge matching also uses the 12-character prefix, and only items that are found mark
        // the library changed.
        if (!expungedItems.isEmpty()) {
            Collections.sort(expungedItems, new ItemComparator());
            for (int index = 0; index < expungedItems.size(); index++) {
                LibraryItem libraryItem = expungedItems.get(index);
                LibraryItem existing = findByIssueKeyPrefix(libraryItem.issueId.substring(0, 12));
                if (existing != null) {
                    // With the same full key, the local copy is withdrawn rather than removed. Any
                    // download stops, the file is deleted, bits 8 and 1 are cleared from the
                    // state, and the item is hidden. For state 13 (8 + 4 + 1), the result is 4.
                    if (existing.getIssueKey().equals(libraryItem.getIssueKey())) {
                        if (existing.isDownloading()) {
                            existing.cancelDownload();
                        }
                        existing.getFile().delete();
                        existing.state.set(existing.getStateValue() & ~8 & ~1);
                        if (!existing.isHidden()) {
                            existing.setHidden(true);
                        }
                    } else {
                        // A different key with the same prefix replaces the old item: it is
                        // deleted and the incoming one is inserted, carrying over a positive
                        // message date and sent time. The delete, insert and add all happen in one
                        // hold of the write lock.
                        long messageDate = existing.messageDate;
                        if (messageDate > 0L) {
                            libraryItem.messageDate = messageDate;
                        }
                        long sentTime = existing.sentTime;
                        if (sentTime > 0L) {
                            libraryItem.sentTime = sentTime;
                        }
                        lock.writeLock().lock();
                        try {
                            existing.delete();
                            libraryItem.rowId = MyLibraryItemDb.insertItem(libraryItem);
                            getItems().add(libraryItem);
                        } finally {
                            lock.writeLock().unlock();
                        }
                    }
                    changed = true;
                }
            }
        }
        // With premium enabled, ad bags are fetched for the active service and applied to every
        // item while the write lock is held. A failure is logged and the lock is still released.
        if (ServiceLocator.getInstance().getAppConfiguration().premium.enabled) {
            lock.writeLock().lock();
            try {
                List<AdBag> adBags = AdBagRequests.fetchAdBags(ServiceLocator.getInstance().getServiceManager().getActiveService(), getItems());
                for (LibraryItem libraryItem : getItems()) {
                    AdBag.apply(adBags, libraryItem);
                }
            } catch (Exception e) {
                Log2.logError(e);
            }
            lock.writeLock().unlock();
        }
        if (changed) {
            // Pruning gets a copy, so its own list.remove calls touch only that copy.
            pruneItems(new ArrayList<>(getItems()));
            if (!expungedItems.isEmpty()) {
                EventBus.main.post(new ReportsChangedEvent());
            }
            EventBus.main.post(new LibraryChangedEvent());
            if (!skipDownloadUpdate) {
                // Skipped when the caller asks for no download update; syncWithService never asks
                // to skip it.
                ServiceLocator.getInstance().downloadManager.notifyDownloadProgress(-1L);
            }
        }
        return success;
    }

    /**
     * usePending picks the service list: the pending items from serviceLookup, or the services
     * from the status provider.
     */
    public final void syncAll(boolean usePending) {
        if (isSyncing) {
            return;
        }
        // The flag is set before any service is read, and an empty list clears it at once.
        isSyncing = true;
        List services;
        if (usePending) {
            services = this.serviceLookup.getPendingItems();
        } else {
            services = ServiceLocator.getInstance().getStatusProvider().getServices(true);
        }
        if (services.isEmpty()) {
            isSyncing = false;
        } else {
            // SyncCallback is built with this catalog, usePending and 0, and SyncCompletedAction
            // and ErrorLogger are passed along in the final call.
            jn.o_2 observable = jn.o_2.j(services);
            SyncCallback callback = new SyncCallback(this, usePending, 0);
            jn.b_2 completable = new wn.n_2<>(observable, callback);
            SyncCompletedAction completedAction = SyncCompletedAction.INSTANCE;
            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
            completable.a(new rn.f_2(errorLogger, completedAction));
        }
    }

    /**
     * Reads every row of my_library_items, with its rowid, into new items and publishes the list
     * at the end. A null cursor returns without touching items. Column indexes are looked up once,
     * before the loop.
     */
    public final void loadItems() {
        ThreadLocal itemDateFormat = MyLibraryItemDb.dateFormat;
        Cursor cursor = DatabaseQuery.query(ServiceLocator.getInstance().databaseHelper.getReadableDatabase(), "my_library_items", new String[]{"ROWID", "*"}, null, null, null);
        if (cursor == null) {
            return;
        }
        ArrayList<LibraryItem> arrayList = new ArrayList<>();
        try {
            int columnIndex = cursor.getColumnIndex("rowid");
            int columnIndex2 = cursor.getColumnIndex("issue_id");
            int columnIndex3 = cursor.getColumnIndex("title");
            int columnIndex4 = cursor.getColumnIndex("pages_count");
            int columnIndex5 = cursor.getColumnIndex("enable_smart");
            int columnIndex6 = cursor.getColumnIndex("parent_name");
            int columnIndex7 = cursor.getColumnIndex("country");
            int columnIndex8 = cursor.getColumnIndex("language");
            int columnIndex9 = cursor.getColumnIndex("state");
            int columnIndex10 = cursor.getColumnIndex("license_urls");
            int columnIndex11 = cursor.getColumnIndex("current_page_number");
            int columnIndex12 = cursor.getColumnIndex("certificate");
            int columnIndex13 = cursor.getColumnIndex("advice");
            int columnIndex14 = cursor.getColumnIndex("is_right_to_left");
            int columnIndex15 = cursor.getColumnIndex("message_id");
            int columnIndex16 = cursor.getColumnIndex("download_date");
            int columnIndex17 = cursor.getColumnIndex("expiration_date");
            int columnIndex18 = cursor.getColumnIndex("prevent_cleanup");
            int columnIndex19 = cursor.getColumnIndex("service_name");
            int columnIndex20 = cursor.getColumnIndex("layout_version");
            int columnIndex21 = cursor.getColumnIndex("language_support");
            int columnIndex22 = cursor.getColumnIndex("sound_disabled");
            int columnIndex23 = cursor.getColumnIndex("is_opened");
            int columnIndex24 = cursor.getColumnIndex("is_smartflow_disabled");
            int columnIndex25 = cursor.getColumnIndex("is_bookmarks_restricted");
            int columnIndex26 = cursor.getColumnIndex("is_page_printing_disabled");
            int columnIndex27 = cursor.getColumnIndex("is_article_printing_disabled");
            int columnIndex28 = cursor.getColumnIndex("is_comments_disabled");
            int columnIndex29 = cursor.getColumnIndex("is_article_email_sharing_disabled");
            int columnIndex30 = cursor.getColumnIndex("is_diggit_disabled");
            int columnIndex31 = cursor.getColumnIndex("is_delicious_disabled");
            int columnIndex32 = cursor.getColumnIndex("is_facebook_disabled");
            int columnIndex33 = cursor.getColumnIndex("is_twitter_disabled");
            int columnIndex34 = cursor.getColumnIndex("is_livejournal_disabled");
            int columnIndex35 = cursor.getColumnIndex("is_wordpress_disabled");
            int columnIndex36 = cursor.getColumnIndex("is_evernote_disabled");
            int columnIndex37 = cursor.getColumnIndex("is_instapaper_disabled");
            int columnIndex38 = cursor.getColumnIndex("is_onenote_disabled");
            int columnIndex39 = cursor.getColumnIndex("is_translation_disabled");
            int columnIndex40 = cursor.getColumnIndex("is_translation_disabled_by_publisher");
            int columnIndex41 = cursor.getColumnIndex("is_copy_article_disabled");
            int columnIndex42 = cursor.getColumnIndex("is_vote_disabled");
            int columnIndex43 = cursor.getColumnIndex("enc_type");
            int columnIndex44 = cursor.getColumnIndex("supplement_name");
            int columnIndex45 = cursor.getColumnIndex("parent_cid");
            int columnIndex46 = cursor.getColumnIndex("background_color");
            int columnIndex47 = cursor.getColumnIndex("width");
            int columnIndex48 = cursor.getColumnIndex("height");
            int columnIndex49 = cursor.getColumnIndex("message_date");
            int columnIndex50 = cursor.getColumnIndex("expunge_version");
            int columnIndex51 = cursor.getColumnIndex("sent_time");
            int columnIndex52 = cursor.getColumnIndex("mylibrary_type");
            int columnIndex53 = cursor.getColumnIndex("base_dir");
            int columnIndex54 = cursor.getColumnIndex("schedule");
            int columnIndex55 = cursor.getColumnIndex("disable_feature1");
            int columnIndex56 = cursor.getColumnIndex("additional_raw_data");
            int columnIndex57 = cursor.getColumnIndex("is_sample_content");
            int columnIndex58 = cursor.getColumnIndex("renew_error");
            while (cursor.moveToNext()) {
                // mylibrary_type is an ordinal into PublicationType and picks the subclass.
                // Document and Book items are built from additional_raw_data, and all others are
                // plain MyLibraryItem.
                Newspaper.PublicationType type = Newspaper.PublicationType.values()[cursor.getInt(columnIndex52)];
                LibraryItem libraryItem;
                if (type == Newspaper.PublicationType.Document) {
                    libraryItem = new DocumentPublication(cursor.getString(columnIndex56));
                } else if (type == Newspaper.PublicationType.Book) {
                    libraryItem = new BookPublication(cursor.getString(columnIndex56));
                } else {
                    libraryItem = new MyLibraryItem();
                }
                libraryItem.rowId = cursor.getLong(columnIndex);
                libraryItem.issueId = cursor.getString(columnIndex2);
                // The row keeps the issue id alone; its cid and date are read back from it.
                com.evsanor.pressreader.android.mylibrary.NewspaperInfo issue = com.evsanor.pressreader.android.mylibrary.NewspaperInfo.create(libraryItem.issueId);
                libraryItem.cid = issue.cid;
                libraryItem.date = issue.issueDate;
                libraryItem.title = cursor.getString(columnIndex3);
                libraryItem.pagesCount = cursor.getInt(columnIndex4);
                libraryItem.smartEnabled = cursor.getInt(columnIndex5) == 1;
                libraryItem.parentName = cursor.getString(columnIndex6);
                libraryItem.country = cursor.getString(columnIndex7);
                libraryItem.language = cursor.getString(columnIndex8);
                libraryItem.state = new AtomicInteger(cursor.getInt(columnIndex9));
                String string = cursor.getString(columnIndex10);
                if (!TextUtils.isEmpty(string)) {
                    // license_urls is newline-separated, and empty pieces are skipped, so a value
                    // with a blank line between two urls yields two entries.
                    for (String str : string.split("\n")) {
                        if (!TextUtils.isEmpty(str)) {
                            libraryItem.licenseUrls.add(str);
                        }
                    }
                }
                libraryItem.currentPageNumber = cursor.getInt(columnIndex11);
                libraryItem.certificate = cursor.getString(columnIndex12);
                // The last open time comes from the stats table, not from this row.
                libraryItem.lastOpenTime = MyLibraryStatsDb.getOpenTime(libraryItem.issueId);
                libraryItem.advice = cursor.getInt(columnIndex13) == 1;
                libraryItem.rightToLeft = cursor.getInt(columnIndex14) == 1;
                libraryItem.messageId = cursor.getLong(columnIndex15);
                libraryItem.sentTime = cursor.getLong(columnIndex51);
                // A date that fails to parse is logged and leaves the field unset, and loading
                // goes on. The download date uses the per-thread format held in a ThreadLocal.
                try {
                    String string2 = cursor.getString(columnIndex16);
                    if (!TextUtils.isEmpty(string2)) {
                        libraryItem.downloadDate = ((SimpleDateFormat) MyLibraryItemDb.dateFormat.get()).parse(string2);
                    }
                } catch (Exception e) {
                    Log2.logError(e);
                }
                try {
                    String string3 = cursor.getString(columnIndex17);
                    if (!TextUtils.isEmpty(string3)) {
                        libraryItem.expirationDate = MyLibraryItemDb.expirationDateFormat.parse(string3);
                    }
                } catch (Exception e2) {
                    Log2.logError(e2);
                }
                libraryItem.preventCleanup = cursor.getInt(columnIndex18) == 1;
                libraryItem.serviceName = cursor.getString(columnIndex19);
                // These numeric fields are stored as text. A null or non-numeric value makes
                // parseInt throw NumberFormatException, which is logged and leaves the field at
                // its prior value.
                try {
                    libraryItem.soundDisabled = Integer.parseInt(cursor.getString(columnIndex22));
                } catch (NumberFormatException e3) {
                    Log2.logError(e3);
                }
                try {
                    libraryItem.languageSupport = Integer.parseInt(cursor.getString(columnIndex21));
                } catch (NumberFormatException e4) {
                    Log2.logError(e4);
                }
                try {
                    libraryItem.backgroundColor = Integer.parseInt(cursor.getString(columnIndex46));
                } catch (NumberFormatException e5) {
                    Log2.logError(e5);
                }
                try {
                    libraryItem.layoutVersion = Integer.parseInt(cursor.getString(columnIndex20));
                } catch (NumberFormatException e6) {
                    Log2.logError(e6);
                    // An unparseable layout version becomes 1 for smart-enabled items.
                    if (libraryItem.smartEnabled) {
                        libraryItem.layoutVersion = 1;
                    }
                }
                libraryItem.expungeVersion = cursor.getString(columnIndex50);
                // An empty or null expunge version becomes "0".
                if (TextUtils.isEmpty(libraryItem.expungeVersion)) {
                    libraryItem.expungeVersion = "0";
                }
                libraryItem.opened = cursor.getInt(columnIndex23) == 1;
                libraryItem.smartflowDisabled = cursor.getInt(columnIndex24) == 1;
                libraryItem.bookmarksRestricted = cursor.getInt(columnIndex25) == 1;
                libraryItem.pagePrintingDisabled = cursor.getInt(columnIndex26) == 1;
                libraryItem.articlePrintingDisabled = cursor.getInt(columnIndex27) == 1;
                libraryItem.commentsDisabled = cursor.getInt(columnIndex28) == 1;
                libraryItem.articleEmailSharingDisabled = cursor.getInt(columnIndex29) == 1;
                libraryItem.diggitDisabled = cursor.getInt(columnIndex30) == 1;
                libraryItem.deliciousDisabled = cursor.getInt(columnIndex31) == 1;
                libraryItem.facebookDisabled = cursor.getInt(columnIndex32) == 1;
                libraryItem.twitterDisabled = cursor.getInt(columnIndex33) == 1;
                libraryItem.livejournalDisabled = cursor.getInt(columnIndex34) == 1;
                libraryItem.wordpressDisabled = cursor.getInt(columnIndex35) == 1;
                libraryItem.evernoteDisabled = cursor.getInt(columnIndex36) == 1;
                libraryItem.instapaperDisabled = cursor.getInt(columnIndex37) == 1;
                libraryItem.onenoteDisabled = cursor.getInt(columnIndex38) == 1;
                libraryItem.translationDisabled = cursor.getInt(columnIndex39) == 1;
                libraryItem.translationDisabledByPublisher = cursor.getInt(columnIndex40) == 1;
                libraryItem.copyArticleDisabled = cursor.getInt(columnIndex41) == 1;
                libraryItem.voteDisabled = cursor.getInt(columnIndex42) == 1;
                libraryItem.encType = cursor.getInt(columnIndex43);
                libraryItem.supplementName = cursor.getString(columnIndex44);
                libraryItem.parentCid = cursor.getString(columnIndex45);
                libraryItem.disableFeature1 = cursor.getInt(columnIndex55);
                libraryItem.additionalRawData = cursor.getString(columnIndex56);
                // width and height are read only when those columns exist in the table.
                if (columnIndex47 >= 0) {
                    libraryItem.width = cursor.getInt(columnIndex47);
                }
                if (columnIndex48 >= 0) {
                    libraryItem.height = cursor.getInt(columnIndex48);
                }
                libraryItem.messageDate = cursor.getLong(columnIndex49);
                // A missing or null type column falls back to the catalog newspaper for the cid. A
                // NullPointerException during that lookup is logged, and the type becomes
                // Newspaper.
                if (columnIndex52 >= 0 && !cursor.isNull(columnIndex52)) {
                    libraryItem.publicationType = Newspaper.PublicationType.values()[cursor.getInt(columnIndex52)];
                } else {
                    try {
                        Newspaper findNewspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, libraryItem.getCid());
                        if (findNewspaper != null) {
                            libraryItem.publicationType = findNewspaper.publicationType;
                        }
                    } catch (NullPointerException e7) {
                        Log2.logError(e7);
                        libraryItem.publicationType = Newspaper.PublicationType.Newspaper;
                    }
                }
                String string4 = cursor.getString(columnIndex53);
                libraryItem.baseDir = TextUtils.isEmpty(string4) ? null : new File(string4);
                libraryItem.setPage(0, false);
                libraryItem.schedule = cursor.getString(columnIndex54);
                // Missing dimensions are taken from the issue's page size and written back, so
                // later loads read them from the row.
                if (libraryItem.getWidth() <= 0 || libraryItem.getHeight() <= 0) {
                    ExpungeRect loadPageSize = IssuePage.loadPageSize(libraryItem);
                    if (loadPageSize != null) {
                        libraryItem.width = loadPageSize.width;
                        libraryItem.height = loadPageSize.height;
                        MyLibraryItemDb.updateDimensions(libraryItem);
                    }
                }
                libraryItem.sampleContent = cursor.getInt(columnIndex57) == 1;
                libraryItem.renewError = cursor.getInt(columnIndex58) == 1;
                arrayList.add(libraryItem);
            }
        } finally {
            cursor.close();
        }
        // Published before the backfill below, so the items are visible while their language
        // support and color are still being filled.
        this.items = arrayList;
        for (LibraryItem libraryItem2 : arrayList) {
            // A value of -1 in either field marks it unknown; both fields are then refilled from
            // the catalog newspaper and the row is updated. With no newspaper found, the values
            // stay -1.
            if (libraryItem2.languageSupport != -1 && libraryItem2.backgroundColor != -1) {
                continue;
            }
            Newspaper findNewspaper2 = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, libraryItem2.getCid());
            if (findNewspaper2 != null) {
                libraryItem2.languageSupport = findNewspaper2.languageSupported ? 1 : 0;
                int backgroundColor = findNewspaper2.backgroundColor;
                if (backgroundColor <= 0) {
                    backgroundColor = 0;
                }
                libraryItem2.backgroundColor = backgroundColor;
                MyLibraryItemDb.updateItem(libraryItem2);
            }
        }
    }

    /**
     * Mirror of addItem: before the list is loaded, nothing is removed, but the event is always
     * posted.
     */
    public final void removeItem(LibraryItem libraryItem) {
        lock.writeLock().lock();
        try {
            ArrayList<LibraryItem> arrayList = this.items;
            if (arrayList != null) {
                arrayList.remove(libraryItem);
            }
        } finally {
            lock.writeLock().unlock();
        }
        EventBus.main.post(new LibraryChangedEvent());
    }

    /**
     * Starts a sync with fresh empty added and expunged lists and with the download update
     * enabled.
     */
    public final synchronized boolean syncWithService(Service service) {
        return syncMessages(service, new ArrayList<>(), new ArrayList<>(), false);
    }

    /** The library's issue of cid on date, or null. */
    public final LibraryItem findIssue(String cid, Date date) {
        // Delegates, so the same prefix rule and the same null cases apply.
        return findByCidAndDate(cid, date);
    }

    /** The library's issue by its id, as the reader opens it; null when the library has none. */
    public final MyLibraryItem getItem(String issueId) {
        // Exact, case-sensitive id match on items that are MyLibraryItem instances only. A
        // snapshot is scanned, so no lock is held during the loop.
        for (LibraryItem item : getItemsSnapshot()) {
            if (item instanceof MyLibraryItem && item.getIssueId() != null && item.getIssueId().equals(issueId)) {
                return (MyLibraryItem) item;
            }
        }
        return null;
    }
}
