package com.evsanor.pressreader.android.oem.fragment.kym;

import android.content.Context;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.evsanor.pressreader.android.core.net.RestRequest;

import app.catalog.Newspaper;
import app.feed.cards.NavTarget;
import app.links.Wrapper;
import app.model.ServiceLookup;

/**
 * Makes the addresses of the KYM web panels: one per page of the app, on the current service's
 * server (its REST root), naming the issue (cid and date) and, for pages of an issue, the page number.
 */
public class KymWebLinkExtender {
    public static final String WEB_CONTENT_PATH = "kym/web/";

    public final Context context;
    public final Wrapper wrapper;
    public final ServiceLookup serviceManager;

    public KymWebLinkExtender(Context context, Wrapper wrapper, ServiceLookup serviceManager) {
        this.context = context;
        this.wrapper = wrapper;
        this.serviceManager = serviceManager;
    }

    public String webContentUrl(NavTarget pageName, Newspaper newspaper) {
        return builder(pageName, newspaper).build().toString();
    }

    public String webContentUrl(NavTarget pageName, Newspaper newspaper, int pageNumber) {
        return builder(pageName, newspaper).appendQueryParameter("page", String.valueOf(pageNumber)).build().toString();
    }

    private Uri.Builder builder(NavTarget pageName, Newspaper newspaper) {
        Uri.Builder builder = Uri.parse(new RestRequest(serviceManager.getCurrentService(), WEB_CONTENT_PATH + pageName.getValue()).buildUrl()).buildUpon();
        if (newspaper != null) {
            builder.appendQueryParameter("cid", newspaper.getCid());
            if (newspaper.date != null) {
                builder.appendQueryParameter("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(newspaper.date));
            }
        }
        return builder;
    }
}
