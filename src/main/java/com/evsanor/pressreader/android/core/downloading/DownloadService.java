/*
 * Runs a bound Android service that starts, resumes, suspends and cancels library item downloads,
 * and takes requests from clients as Messages through a Messenger whose binder onBind returns.
 * onCreate subscribes to library changes, download events and connectivity changes, and each of
 * these feeds back into startDownloads or a listener built on this service. startDownloads chooses
 * between a forced bulk start and a bulk cancel. Every DownloadRequest is carried out on
 * Executor.background, so the actual work happens after the calling method has returned. onDestroy
 * cancels all downloads, then disposes the subscriptions and removes the connectivity listener
 * that onCreate added.
 */
package com.evsanor.pressreader.android.core.downloading;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import actions.ActionListener;

import activation.ErrorConsumer;

import app.books.BookPublication;

import app.core.ServiceLocator;

import app.dispatch2.ErrorLogger;
import app.dispatch2.HomeLoadListener;

import bus.EventBus;

import app.model.ConnectivityMonitor;
import app.model.Executor;
import app.model.NetworkUtils;

import app.library.LibraryItem;
import app.library.MyLibraryCatalog;

import app.notify.DownloadController;
import app.notify.DownloadEventHandler;
import app.notify.DownloadNotifier;
import app.notify.DownloadStateListener;

