package app.issue;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.ServiceLocator;
import app.library.LibraryItem;

/**
 * The issue an article or a shared link comes from. Its id is the issue key: the four-character
 * newspaper id (cid) followed by the issue date as yyyyMMdd, twelve characters in all.
 */
public class SourceType {
    public String id;
    public String title;
    public int number;
    /** The author shown for a post that has no issue. */
    public String userId;
    public String avatarUrl;

    public SourceType() {
    }

    public SourceType(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /** Reads an issue object of a shared link: "id" (or "Id") and "title" (or "Title"). */
    public static SourceType fromJson(JsonObject json) {
        SourceType source = new SourceType();
        source.id = string(json, "id", "Id");
        source.title = string(json, "title", "Title");
        return source;
    }

    private static String string(JsonObject json, String key, String otherKey) {
        if (json.has(key) && !json.get(key).isJsonNull()) {
            return json.get(key).getAsString();
        }
        if (json.has(otherKey) && !json.get(otherKey).isJsonNull()) {
            return json.get(otherKey).getAsString();
        }
        return null;
    }

    /** The date part of an issue key (characters 4 to 12, yyyyMMdd), or null when it doesn't parse. */
    public static Date parseIssueDate(String issueId) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(issueId.substring(4, Math.min(12, issueId.length())));
        } catch (ParseException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getIssueId() {
        return id;
    }

    public String getIssueKey() {
        return id;
    }

    public String getSourceId() {
        return id;
    }

    public String getCid() {
        return id.substring(0, 4);
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getSourceName() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public Date getDate() {
        return parseIssueDate(id);
    }

    public Date getSourceDate() {
        return getDate();
    }

    public String formatDate(String format, Locale locale) {
        Date date = getDate();
        return date == null ? "" : new SimpleDateFormat(format, locale).format(date);
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** The downloaded issue in the library, or null when it is not there. */
    public LibraryItem getLibraryItem() {
        return ServiceLocator.getInstance().getIssueService().findIssue(getCid(), getDate());
    }

    /** The logo file of the downloaded publication, or null when the issue is not in the library. */
    public Logo getLogo() {
        LibraryItem item = getLibraryItem();
        return item == null ? null : new Logo(item.getLogoFile());
    }

    /** True when the catalog has a masthead image for this issue's publication. */
    public boolean hasLogoUrl() {
        app.catalog.Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, getCid());
        return newspaper != null && newspaper.mastheadInfo != null
                && (newspaper.mastheadInfo.colorImageId != null || newspaper.mastheadInfo.whiteImageId != null);
    }

    /** The masthead image URL at the given pixel height, the colour one first. */
    public String getLogoUrl(int height) {
        app.catalog.Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, getCid());
        String imageId = newspaper.mastheadInfo.colorImageId != null
                ? newspaper.mastheadInfo.colorImageId : newspaper.mastheadInfo.whiteImageId;
        return app.download.ImageConfig.get().value.baseUrl + imageId + "?encoding=png&height=" + height;
    }

    /** A logo stored on disk. */
    public static final class Logo {
        public final java.io.File file;

        public Logo(java.io.File file) {
            this.file = file;
        }

        public java.io.File getFile() {
            return file;
        }
    }
}
