/*
 * Part of the backend stand-in (see Backend): the legacy XML commands that app/catalog3/ServiceRequest posts,
 * each answered in the elements and attributes that the app's listeners for that command read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class XmlCommands {
    private static final Pattern REQUEST = Pattern.compile("<request[^>]*type=['\"]([^'\"]+)['\"][^>]*>(.*)</request>", Pattern.DOTALL);

    private final Backend backend;

    XmlCommands(Backend backend) {
        this.backend = backend;
    }

    /** The reply document to one posted command. */
    String answer(String requestXml) {
        Matcher matcher = REQUEST.matcher(requestXml);
        if (!matcher.find()) {
            return error(1, "Malformed request");
        }
        String command = matcher.group(1);
        String body = matcher.group(2);
        StringBuilder out = new StringBuilder();
        try {
            switch (command) {
                case "get-base-urls":
                    out.append("<service name=\"BaseUrlService\" version=\"1\"><url>").append(esc(backend.url())).append("</url></service>");
                    break;
                case "register-device":
                    out.append(device(body, value(body, "user-name"), null));
                    break;
                case "register-by-key":
                    // A ticket key registers only when the data set lists it.
                    if (!contains(backend.list("keys"), value(body, "ticket-key"))) {
                        return error(101, "The key is not valid");
                    }
                    out.append(device(body, value(body, "device-username"), null));
                    break;
                case "universal-register": {
                    JsonObject account = backend.account(value(body, "user-name"));
                    if (account == null || !Backend.text(account, "password").equals(value(body, "user-password"))) {
                        return error(102, "Invalid user name or password");
                    }
                    out.append(device(body, value(body, "device-username"), account));
                    break;
                }
                case "unregister":
                    remove(backend.list("devices"), "activation-number", value(body, "activation-number"));
                    break;
                case "sign-up":
                case "register-account": {
                    String email = first(body, "email", "user-name", "logon-name");
                    if (email.isEmpty() || backend.account(email) != null) {
                        return error(103, email.isEmpty() ? "An e-mail is needed" : "An account with this e-mail exists");
                    }
                    JsonObject account = new JsonObject();
                    account.addProperty("email", email);
                    account.addProperty("password", first(body, "password", "user-password"));
                    account.addProperty("first-name", value(body, "first-name"));
                    account.addProperty("last-name", value(body, "last-name"));
                    backend.list("accounts").add(account);
                    break;
                }
                case "get-titles":
                    for (JsonElement element : backend.list("titles")) {
                        JsonObject title = element.getAsJsonObject();
                        out.append("<title cid=\"").append(esc(Backend.text(title, "cid")))
                                .append("\" name=\"").append(esc(Backend.text(title, "name"))).append('"');
                        if (title.has("parent-cid")) {
                            out.append(" parent-cid=\"").append(esc(Backend.text(title, "parent-cid"))).append('"');
                        }
                        out.append(" country=\"").append(esc(Backend.text(title, "country")))
                                .append("\" language=\"").append(esc(Backend.text(title, "language")))
                                .append("\" category=\"").append(esc(Backend.text(title, "category"))).append("\"/>");
                    }
                    break;
                case "get-user-bundles-titles":
                    out.append("<titles>");
                    for (String cid : orderedCids(body)) {
                        out.append("<cid>").append(esc(cid)).append("</cid>");
                    }
                    out.append("</titles>");
                    break;
                case "get-user-bundles":
                    // Bundles are bought; nothing is sold here, so a user holds none.
                    break;
                case "get-issue-dates":
                    dates(out, List.of(value(body, "CID")), value(body, "end-date"), number(value(body, "limit")), 0);
                    break;
                case "get-multiple-issue-dates":
                    dates(out, List.of(value(body, "CIDs").split(",")), value(body, "end-date"), number(value(body, "page-size")), number(value(body, "skip")));
                    break;
                case "get-latest-issues": {
                    // Read by ja.XmlNodeSource: the newest issue's date and versions, per title.
                    String cids = value(body, "CIDs");
                    for (JsonElement element : backend.list("titles")) {
                        JsonObject title = element.getAsJsonObject();
                        if (!cids.isEmpty() && !List.of(cids.split(",")).contains(Backend.text(title, "cid"))) {
                            continue;
                        }
                        JsonArray issues = title.getAsJsonArray("issues");
                        out.append("<issue cid=\"").append(esc(Backend.text(title, "cid")))
                                .append("\" date-latest=\"").append(Backend.text(issues.get(0).getAsJsonObject(), "date"))
                                .append("\" date-activated=\"").append(Backend.text(issues.get(issues.size() - 1).getAsJsonObject(), "date"))
                                .append("\" expunge-version=\"0\" layout-version=\"1\" radio-disabled=\"1\" issue-version=\"1\"")
                                .append(" preview-width=\"600\" preview-height=\"800\"/>");
                    }
                    break;
                }
                case "get-subscriptions":
                    for (JsonElement element : backend.list("orders")) {
                        JsonObject order = element.getAsJsonObject();
                        JsonObject title = backend.title(Backend.text(order, "cid"));
                        out.append("<subscription id=\"").append(Backend.text(order, "id")).append("\" cid=\"")
                                .append(esc(Backend.text(order, "cid"))).append("\" title=\"").append(esc(Backend.text(title, "name")))
                                .append("\" country=\"").append(esc(Backend.text(title, "country"))).append("\" language=\"")
                                .append(esc(Backend.text(title, "language"))).append("\"/>");
                    }
                    break;
                case "create-order2": {
                    JsonObject title = backend.title(value(body, "CID"));
                    // Auto-delivery is an order of free titles only; paid ones need a subscription.
                    if (title == null || !title.get("free").getAsBoolean()) {
                        out.append("<status>AddOrder refused</status>");
                        break;
                    }
                    JsonObject order = new JsonObject();
                    order.addProperty("id", backend.rest.nextId("order"));
                    order.addProperty("cid", Backend.text(title, "cid"));
                    backend.list("orders").add(order);
                    out.append("<status>AddOrder OK</status>");
                    break;
                }
                case "delete-order":
                    remove(backend.list("orders"), "id", value(body, "item-id"));
                    break;
                case "get-issues":
                    out.append(order(body));
                    break;
                case "get-messages":
                    for (JsonElement element : backend.list("messages")) {
                        out.append(message(element.getAsJsonObject()));
                    }
                    break;
                case "delete-messages": {
                    // IssueApi.deleteMessages names them <message id='...'/>.
                    Matcher ids = Pattern.compile("<message id=['\"]([^'\"]*)['\"]").matcher(body);
                    while (ids.find()) {
                        remove(backend.list("messages"), "id", unesc(ids.group(1)));
                    }
                    break;
                }
                case "get-images-url":
                    out.append("<images-url>").append(esc(backend.url() + "images/")).append("</images-url>");
                    break;
                case "get-thumbnail-urls":
                    out.append("<url>").append(esc(backend.url() + "thumbnails")).append("</url>");
                    break;
                case "get-config": {
                    JsonObject config = backend.data.getAsJsonObject("config");
                    for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                        out.append("<string name=\"").append(esc(entry.getKey())).append("\">")
                                .append(esc(entry.getValue().getAsString())).append("</string>");
                    }
                    break;
                }
                case "get-ad-plastic-bag":
                    // The ad service isn't rebuilt: no issue carries an ad bag.
                    break;
                case "get-subscription-status":
                    out.append("<account-status subscription-status=\"0\" remaining-free-credits=\"0\" trial=\"0\" is-free=\"0\"")
                            .append(" is-unlimited-account=\"0\"/><bundles/>");
                    break;
                case "delete-comment":
                    // The comments that the REST calls keep (articlecomments/*), by their Id.
                    remove(backend.list("comments"), "Id", value(body, "comment-id"));
                    break;
                case "report-comment": {
                    if (RestApi.find(backend.list("comments"), "Id", value(body, "comment-id")) == null) {
                        return error(104, "No such comment");
                    }
                    JsonObject report = new JsonObject();
                    report.addProperty("commentId", value(body, "comment-id"));
                    report.addProperty("articleId", value(body, "article-id"));
                    report.addProperty("action", value(body, "reason"));
                    backend.list("abuse-reports").add(report);
                    break;
                }
                case "ping":
                    break;
                case "manage-gifted-access":
                    // Gifts come only from the data set's campaigns, and it names none that this serves.
                    out.append("<error>No gifted access is available</error>");
                    break;
                default:
                    return error(1, "Unknown command " + command);
            }
        } catch (RuntimeException e) {
            return error(2, String.valueOf(e.getMessage()));
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><response>" + out + "</response></nd>";
    }

    /** A device or user registration: the service and the activation that the app stores. */
    private String device(String body, String userName, JsonObject account) {
        JsonObject device = new JsonObject();
        String activation = String.valueOf(backend.list("devices").size() + 1);
        device.addProperty("activation-number", activation);
        device.addProperty("user-name", userName);
        if (account != null) {
            device.addProperty("email", Backend.text(account, "email"));
        }
        backend.list("devices").add(device);
        JsonObject service = backend.data.getAsJsonObject("service");
        StringBuilder out = new StringBuilder()
                .append("<activation-number>").append(activation).append("</activation-number>")
                .append("<activation-id>").append(UUID.nameUUIDFromBytes(activation.getBytes())).append("</activation-id>")
                .append("<service-url>").append(esc(backend.url())).append("</service-url>")
                .append("<baseapplication-url>").append(esc(backend.url())).append("</baseapplication-url>")
                .append("<service-name display-name=\"").append(esc(Backend.text(service, "display-name"))).append("\">")
                // The device joins the service that the request names (the app's default service name).
                .append(esc(value(body, "service-name"))).append("</service-name>")
                .append("<display-service-name>").append(esc(Backend.text(service, "display-name"))).append("</display-service-name>")
                .append("<user-name>").append(esc(account != null ? Backend.text(account, "email") : userName)).append("</user-name>");
        if (account != null) {
            out.append("<user-profile><first-name>").append(esc(Backend.text(account, "first-name"))).append("</first-name>")
                    .append("<last-name>").append(esc(Backend.text(account, "last-name"))).append("</last-name>")
                    .append("<user-name>").append(esc(Backend.text(account, "email"))).append("</user-name>")
                    .append("<logon-name>").append(esc(Backend.text(account, "email"))).append("</logon-name>")
                    .append("<account-number>").append(backend.list("accounts").size()).append("</account-number>")
                    .append("</user-profile>");
        }
        return out.toString();
    }

    /** An issue order: a free title's issue goes to the user's messages; others aren't sold here. */
    private String order(String body) {
        String cid = value(body, "CID");
        String date = value(body, "issueDate");
        JsonObject title = backend.title(cid);
        String day = date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date;
        JsonObject issue = backend.issue(cid, day);
        if (title == null || issue == null) {
            return "<issue result=\"2\" cid=\"" + esc(cid) + "\" issue-date=\"" + esc(date) + "\"/>";
        }
        boolean free = title.get("free").getAsBoolean();
        if (free) {
            String issueId = Backend.issueId(cid, day);
            remove(backend.list("messages"), "issue-id", issueId);
            JsonObject message = new JsonObject();
            message.addProperty("id", backend.rest.nextId("message"));
            message.addProperty("sent", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date()));
            message.addProperty("issue-id", issueId);
            message.addProperty("cid", cid);
            message.addProperty("date", day);
            backend.list("messages").add(message);
        }
        // A paid title's issue answers 3 (to be bought) with no price: nothing is sold here.
        return "<issue result=\"" + (free ? "0" : "3") + "\" request-access-result=\"" + (free ? "0" : "103")
                + "\" cid=\"" + esc(cid) + "\" issue-date=\"" + day.replace("-", "") + "\" title=\"" + esc(Backend.text(title, "name")) + "\"/>";
    }

    private String message(JsonObject message) {
        JsonObject title = backend.title(Backend.text(message, "cid"));
        JsonObject issue = backend.issue(Backend.text(message, "cid"), Backend.text(message, "date"));
        // MyLibraryCatalog reads the id, date and type attributes, then the elements.
        StringBuilder out = new StringBuilder("<message id=\"").append(Backend.text(message, "id")).append("\" date=\"")
                .append(esc(Backend.text(message, "sent"))).append("\" type=\"issue\">")
                .append("<issue-id>").append(esc(Backend.text(message, "issue-id"))).append("</issue-id>")
                .append("<title>").append(esc(Backend.text(title, "name"))).append("</title>")
                .append("<pages>").append(issue.get("pages").getAsInt()).append("</pages>")
                .append("<country>").append(esc(Backend.text(title, "country"))).append("</country>")
                .append("<language>").append(esc(Backend.text(title, "language"))).append("</language>");
        if (title.has("parent-cid")) {
            out.append("<parent-cid>").append(esc(Backend.text(title, "parent-cid"))).append("</parent-cid>");
        }
        // The licence server stays a stand-in: its URL answers with a refusal.
        out.append("<get-license-url3>").append(esc(backend.url() + "license")).append("</get-license-url3>");
        return out.append("</message>").toString();
    }

    /** The dates of the titles' issues, newest first, up to end (yyyy-MM-dd), skipping and limiting. */
    private void dates(StringBuilder out, List<String> cids, String end, int limit, int skip) {
        for (String cid : cids) {
            JsonObject title = backend.title(cid.trim());
            if (title == null) {
                continue;
            }
            TreeMap<String, JsonObject> byDate = new TreeMap<>();
            for (JsonElement issue : title.getAsJsonArray("issues")) {
                byDate.put(Backend.text(issue.getAsJsonObject(), "date"), issue.getAsJsonObject());
            }
            int index = 0;
            int written = 0;
            for (String date : byDate.descendingKeySet()) {
                if ((!end.isEmpty() && date.compareTo(end) > 0) || index++ < skip) {
                    continue;
                }
                if (limit > 0 && written++ >= limit) {
                    break;
                }
                out.append("<date cid=\"").append(esc(Backend.text(title, "cid"))).append("\" version=\"1\" revision=\"0\">")
                        .append(date).append("</date>");
            }
        }
    }

    private List<String> orderedCids(String body) {
        List<String> cids = new ArrayList<>();
        for (JsonElement order : backend.list("orders")) {
            cids.add(Backend.text(order.getAsJsonObject(), "cid"));
        }
        return cids;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray array, String field, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (Backend.text(array.get(i).getAsJsonObject(), field).equals(value)) {
                array.remove(i);
            }
        }
    }

    private static int number(String value) {
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The text of the first element of that name in the request, or "". */
    static String value(String body, String name) {
        Matcher matcher = Pattern.compile("<" + Pattern.quote(name) + ">([^<]*)</" + Pattern.quote(name) + ">").matcher(body);
        return matcher.find() ? unesc(matcher.group(1)).trim() : "";
    }

    private static String first(String body, String... names) {
        for (String name : names) {
            String value = value(body, name);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private static String error(int code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><response><error-code>" + code + "</error-code><error-message>"
                + esc(message) + "</error-message></response></nd>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String unesc(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }
}