import sorting.ItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadService extends Service {

    public static final int DEFAULT_ARG = 0;

    /**
     * Messengers added by message 1 and removed by message 2; each add and remove holds the list's
     * own lock.
     */
    public final ArrayList<Messenger> clients = new ArrayList<>();
    public DownloadNotifier updater = new DownloadNotifier();
    public final Messenger messenger = new Messenger(new DownloadService.IncomingHandler());
    public DownloadController downloadController;
    public mn.a_2 subscriptions;
    public DownloadStateListener connectivityListener;

    public final  class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Codes 3 and 4 take the item row id from arg1, which is widened from int to long by
            // DownloadRequest.forItem.
            switch (msg.what) {
                case 1: // register a client
                    synchronized (clients) {
                        clients.add(msg.replyTo);
                    }
                    break;
                case 2: // unregister a client
                    synchronized (clients) {
                        clients.remove(msg.replyTo);
                    }
                    break;
                case 3: { // download a single item
                    DownloadRequest request = DownloadRequest.forItem(msg.arg1);
                    startDownloading(request, false);
                    break;
                }
                case 4: { // cancel a single item
                    DownloadRequest request = DownloadRequest.forItem(msg.arg1);
                    cancelDownloading(request);
                    break;
                }
                default:
                    // Any other code goes to Handler's default handling.
                    super.handleMessage(msg);
            }
        }
    }

    @Override
    public void onCreate() {
        ot.a_2.a_3 log = ot.a_2.a;
        log.o("DownloadService");
        log.a("onCreate");

        downloadController = new DownloadController();

        subscriptions = new mn.a_2();
        // A library change re-runs the start or cancel decision with the current connectivity, and
        // is delivered on the main thread.
        subscriptions.b(EventBus.instance.listen(MyLibraryCatalog.LibraryChangedEvent.class)
                .j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .l(re -> startDownloads(NetworkUtils.isConnected()), ErrorLogger.INSTANCE));
        subscriptions.b(EventBus.instance.listen(DownloadEventHandler.class)
                .j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .l(new HomeLoadListener(this, 11), ErrorConsumer.LOG));
        // A connectivity change passes its new state straight to startDownloads instead of
        // querying NetworkUtils again.
        subscriptions.b(NetworkUtils.observeConnectivity(isConnected -> startDownloads(isConnected)));

        connectivityListener = new DownloadStateListener(this, 0);
        ConnectivityMonitor.addListener(connectivityListener);

        // Runs the decision once at creation, so downloads begin without waiting for the first
        // event.
        startDownloads(NetworkUtils.isConnected());
    }

    @Override
    public void onDestroy() {
        // Because the cancel is queued on the background executor, it may finish after onDestroy
        // has returned.
        cancelDownloading(DownloadRequest.forAllItems());

        subscriptions.d();

        ConnectivityMonitor.removeListener(connectivityListener);

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * Starts all items with force=true only when connected and either auto-download is on or
     * ConnectivityMonitor is both enabled and available; for example, connected with auto-download
     * off and the monitor unavailable cancels all items instead.
     */
    public void startDownloads(boolean isConnect) {
        if (isConnect && (ServiceLocator.getInstance().getReaderConfig().isAutoDownloadEnabled()
                || (ConnectivityMonitor.enabled && ConnectivityMonitor.available))) {
            DownloadRequest request = DownloadRequest.forAllItems();
            startDownloading(request, true);
        } else {
            DownloadRequest request = DownloadRequest.forAllItems();
            cancelDownloading(request);
        }
    }

    /**
     * The bulk path passes force on to each item, while the single-item path hands the item to
     * downloadController and does not use force.
     */
    public void startDownloading(DownloadRequest request, boolean force) {
        Executor.background.execute(() -> {
            ot.a_2.a_3 log = ot.a_2.a;
            log.o("DownloadService");
            log.a("startDownloading " + (request.allItems ? "All items" : request.itemId));

            if (request.allItems) {
                List<LibraryItem> items = ServiceLocator.getInstance().getIssueService().getItemsSnapshot();
                Collections.sort(items, new ItemComparator());
                for (LibraryItem item : items) {
                    // A null item yields true here, because instanceof is false for null; the null
                    // test on the next line then skips it before any method is called on it.
                    boolean isBookLoaded = !(item instanceof BookPublication) || ((BookPublication) item).license != null;
                    if (item == null || item.isDownloadComplete() || !isBookLoaded) {
                        continue;
                    }
                    // Items that the current network does not permit are suspended rather than
                    // started, unless they are flagged to ignore network restrictions.
                    if (!isNetworkAllowed() && !item.ignoreNetworkRestrictions) {
                        item.suspendDownloading();
                        continue;
                    }
                    if (item.isPaused()) {
                        item.resumeDownloading();
                    } else {
                        item.startDownloading(force);
                    }
                }
            } else {
                LibraryItem item =
                        ServiceLocator.getInstance().getIssueService().findByRowId(request.itemId);
                // If the item is missing or the network is not permitted, the request is dropped
                // and the item's state is not changed.
                if (item != null && (isNetworkAllowed() || item.ignoreNetworkRestrictions)) {
                    item.setDownloadListener(new ActionListener(DownloadService.this, item, 3));
                    // When a storage path is set but its file no longer exists, the item is
                    // cancelled (through another queued task) and suspended instead of enqueued.
                    if (item.storagePath != null && !item.getFile(true).exists()) {
                        cancelDownloading(DownloadRequest.forItem(item.rowId));
                        item.suspendDownloading();
                    } else {
                        downloadController.enqueue(item);
                    }
                }
            }
        });
    }

    public void cancelDownloading(DownloadRequest request) {
        Executor.background.execute(() -> {
            if (request.allItems) {
                for (LibraryItem item : ServiceLocator.getInstance().getIssueService().getItemsSnapshot()) {
                    // Items that canDownloadItem accepts are suspended, except those that ignore
                    // network restrictions; every other item is stopped.
                    if (canDownloadItem(DownloadService.this, item)) {
                        if (!item.ignoreNetworkRestrictions) {
                            item.suspendDownloading();
                        }
                    } else {
                        item.stopDownloading();
                    }
                }
            } else {
                MyLibraryCatalog catalog = ServiceLocator.getInstance().getIssueService();
                LibraryItem item = null;
                // look the item up under the catalog's read lock
                MyLibraryCatalog.lock.readLock().lock();
                try {
                    // Linear scan by rowId; item stays null when no entry matches.
                    for (LibraryItem candidate : catalog.getItems()) {
                        if (candidate.rowId == request.itemId) {
                            item = candidate;
                            break;
                        }
                    }
                } finally {
                    MyLibraryCatalog.lock.readLock().unlock();
                }
                if (item != null) {
                    item.stopDownloading();
                }
                // Books are cancelled in the controller by cid, and every other case, including an
                // item that was not found, is cancelled by the requested id.
                if (item instanceof BookPublication) {
                    downloadController.cancelByCid(item.getCid());
                } else {
                    downloadController.cancelById(request.itemId);
                }
            }
            // Runs after either branch, so progress is refreshed even when no item matched.
            updater.updateDownloadProgress(getBaseContext());
        });
    }

    /**
     * True only when the network cannot be used (disconnected, or Wi-Fi-only while off Wi-Fi) and
     * the item is scheduled but not complete; for example, connected on Wi-Fi gives false for
     * every item.
     */
    public static boolean canDownloadItem(DownloadService service, LibraryItem item) {
        return !((NetworkUtils.isConnected() && isNetworkAllowed()) || item.isDownloadComplete() || !item.isDownloadScheduled());
    }

    /**
     * Mobile data counts as permitted unless the Wi-Fi-only setting is on; with that setting on,
     * only an active Wi-Fi connection returns true.
     */
    public static boolean isNetworkAllowed() {
        boolean allowedDownloadingOnMobile = !ServiceLocator.getInstance().getReaderConfig().isWifiOnlyDownload() || NetworkUtils.isWifiConnected();
        return allowedDownloadingOnMobile;
    }

    /**
     * Immutable request for either one item by row id or all items.
     */
    public static final class DownloadRequest {
        public final long itemId;
        public final boolean allItems;

        public DownloadRequest(long itemId, boolean allItems) {
            this.itemId = itemId;
            this.allItems = allItems;
        }

        public static DownloadRequest forAllItems() {
            // When allItems is true, both consumers branch on it first and never read itemId.
            return new DownloadRequest(Integer.MIN_VALUE, true);
        }

        public static DownloadRequest forItem(long itemId) {
            return new DownloadRequest(itemId, false);
        }
    }
}
