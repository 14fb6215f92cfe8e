/*
 * Runs one of several background jobs chosen by the integer kind given at construction, casting
 * the stored target to the type that job needs and returning its result. Kinds 0, 3 and 5 return a
 * single value fetched from the target, and kind 1 sends a get-issues order request and, on
 * success, syncs the library and waits briefly for the issue to be ready. Kinds 2, 4 and 6 read a
 * private app file (ad placement JSON, an XML parameter list, a JSON document) into structures.
 * Any other kind builds articles from a player's loaded data.
 */
package app.account2;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.activation.ActivationSession;
import app.ads.AdPlacement;
import app.ads.AdPosition;
import app.ads.AdsRepository;
import app.ads.PlacementUnit;
import items.ArticleItem;
import app.cache.CacheKey;
import app.catalog.Newspaper;
import app.catalog3.BundleAttributeListener;
import app.catalog3.ElementListener;
import app.catalog3.IssueApi;
import app.catalog3.ServiceRequest;
import app.client.ClientInfo;
import collections.CollectionUtils;
import config.Credentials;
import config.ParamsLoader;
import app.core.ServiceLocator;
import app.device.AdvertisingIdHelper;
import app.database.FilterDatabase;
import app.io.IoUtils;
import app.issue.ExternalServiceListener;
import data.JsonFileReader;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import app.parsers.IssueListener;
import purchase.PurchaseInfo;
import streams.Digest;
import app.text.StringSplitter;
import app.xml.XmlNode;
import app.model.OrderHelper;
import player.ArticleListPlayer;

/**
 * The target's runtime type must match the branch its kind selects, or call() fails with a
 * ClassCastException.
 */
public final class DispatchCallable implements Callable {
    /**
     * Values 0 to 6 each have their own case; any other value runs the default branch, which
     * expects an ArticleListPlayer.
     */
    public final int kind;
    public final Object target;

