package app.library;

import app.catalog.Newspaper;
import app.issue.IssueData;
import app.issue.LoadRequest;
import app.issue.SourceType;
import app.pageset.ArticleSource2;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import library.DownloadState;

/**
 * One issue in the user's library: its catalog data, the rights the publisher gives on it, where
 * it is stored and how far its download has come. The state bits: 1 downloading, 2 downloaded,
 * 4 paused, 8 scheduled.
 */
public class LibraryItem extends app.model.RadioPublication implements app.model.PublicationItem {

    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_SCHEDULED = 8;

    /** A publication to the views that take one (the library's rows); its getters read the item's own fields. */
    public LibraryItem() {
        super(null, null, null);
    }

    public long id;
    public long rowId;
    public String issueId;
    public String cid;
    /** The plastic-bag ad shown over this issue, if any. */
    public qc.AdBag adBag;
    public String sourceId;
    public String parentCid;
    public String parentName;
    public String supplementName;
    public String title;
    public String subtitle;
    public String name;
    public String subject;
    public String serviceName;
    public String country;
    public String language;
    public String schedule;
    public String certificate;
    public String expungeVersion;
    public String additionalRawData;
    public String externalId;
    public String storagePath;
    public String mid;
    public SourceType source;
    public File baseDir;
    public Date date;
    public Date downloadDate;
    public Date expirationDate;
    public Date availableUntil;
    public long messageId;
    public long messageDate;
    public long sentTime;
    public long lastOpenTime;
    public long statsKey;
    public Newspaper.PublicationType publicationType;
    public AtomicInteger state = new AtomicInteger();
    public DownloadState downloadState;
    public Object downloadInfo;
    public IssueData issueData;
    public LoadRequest layout;
    public LoadRequest loadRequest;
    public ArticleSource2 pageSetInfo;
    public List<String> licenseUrls = new ArrayList<>();
    public SmartLayout smartLayout;
    /** Shows this item; refreshed when the item's data changes. */
    public Adapter adapter;
    public ChangeListener changeListener;
    public DownloadListener downloadListener;

    public int width;
    public int height;
    public int size;
    public int pageCount;
    public int pagesCount;
    public int currentPage;
    public int currentPageNumber;
    public int pageIndex;
    public int pageNumber;
    public int layoutVersion;
    public int languageSupport;
    public int soundDisabled;
    public int encType;
    public int disableFeature1;
    public int backgroundColor;
    public int typeFlags;
    public String serializedData;

    public boolean opened;
    /** Set when the user asked to be told once the download ends; cleared after the notice. */
    public boolean notifyWhenDownloaded;
    public boolean pendingDownloadNotice;
    /** Percent of the download done, 0 to 100. */
    public int downloadProgress;
    public boolean advice;
    public boolean rightToLeft;
    public boolean smartEnabled;
    public boolean enableSmart;
    public boolean smartflowDisabled;
    public boolean smartFlowDisabled;
    public boolean smartFlowRestricted;
    public boolean preventCleanup;
    public boolean sampleContent;
    public boolean renewError;
    public boolean excludedFromLimits;
    public boolean ignoreNetworkRestrictions;
    public boolean dataAccessConfirmed;
    public boolean locked;
    public boolean restricted;
    public boolean lockPending;
    public boolean hasPreview;
    public boolean isAdult;
    public boolean isArchived;
    public boolean isDeleted;
    public boolean isDownloaded;
    public boolean isExpired;
    public boolean isFavorite;
    public boolean isFree;
    public boolean isHidden;
    public boolean isHighlighted;
    public boolean isLocked;
    public boolean isOffline;
    public boolean isPrivate;
    public boolean isPurchased;
    public boolean isReadOnly;
    public boolean isRestricted;
    public boolean isSample;
    public boolean isSupplement;

    public boolean bookmarksRestricted;
    public boolean pagePrintingDisabled;
    public boolean articlePrintingDisabled;
    public boolean commentsDisabled;
    public boolean articleEmailSharingDisabled;
    public boolean diggitDisabled;
    public boolean deliciousDisabled;
    public boolean facebookDisabled;
    public boolean twitterDisabled;
    public boolean livejournalDisabled;
    public boolean wordpressDisabled;
    public boolean evernoteDisabled;
    public boolean instapaperDisabled;
    public boolean onenoteDisabled;
    public boolean translationDisabled;
    public boolean translationDisabledByPublisher;
    public boolean copyArticleDisabled;
    public boolean voteDisabled;

