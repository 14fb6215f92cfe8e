/*
 * Holds the author of an article (name, profile id, icon URL and creation date) together with a
 * list of page numbers. parseAuthor builds it from an article JSON object, and the Gson-annotated
 * fields give the names used when it is serialized. Getters expose the fields, and two methods
 * format the creation date.
 */
package com.evsanor.pressreader.android.core.layout;

import app.core.ServiceLocator;
import app.issue.ImageUrlBuilder;

import android.text.format.DateFormat;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.JsonUtils;

import dates.DateUtils;

public class ArticleSource {
    /** The numbers of the pages the source's articles are on. */
    public final java.util.List<Integer> ids = new java.util.ArrayList<>();

    /**
     * Returns null when the object has no "author" member; otherwise copies name, profileId and
     * imageId from that member.
     */
    public static ArticleSource parseAuthor(JsonObject obj) {
        JsonObject json = JsonUtils.getObject(obj, "author");
        if (json != null) {
            final String name = JsonUtils.getString(json, "name", null);
            final String channelId = JsonUtils.getString(json, "profileId", null);
            final String imageId = JsonUtils.getString(json, "imageId", null);
            ArticleSource source = new ArticleSource();
            source.channelId = channelId;
            source.creatorName = name;
            source.iconUrl = ImageUrlBuilder.build(ImageUrlBuilder.getBaseUrl(), imageId);

            // The date is read from the outer object, not from the author member.
            String dateString = JsonUtils.getString(obj, "date", null);
            if (dateString != null) {
                try {
                    source.created = DateUtils.parseDate(dateString);
                } catch (Exception e) {
                    ot.a_2.a(e);
                }
            }

            return source;
        }
        return null;
    }

    @Expose
    @SerializedName("Created")
    private Date created;
    @Expose
    @SerializedName("CreatorName")
    private String creatorName;
    @Expose
    @SerializedName("ChannelId")
    private String channelId;
    @Expose
    @SerializedName("IconUrl")
    private String iconUrl;

    /**
     * Formats with the device's medium date format through the application context; like
     * formatDate, it passes created directly to the formatter, so it needs a parsed date.
     */
    public final String getFormattedDate() {
        return DateFormat.getMediumDateFormat(ServiceLocator.getInstance().appContext).format(created);
    }

    public final String getChannelId() {
        return channelId;
    }

    public final Date getCreated() {
        return created;
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the caller's pattern and locale.
     */
    public final String formatDate(String format, Locale locale) {
        return new SimpleDateFormat(format, locale).format(created);
    }

    public final String getCreatorName() {
        return creatorName;
    }

    public final String getIconUrl() {
        return iconUrl;
    }
}
