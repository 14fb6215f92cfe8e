package helpers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** View helpers of the publication lists. */
public final class DateUtils {
    private DateUtils() {
    }

    /** The inflater for rows of parent. */
    public static LayoutInflater layoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    /** True when one of the bundles lists one of the cids; ignoreCase compares them without case. */
    public static boolean containsAny(java.util.List<com.evsanor.pressreader.android.core.catalog.bundles.Bundle> bundles, java.util.List<String> cids, boolean ignoreCase) {
        for (com.evsanor.pressreader.android.core.catalog.bundles.Bundle bundle : bundles) {
            for (String bundleCid : bundle.getCids()) {
                for (String cid : cids) {
                    if (ignoreCase ? bundleCid.equalsIgnoreCase(cid) : bundleCid.equals(cid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Applies a hub cell's own switches (whether it shows the title) to a thumbnail before it binds. */
    public static void bindNewspaper(com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView view, com.evsanor.pressreader.android.publications.model.HubItem.Newspaper item) {
        view.setShowTitle(item.showTitle);
        view.setSelected(item.selected);
    }
}
