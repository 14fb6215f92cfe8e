package app.library;

/** An item in the user's library, as the reader opens it. */
public class MyLibraryItem extends LibraryItem implements Cloneable {
    public java.util.Date issueDate;

    {
        // The reader's pages are 1-based: a new item opens on the first page.
        currentPage = 1;
    }

    public String password;
    public java.io.File folder;
    public boolean isNew;
    public boolean preloadDisabled;
    /** Non-zero locks screenshots of the issue; null leaves it to the configured titles. */
    public Integer screenLock;
    /** The reader screens that have the issue open; the document is dropped at zero. */
    public int openCount;
    public app.issue.IssueData document;
    public IssueInfo issueInfo;

    /** The issue's date; the library's date when none was set for the reader. */
    @Override
    public java.util.Date getIssueDate() {
        return issueDate != null ? issueDate : date;
    }

    /** The issue date as the issue pages take it (yyyyMMdd). */
    public String getIssueDateText() {
        return getIssueDate() == null ? "" : new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(getIssueDate());
    }

    public IssueInfo getIssueInfo() {
        if (issueInfo == null)
            issueInfo = new IssueInfo(getIssueDate() == null ? "" : new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(getIssueDate()), cid);
        return issueInfo;
    }

    public int getPageCount() {
        return getPagesCount();
    }

    public boolean isDownloaded() {
        return isDownloaded || isDownloadComplete();
    }

    public boolean isNew() {
        return isNew;
    }

    public void markOpened() {
        opened = true;
        isNew = false;
    }

    /** The issue's document, read when subscribed unless it is already loaded. */
    public jn.u_2<app.issue.IssueData> open(boolean visible) {
        return jn.u_2.r(() -> {
            if (document == null) {
                // Built whole before it is handed on: the reader reads the item's document on the main thread.
                app.issue.IssueData built = new app.issue.IssueData();
                if (loadRequest == null)
                    loadRequest = app.issue.LoadRequest.create(this);
                // The issue's layout lists these pages, which step through it (IssuePage.getNextPage).
                loadRequest.pages.clear();
                for (int page = 1; page <= getPageCount(); page++) {
                    model.Page shown = page == 1 ? new model.CoverPage() : new model.Page(page);
                    // The page's files are in this issue's folder.
                    shown.issue = this;
                    shown.layout = loadRequest;
                    loadRequest.pages.add(shown);
                    built.pages.add(shown);
                }
                readLayout(built);
                built.ready = true;
                issueData = built;
                document = built;
            }
            return document;
        }).E(go.a_2.c);
    }

    /**
     * Places the pages' articles (zones, with their areas) and links, as the service's page metadata gives them, in the
     * pages' own units (their viewport). An issue whose layout can't be had keeps its pages without them.
     */
    public void readLayout(app.issue.IssueData document) {
        int[] numbers = new int[document.pages.size()];
        for (int i = 0; i < numbers.length; i++)
            numbers[i] = i + 1;
        com.google.gson.JsonElement layout;
        try {
            layout = app.catalog3.IssueApi.getPagesMetadata(app.core.ServiceLocator.getInstance().getServiceManager().getService(getServiceName()), getIssueId(), numbers).f();
        } catch (RuntimeException e) {
            ot.a_2.a(e);
            return;
        }
        java.util.Map<model.Page, com.google.gson.JsonArray> links = new java.util.HashMap<>();
        for (com.google.gson.JsonElement element : layout.getAsJsonArray()) {
            com.google.gson.JsonObject json = element.getAsJsonObject();
            model.Page page = document.getPage(json.get("pageNumber").getAsInt());
            page.viewport = new app.issue.ExpungeRect(0, 0, json.get("width").getAsInt(), json.get("height").getAsInt());
            page.zones = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement zone : json.getAsJsonArray("zones")) {
                app.issue.Article article = new app.issue.Article();
                article.id = zone.getAsJsonObject().get("id").getAsString();
                article.areas = new java.util.ArrayList<>();
                article.areas.add(app.issue.ExpungeRect.parse(zone.getAsJsonObject().get("area").getAsString()));
                article.page = page;
                page.zones.add(article);
            }
            links.put(page, json.getAsJsonArray("links"));
        }
        // Links are placed once every page has its articles, which an article link points at.
        for (java.util.Map.Entry<model.Page, com.google.gson.JsonArray> entry : links.entrySet()) {
            for (com.google.gson.JsonElement element : entry.getValue()) {
                com.google.gson.JsonObject json = element.getAsJsonObject();
                String type = json.get("type").getAsString();
                String value = json.get("value").getAsString();
                app.issue.ExpungeRect area = app.issue.ExpungeRect.parse(json.get("area").getAsString());
                Object link;
                if (type.equals("Article")) {
                    link = new app.articles.ArticleLink(document.findZone(value), java.util.UUID.fromString(value));
                } else if (type.equals("audio") || type.equals("video")) {
                    model.MediaLink media = new model.MediaLink();
                    media.type = model.Link.Type.valueOf(type);
                    media.source = value;
                    media.bounds = area;
                    link = media;
                } else {
                    link = new model.ActionLink(type, value);
                }
                entry.getKey().linkAreas.put(link, area);
            }
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** A new issue, not opened yet. */
    public boolean isNewIssue() {
        return isNew;
    }

    /** Whether the issue's PDF is on the device. */
    public boolean hasPdf() {
        return getDownloadFile(false).exists();
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** The issue's date (yyyyMMdd) and title slug, as rich media and page counts name it. */
    public static class IssueInfo {
        public final String date;
        public final String slug;

        public IssueInfo(String date, String slug) {
            this.date = date;
            this.slug = slug;
        }

        public String getDate() {
            return date;
        }

        public String getSlug() {
            return slug;
        }
    }
}
