package com.evsanor.pressreader.android.core.catalog.bundles;

import app.catalog.Newspaper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A bundle of publications sold as one product. */
public class Bundle {

    public String id;
    public String bundleId;
    public String productId;
    public String sku;
    public String price;
    public String title;
    public String description;
    public String type;
    public String period;
    public boolean purchasable;
    public boolean isSubscribeRequired;
    public Date date;
    /** The store items that buy the bundle. */
    public List items = new ArrayList();
    /** The publications of the bundle as the catalog lists them. */
    public List newspapers = new ArrayList();
    /** The catalog entries found for newspapers. */
    public List<Newspaper> resolvedNewspapers = new ArrayList<>();

    public String getSku() {
        return sku;
    }

    public Date getDate() {
        return date;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    /** Whether any of the publications given by cid is in the bundle. */
    public boolean containsAny(String... cids) {
        List<String> own = getCids();
        for (String cid : cids) {
            if (own.contains(cid)) {
                return true;
            }
        }
        return false;
    }

    public List<String> getCids() {
        List<String> cids = new ArrayList<>();
        for (Object info : newspapers) {
            cids.add(((NewspaperBundleInfo) info).cid);
        }
        return cids;
    }
}
