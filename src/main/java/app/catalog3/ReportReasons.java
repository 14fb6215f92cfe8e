/*
 * Holds the five report reason names, keyed 0 to 4, and builds the request for an article's direct
 * link.
 */
package app.catalog3;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import app.articles.DirectLinkMapper;

public final class ReportReasons {
    /**
     * Keys 0 to 4 map to the reason names. The field is public and not final, and the static block
     * fills it once.
     */
    public static SparseArray<String> reasons = new SparseArray<>();

    static {
        reasons.put(0, "Spam");
        reasons.put(1, "Unlawful");
        reasons.put(2, "Harassment");
        reasons.put(3, "Indecent");
        reasons.put(4, "Irrelevant");
    }

    /** The report actions the REST API takes, in the order of the reasons shown. */
    public static final java.util.List<String> actions = java.util.Arrays.asList("Spam", "Unlawful", "Harassment", "Indecent", "Irrelevant");

    public static jn.u_2<String> getArticleDirectLink(Service service, String articleId, String pageId) {
        // The article id goes into the path without encoding, and a DirectLinkMapper made with
        // pageId and kind 2 maps the response to a String.
        return new RestRequest(service, String.format("v1/articles/%s/directlink/", new Object[]{articleId})).get()
                .t(new DirectLinkMapper(pageId, 2));
    }
}
