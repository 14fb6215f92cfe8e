/*
 * Asks the get-ad-plastic-bag service call for ad bag entries covering a list of library items.
 * The request XML holds a screen size element followed by one item element per library item. A
 * BundleAttributeListener built with kind 0 is attached to the response before sending, and each
 * item element in the response adds one AdBag to the returned list.
 */
package app.catalog3;

import qc.AdBag;

import android.util.Pair;

import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AdBagRequests {
    public static List<AdBag> fetchAdBags(Service service, List<app.library.LibraryItem> items) throws Exception {
        ServiceRequest request = new ServiceRequest("get-ad-plastic-bag", false);
        List<AdBag> result = new ArrayList<>();

        StringBuilder xml = new StringBuilder();
        xml.append(buildScreenSizeXml());
        for (app.library.LibraryItem item : items) {
            // Dates use a US locale with a two-digit month, a two-digit day and a four-digit year,
            // separated by slashes.
            xml.append(String.format(
                    "<item cid=\"%1$s\" date=\"%2$s\"/>",
                    item.getCid(),
                    new SimpleDateFormat("MM/dd/yyyy", Locale.US)
                            .format(item.getIssueDate())
            ));
        }
        // The XML goes into extraAuthXml rather than a body. With an empty items list, only the
        // screen size element is sent.
        request.extraAuthXml = xml.toString();

        // The listener must be attached before sending. Each item element in the response appends
        // one AdBag to result.
        request.responseElement
                .getChild("item")
                .setStartElementListener(new BundleAttributeListener(result, 0));
        // Any failure while sending propagates to the caller, because the method declares throws
        // Exception.
        request.sendWithDefaultTimeouts(service, null);

        return result;
    }

    /**
     * scale is always written as 1. Width and height are formatted with %s, so they appear exactly
     * as the Pair's first and second values print.
     */
    public static String buildScreenSizeXml() {
        Pair screenSize = app.feed.cards.ViewUtils.getScreenSize();
        return String.format(
                "<screenSize width=\"%1$s\" height=\"%2$s\" scale=\"1\"/>",
                screenSize.first, screenSize.second
        );
    }
}
