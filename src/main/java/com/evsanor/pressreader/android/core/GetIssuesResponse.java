package com.evsanor.pressreader.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The answer to an issue order ("get-issues"): the response's values by name (result,
 * request-access-result, price, price-formatted, ...), the store product ids it offers, the
 * bundles that include the issue, and the order it answers.
 */
public class GetIssuesResponse implements Parcelable {
    public HashMap<String, String> values = new HashMap<>();
    /** More about the issue, such as its title when the order failed. */
    public HashMap<String, String> attributes = new HashMap<>();
    public List issues = new ArrayList();
    public List bundleProducts = new ArrayList();
    /** The in-app products offered to subscribe for the issues; null when none could be listed. */
    public List products;
    public Service service;
    public boolean includeSupplements;
    public boolean skipMessageQueue;
    public boolean confirmed;
    public String paymentMethod;
    public Object orderSource;

    /** Whether the ordered issue is free to read. */
    public boolean isFree;

    /** Whether the ordered issue opens in the reader once it is bought. */
    public boolean openAfterPurchase;

    public void setProducts(List products) {
        this.products = products;
    }

    public GetIssuesResponse() {
    }

    /** The ordered title's name, from the attributes. */
    public String getTitle() {
        return attributes.get("title");
    }

    /** The ordered title's cid, from the response's values. */
    public String getCid() {
        return values.get("cid");
    }

    /** The ordered issue's date (yyyyMMdd), from the response's values, or null. */
    public java.util.Date getIssueDate() {
        String date = values.get("issue-date");
        if (date == null) {
            return null;
        }
        try {
            return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).parse(date);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public GetIssuesResponse(HashMap<String, String> values, List issues, List bundleProducts, Service service,
                             boolean includeSupplements, boolean skipMessageQueue, boolean confirmed, String paymentMethod) {
        this.values = values;
        this.issues = issues == null ? new ArrayList() : issues;
        this.bundleProducts = bundleProducts;
        this.service = service;
        this.includeSupplements = includeSupplements;
        this.skipMessageQueue = skipMessageQueue;
        this.confirmed = confirmed;
        this.paymentMethod = paymentMethod;
    }

    /** Takes the store's price of the first offered product that has one, as "price-formatted". */
    public void applySkuDetails(java.util.Map skuDetails) {
        for (Object productId : issues) {
            m3.h_2 details = (m3.h_2) skuDetails.get(productId);
            if (details != null && details.a() != null && details.a().a != null) {
                values.put("price-formatted", details.a().a);
                return;
            }
        }
    }

    protected GetIssuesResponse(Parcel in) {
        values = (HashMap<String, String>) in.readSerializable();
        attributes = (HashMap<String, String>) in.readSerializable();
        in.readList(issues, getClass().getClassLoader());
        service = (Service) in.readSerializable();
        includeSupplements = in.readInt() != 0;
        skipMessageQueue = in.readInt() != 0;
        confirmed = in.readInt() != 0;
        paymentMethod = in.readString();
    }

    /** The bundle products are not written: they stay with the response that read them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(values);
        dest.writeSerializable(attributes);
        dest.writeList(issues);
        dest.writeSerializable(service);
        dest.writeInt(includeSupplements ? 1 : 0);
        dest.writeInt(skipMessageQueue ? 1 : 0);
        dest.writeInt(confirmed ? 1 : 0);
        dest.writeString(paymentMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetIssuesResponse> CREATOR = new Creator<GetIssuesResponse>() {
        @Override
        public GetIssuesResponse createFromParcel(Parcel in) {
            return new GetIssuesResponse(in);
        }

        @Override
        public GetIssuesResponse[] newArray(int size) {
            return new GetIssuesResponse[size];
        }
    };
}