    public DispatchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        GetIssuesResponse getIssuesResponse;
        PlacementUnit placementUnit;
        JsonElement parsedJson;
        int kind = this.kind;
        switch (kind) {
            case 0:
                AccountViewModel accountViewModel = (AccountViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountViewModel, "this$0");
                return accountViewModel.deviceAuthorizationManager.getDefaultService();
            case 1:
                OrderHelper orderHelper = (OrderHelper) this.target;
                // Holds the purchase's sku once a purchase is present; together with token it
                // later decides whether the product list is kept.
                Object sku = null;
                IssueDateInfo issueDateInfo = orderHelper.state.issueDate;
                // Without an issue date no request is sent and the call returns null.
                if (issueDateInfo != null) {
                    String cid = orderHelper.state.cid;
                    Date date = issueDateInfo.date;
                    boolean includeSupplements = orderHelper.state.includeSupplements;
                    Service service = orderHelper.state.service;
                    PurchaseInfo purchaseInfo = orderHelper.purchaseInfo;
                    boolean skipMessageQueue = orderHelper.state.skipMessageQueue;
                    // Filled during response parsing by the issue and external-service listeners;
                    // its "result" entry decides success below and it becomes the response's
                    // attribute map.
                    HashMap<String, String> hashMap = new HashMap<>();
                    StringBuilder sb = new StringBuilder();
                    sb.append("<CID>");
                    sb.append(cid);
                    sb.append("</CID><issueDate>");
                    sb.append(IssueApi.dateFormat().format(date));
                    sb.append("</issueDate>");
                    // The supplements tag is added only when the flag is set, so for cid "abc"
                    // without supplements the body is just the CID and issueDate elements.
                    sb.append(includeSupplements ? "<include-supplements>1</include-supplements>" : "");
                    String requestXml = sb.toString();
                    String token;
                    // Purchase tags go in only for the Google store configuration: sku and token
                    // both require non-null values, and userid additionally requires a non-empty
                    // user id.
                    if (ServiceLocator.getInstance().getAppConfiguration().purchases.googleStore) {
                        requestXml = android.support.v4.media.c_2.b(requestXml, "<google-store>1</google-store>");
                        if (purchaseInfo != null) {
                            sku = purchaseInfo.sku;
                            token = purchaseInfo.token;
                            if (sku != null && token != null) {
                                requestXml = android.support.v4.media.b_2.h(android.support.v4.media.b_2.h(requestXml).append(String.format("<sku>%s</sku>", sku)).toString()).append(String.format("<token>%s</token>", token)).toString();
                                if (!TextUtils.isEmpty(purchaseInfo.userId)) {
                                    requestXml = android.support.v4.media.b_2.h(requestXml).append(String.format("<userid>%s</userid>", purchaseInfo.userId)).toString();
                                }
                            }
                        } else {
                            token = null;
                        }
                    } else {
                        token = null;
                    }
                    if (skipMessageQueue) {
                        requestXml = android.support.v4.media.c_2.b(requestXml, "<skip-message-queue>1</skip-message-queue>");
                    }
                    // Advertising and vendor ids are sent only when the service supports device
                    // ids; the force-update tag is added once and the flag is cleared at once, so
                    // later requests omit it until it is set again.
                    if (service.supportsDeviceIds()) {
                        StringBuilder advertisingXml = androidx.recyclerview.widget.g_2.g(requestXml, "<advertising-id>");
                        advertisingXml.append(ServiceLocator.getInstance().preferences.advertisingId);
                        advertisingXml.append("</advertising-id>");
                        StringBuilder vendorXml = androidx.recyclerview.widget.g_2.g(advertisingXml.toString(), "<vendor-id>");
                        vendorXml.append(ServiceLocator.getInstance().preferences.vendorId);
                        vendorXml.append("</vendor-id>");
                        String idsXml = vendorXml.toString();
                        AdvertisingIdHelper advertisingIdHelper = new AdvertisingIdHelper(ServiceLocator.getInstance().appContext);
                        if (advertisingIdHelper.needsForceUpdate()) {
                            idsXml = idsXml + "<force-update-ids>1</force-update-ids>";
                            advertisingIdHelper.clearForceUpdate();
                        }
                        requestXml = idsXml;
                    }
                    ServiceRequest serviceRequest = new ServiceRequest("get-issues", false);
                    serviceRequest.extraAuthXml = requestXml;
                    // Listeners are attached before sending because the collections they fill are
                    // read as soon as the send call returns.
                    serviceRequest.responseElement.getChild("issue").setStartElementListener(new IssueListener(hashMap, 1));
                    LinkedList linkedList = new LinkedList();
                    LinkedList<BundleProduct> bundleProducts = new LinkedList<>();
                    serviceRequest.responseElement.getChild("products").getChild("product-id").setStartElementListener(new ElementListener(date, linkedList, 2));
                    serviceRequest.responseElement.getChild("internal-bundle-products").getChild("bundle").setStartElementListener(new BundleAttributeListener(bundleProducts, 1));
                    serviceRequest.responseElement.getChild("external-service").setStartElementListener(new ExternalServiceListener(hashMap, 3));
                    serviceRequest.sendWithDefaultTimeouts(service, null);
                    // The product list is dropped when it is empty or when a sku or token was
                    // taken from the purchase; for example a Google store purchase carrying both
                    // yields a null list.
                    if (linkedList.size() <= 0 || sku != null || token != null) {
                        linkedList = null;
                    }
                    GetIssuesResponse issuesResponse = new GetIssuesResponse(hashMap, linkedList, bundleProducts, service, includeSupplements, skipMessageQueue, false, null);
                    issuesResponse.orderSource = orderHelper.orderSource;
                    // Only a result of "0" counts as success; any other value, including a missing
                    // one, takes the failure path that attaches the issue title.
                    if ("0".equals(hashMap.get("result"))) {
                        MyLibraryCatalog myLibraryCatalog = orderHelper.resourceProvider;
                        Service orderService = orderHelper.state.service;
                        // Syncing holds the catalog's monitor so other code synchronizing on the
                        // same catalog cannot interleave with the update.
                        synchronized (myLibraryCatalog) {
                            myLibraryCatalog.syncWithService(orderService);
                        }
                        MyLibraryCatalog libraryCatalog = orderHelper.resourceProvider;
                        OrderHelper.OrderState orderState = orderHelper.state;
                        // The lookup runs after the sync so it sees the item as the service now
                        // reports it.
                        LibraryItem findByIssueAndDate = libraryCatalog.findByCidAndDate(orderState.cid, orderState.issueDate.date);
                        if (findByIssueAndDate != null) {
                            findByIssueAndDate.locked = false;
                            findByIssueAndDate.lockPending = false;
                            // The ordered issue downloads now (the user asked for it), as the wait below expects; it begins on
                            // the download thread, after the stops that the download service queued for the sync's change.
                            if (findByIssueAndDate.isDownloadable()) {
                                app.model.Executor.background.execute(findByIssueAndDate::beginDownload);
                            }
                        }
                        // Wait up to five seconds for the ordered issue to become ready
                        long remaining = 5000;
                        // Polls at most twenty times at 250 ms each; it stops early on interrupt,
                        // when no item was found, or once the item is ready, and an interrupt
                        // arriving during a sleep throws InterruptedException out of call().
                        while (!Thread.currentThread().isInterrupted() && findByIssueAndDate != null && !findByIssueAndDate.isReady() && remaining > 0) {
                            Thread.sleep(250L);
                            remaining -= 250;
                        }
                    } else {
                        FilterDatabase filterDatabase = orderHelper.serviceRepository;
                        OrderHelper.OrderState failedOrderState = orderHelper.state;
                        Newspaper newspaper = filterDatabase.getNewspaper(failedOrderState.service, failedOrderState.cid);
                        // An unknown newspaper gives an empty title rather than leaving the
                        // attribute out.
                        String issueTitle = newspaper != null ? newspaper.title : "";
                        issuesResponse.attributes.put("issue-title", issueTitle);
                    }
                    getIssuesResponse = issuesResponse;
                } else {
                    getIssuesResponse = null;
                }
                return getIssuesResponse;
            case 2:
                AdsRepository adsRepository = (AdsRepository) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsRepository, "this$0");
                ArrayList units = new ArrayList();
                // Reads the whole file and takes the top-level "config" array; if that key is
                // absent, get returns null and the chained call throws.
                JsonArray configArray = JsonParser.parseString(Digest.readText(adsRepository.context.openFileInput(adsRepository.fileName)).toString()).getAsJsonObject().get("config").getAsJsonArray();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configArray, "parseString(builder.toSt\u2026get(\"config\").asJsonArray");
                for (JsonElement jsonElement : configArray) {
                    JsonObject attributes = jsonElement.getAsJsonObject();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(attributes, "it.asJsonObject");
                    AdPlacement.Companion companion = AdPlacement.Companion;
                    String asString = attributes.get("placement").getAsString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(asString, "attributes.get(\"placement\").asString");
                    AdPlacement placement = companion.fromValue(asString);
                    AdPosition position;
                    // Entries without a position are treated as interstitial.
                    if (attributes.has("position")) {
                        String positionValue = attributes.get("position").getAsString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(positionValue, "attributes.get(\"position\").asString");
                        position = AdPosition.Companion.fromValue(positionValue);
                    } else {
                        position = AdPosition.INTERSTITIAL;
                    }
                    // Inline units also need an integer inlinePosition; unitId is required in
                    // every shape.
                    if (position == AdPosition.INLINE) {
                        String inlineUnitId = attributes.get("unitId").getAsString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inlineUnitId, "attributes.get(\"unitId\").asString");
                        placementUnit = new PlacementUnit.Inline(inlineUnitId, placement, position, attributes.get("inlinePosition").getAsInt());
                    } else if (position != AdPosition.INTERSTITIAL || placement != AdPlacement.ARTICLE) {
                        String slotUnitId = attributes.get("unitId").getAsString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slotUnitId, "attributes.get(\"unitId\").asString");
                        placementUnit = new PlacementUnit.AdSlot(slotUnitId, placement, position);
                    } else {
                        String interstitialUnitId = attributes.get("unitId").getAsString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(interstitialUnitId, "attributes.get(\"unitId\").asString");
                        int interstitialFirst = attributes.get("interstitialFirst").getAsInt();
                        int interstitialBetween = attributes.get("interstitialBetween").getAsInt();
                        int interstitialPerSession = attributes.get("interstitialPerSession").getAsInt();
                        String interstitialSizes = attributes.get("interstitialSizes").getAsString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(interstitialSizes, "string");
                        // Sizes are comma-separated WIDTHxHEIGHT pairs, so "320x50,300x250"
                        // becomes CacheKey(320, 50) and CacheKey(300, 250); an entry without an x
                        // or with non-numeric parts throws.
                        List<String> sizes = StringSplitter.split(interstitialSizes, new char[]{','});
                        ArrayList sizePairs = new ArrayList(CollectionUtils.sizeOrDefault(sizes, 10));
                        for (String size : sizes) {
                            List<String> dimensions = StringSplitter.split(size, new char[]{'x'});
                            sizePairs.add(new CacheKey(Integer.parseInt(dimensions.get(0)), Integer.parseInt(dimensions.get(1))));
                        }
                        placementUnit = new PlacementUnit.Interstitial(interstitialUnitId, placement, position, interstitialFirst, interstitialBetween, interstitialPerSession, sizePairs);
                    }
                    units.add(placementUnit);
                }
                // Groups units by placement; LinkedHashMap keeps placements in first-seen order
                // and each list keeps config order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = units.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    AdPlacement adPlacement = ((PlacementUnit) next).placement;
                    Object group = linkedHashMap.get(adPlacement);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(adPlacement, group);
                    }
                    ((List) group).add(next);
                }
                return linkedHashMap;
            case 3:
                return ((ActivationSession) this.target).source.load();
            case 4:
                ParamsLoader paramsLoader = (ParamsLoader) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramsLoader, "this$0");
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Each child of the root element becomes one entry keyed by its name attribute
                // lowercased; a later name that differs only in case overwrites an earlier one.
                FileInputStream paramsStream = paramsLoader.context.openFileInput(paramsLoader.fileName);
                try {
                    XmlNode xmlNode = new XmlNode();
                    xmlNode.parse(paramsStream);
                    for (XmlNode param : xmlNode.children) {
                        String name = param.getAttribute("name");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "param.getAttribute(\"name\")");
                        Locale locale = Locale.US;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "US");
                        String lowerCase = name.toLowerCase(locale);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        String value = param.value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "param.value");
                        linkedHashMap2.put(lowerCase, value);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        IoUtils.closeFinally(paramsStream, th);
                    }
                }
                IoUtils.closeFinally(paramsStream, null);
                return linkedHashMap2;
            case 5:
                Credentials credentials = (Credentials) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(credentials, "this$0");
                return ClientInfo.get(credentials.context).value;
            case 6:
                JsonFileReader jsonFileReader = (JsonFileReader) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonFileReader, "this$0");
                FileInputStream jsonStream = jsonFileReader.context.openFileInput(jsonFileReader.fileName);
                // The reader decodes with the platform default charset, and closing it also closes
                // the underlying file stream.
                InputStreamReader inputStreamReader = new InputStreamReader(jsonStream);
                try {
                    parsedJson = JsonParser.parseReader(inputStreamReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        IoUtils.closeFinally(inputStreamReader, th);
                    }
                }
                IoUtils.closeFinally(inputStreamReader, null);
                return parsedJson;
            default:
                // Reached for every kind other than 0 to 6; builds the result from whatever the
                // provider has loaded so far.
                ArticleListPlayer articleListPlayer = (ArticleListPlayer) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleListPlayer, "this$0");
                List<ArticleItem> loadedData = articleListPlayer.provider.getLoadedData();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadedData, "provider.loadedData");
                return articleListPlayer.buildArticles((List) loadedData);
        }
    }
}
