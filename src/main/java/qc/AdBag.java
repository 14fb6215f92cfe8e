package qc;

import app.library.LibraryItem;

import org.xml.sax.Attributes;

import java.util.List;

/**
 * A plastic-bag ad of the premium catalog: the ad image shown over one issue (cid and date) of the
 * library.
 */
public class AdBag {
    public final String cid;
    public final String date;
    public final String url;

    public AdBag(Attributes attrs) {
        this.cid = attrs.getValue("cid");
        this.date = attrs.getValue("date");
        this.url = attrs.getValue("url");
    }

    /**
     * Gives the library item the ad of its title and issue date, or none.
     */
    public static void apply(List<AdBag> adBags, LibraryItem item) {
        String date = item.getIssueDate() != null ? new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(item.getIssueDate()) : null;
        item.adBag = null;
        for (AdBag adBag : adBags) {
            if (adBag.cid != null && adBag.cid.equals(item.getCid()) && (adBag.date == null || adBag.date.equals(date))) {
                item.adBag = adBag;
                return;
            }
        }
    }
}
