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

    public List<String> getCids() {
        List<String> cids = new ArrayList<>();
        for (Object info : newspapers) {
            cids.add(((NewspaperBundleInfo) info).cid);
        }
        return cids;
    }
}