    public String getId() {
        return issueId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The edition (supplement) the item is, or "" for the main edition. */
    public String getEditionLabel() {
        return supplementName != null ? supplementName : "";
    }

    public int getIssueVersion() {
        return layoutVersion;
    }

    /** The address of the item's cover preview; an issue has none of its own (a book's comes from its Book). */
    public String getPreviewUrl() {
        return null;
    }

    /** The issue date as shown to the reader, or "" without a date. */
    public String getIssueLabel() {
        return date != null ? java.text.DateFormat.getDateInstance().format(date) : "";
    }

    /** Where what is read in the item comes from: the issue. */
    public SourceType getSourceType() {
        return getIssue();
    }

    /** The issue this item holds, named by its issue key. */
    public SourceType getIssue() {
        return new SourceType(getIssueKey(), title);
    }

    public SmartLayout getSmartLayout() {
        return smartLayout;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public Date getIssueDate() {
        return date;
    }

    /** The issue date as the library database writes it (yyyy-MM-dd). */
    public String getIssueDateString() {
        return ((java.text.SimpleDateFormat) library.db.MyLibraryItemDb.dateFormat.get()).format(date);
    }

    /** The issue date in the given pattern and locale. */
    public String getIssueDateString(String pattern, java.util.Locale locale) {
        return new java.text.SimpleDateFormat(pattern, locale).format(date);
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    /** The first page's image at the given width, from the image server. */
    public String getImageUrl(int width) {
        return app.catalog3.ImageUrls.thumbnailHosts.get(0) + "?file=" + getIssueKey() + "&page=1&width=" + width;
    }

    /** The first page's thumbnail, 140 wide. */
    public String getThumbnailUrl() {
        return getImageUrl(140);
    }

    /** The cid and the issue date, the key that names one issue of a publication. */
    public String getIssueKey() {
        return cid + (date != null ? new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(date) : "");
    }

    public Long getMessageId() {
        return messageId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The issue's message gives pageCount, the library's row pagesCount. */
    public int getPagesCount() {
        return pageCount > 0 ? pageCount : pagesCount;
    }

    public int getState() {
        return state.get();
    }

    public int getStateValue() {
        return state.get();
    }

    public SourceType getSource() {
        return source;
    }

    public String getMid() {
        return mid;
    }

    public Newspaper getPublication() {
        return Newspaper.fromLibraryItem(this);
    }

    public File getFile() {
        return getFile(false);
    }

    /**
     * The issue's file under baseDir, else under its storage path, else in the default data folder where
     * downloads go; the download file is the same path with a .tmp suffix.
     */
    public File getFile(boolean createDir) {
        File dir = baseDir != null ? baseDir : storagePath != null ? new File(storagePath) : holder.StorageUtils.getDefaultStorage(true);
        if (createDir) {
            dir.mkdirs();
        }
        return new File(dir, issueId);
    }

    public File getDownloadFile(boolean createDir) {
        File file = getFile(createDir);
        return new File(file.getPath() + ".tmp");
    }

    public File getLogoFile() {
        return new File(baseDir, "logo");
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public boolean isSmartFlowDisabled() {
        return smartFlowDisabled || smartflowDisabled;
    }

    public boolean isRadioSupported() {
        return !smartFlowDisabled && !smartflowDisabled && soundDisabled == 0;
    }

    public boolean isTimeLimited() {
        return expirationDate != null;
    }

    public boolean isLimited() {
        return availableUntil != null;
    }

    public boolean isDownloading() {
        return (state.get() & STATE_DOWNLOADING) != 0;
    }

    public boolean isDownloadComplete() {
        return (state.get() & STATE_DOWNLOADED) != 0;
    }

    public boolean isPaused() {
        return (state.get() & STATE_PAUSED) != 0;
    }

    public boolean isDownloadScheduled() {
        return (state.get() & STATE_SCHEDULED) != 0;
    }

    public boolean isReady() {
        return isDownloadComplete() && !locked && !lockPending;
    }

    public boolean isDownloadable() {
        return !isDownloadComplete() && !isDownloading() && !isLocked;
    }

    /** The page the reader shows (currentPage, which it reads), kept as the stored page number and the page that KYM reports read (pageNumber) too. */
    public void setCurrentPage(int page) {
        currentPage = page;
        currentPageNumber = page;
        pageNumber = page;
    }

    public void setPage(int page, boolean opened) {
        currentPageNumber = page;
        if (opened) {
            this.opened = true;
        }
    }

    public void startDownload() {
        startDownloading(false);
    }

    public void startDownloading(boolean ignoreNetworkRestrictions) {
        this.ignoreNetworkRestrictions = ignoreNetworkRestrictions;
        state.set((state.get() | STATE_SCHEDULED) & ~STATE_PAUSED);
    }

    /** The download begins: the issue's files are fetched on the app's one background thread, so issues download one at a time. */
    public void beginDownload() {
        state.set((state.get() | STATE_DOWNLOADING) & ~STATE_SCHEDULED);
        app.model.Executor.background.execute(this::download);
    }

    public void resumeDownloading() {
        state.set((state.get() | STATE_DOWNLOADING) & ~STATE_PAUSED);
        app.model.Executor.background.execute(this::download);
    }

    /** Set while the issue's pages are fetched, so that a resume doesn't start a second fetch. */
    private final java.util.concurrent.atomic.AtomicBoolean fetching = new java.util.concurrent.atomic.AtomicBoolean();

    /**
     * The issue's file fetch: each page's image, from the service's image server, into the issue's folder as
     * p<N>_bg.jpg (the page backgrounds that the reader cuts into tiles), each page told to the issue's document, the
     * listener and the app's download manager as it arrives; then the issue is downloaded and stored so. A download
     * stopped or paused meanwhile ends there, and a page that can't be had stops it.
     */
    void download() {
        if (!fetching.compareAndSet(false, true)) {
            return;
        }
        com.evsanor.pressreader.android.core.Service service = app.core.ServiceLocator.getInstance().getServiceManager().getService(getServiceName());
        File folder = getFile(true);
        folder.mkdirs();
        String images = app.catalog3.ImageUrls.getImagesUrl(service).f();
        int pages = getPagesCount();
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        for (int page = 1; page <= pages && isDownloading(); page++) {
            File file = new File(folder, "p" + page + "_bg.jpg");
            if (!file.exists() && !app.catalog3.ServiceRequest.downloadFile(service, app.issue.ImageUrlBuilder.build(images, getIssueKey()) + "&page=" + page, file)) {
                stopDownloading();
            } else {
                downloadProgress = page * 100 / pages;
                IssueData document = issueData;
                if (document != null) {
                    model.Page arrived = document.getPage(page);
                    main.post(() -> document.pageDownloads.onNext(arrived));
                }
                downloadChanged();
            }
        }
        if (finishDownload()) {
            downloadProgress = 100;
            library.db.MyLibraryItemDb.updateState(rowId, state.get());
            app.core.ServiceLocator.getInstance().notificationManager.trackDownloadCompleted(this);
        }
        fetching.set(false);
        downloadChanged();
        main.post(services.DownloadEvents::notifyChanged);
    }

    private boolean finishDownload() {
        int s;
        do {
            s = state.get();
            if ((s & STATE_DOWNLOADING) == 0) {
                return false;
            }
        } while (!state.compareAndSet(s, (s | STATE_DOWNLOADED) & ~STATE_DOWNLOADING));
        return true;
    }

    private void downloadChanged() {
        if (downloadListener != null) {
            downloadListener.onDownloadStateChanged(this);
        }
        app.core.ServiceLocator.getInstance().downloadManager.notifyDownloadProgress(rowId);
    }

    public void suspendDownloading() {
        state.set((state.get() | STATE_PAUSED) & ~STATE_DOWNLOADING);
    }

    public void stopDownloading() {
        state.set(state.get() & ~(STATE_DOWNLOADING | STATE_SCHEDULED | STATE_PAUSED));
    }

    public void cancelDownload() {
        stopDownloading();
        getDownloadFile(false).delete();
    }

    public void resetDownload() {
        state.set(state.get() & ~(STATE_DOWNLOADING | STATE_DOWNLOADED | STATE_SCHEDULED | STATE_PAUSED));
        downloadInfo = null;
    }

    /** A new item starts closed at its first page, with no row yet. */
    public void prepareForInsert() {
        rowId = 0;
        opened = false;
        currentPageNumber = 0;
        downloadDate = new Date();
    }

    /** Reloads the issue's data from its files. */
    public void refresh() {
        if (issueData != null) {
            issueData.refresh();
        }
    }

    /** Deletes the item: its download and file, then takes it out of the library. */
    public void delete() {
        stopDownloading();
        isDeleted = true;
        File folder = getFile(false);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        folder.delete();
        remove();
    }

    /** Takes the item out of the library: its pages, its row and its place in the catalog, whose screen follows. */
    public void remove() {
        storage.LocalDatabase.deletePages(this);
        library.db.MyLibraryItemDb.deleteItem(this);
        app.core.ServiceLocator.getInstance().getIssueService().removeItem(this);
    }

    /** The issue's smart (text) layout: its language and version. */
    public static class SmartLayout {
        public String language;
        public int smartVersion;

        public int getSmartVersion() {
            return smartVersion;
        }
    }

    public interface Adapter {
        void refresh();
    }

    public interface ChangeListener {
        void notifyChanged();
    }

    /** Told when the item's download state changes. */
    public interface DownloadListener {
        void onDownloadStateChanged(LibraryItem item);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
