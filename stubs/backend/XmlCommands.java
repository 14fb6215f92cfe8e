/*
 * Part of the backend stand-in (see Backend): the legacy XML commands that app/catalog3/ServiceRequest posts,
 * each answered in the elements and attributes that the app's listeners for that command read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        pushToken(requestXml);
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
                    // Without a service to register on, the answer names the account's services: its own, or the
                    // app's default one (its name empty, as the app's default service name is).
                    if (!body.contains("<service-name>")) {
                        out.append(account.has("services") ? serviceNames(account) : "<service-name display-name=\""
                                + esc(Backend.text(backend.data.getAsJsonObject("service"), "display-name")) + "\"></service-name>");
                        break;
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
                        if (title.has("type")) {
                            out.append(" type=\"").append(esc(Backend.text(title, "type"))).append('"');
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
                        if (issues.size() == 0) {
                            // A title with no issues yet has no latest one.
                            continue;
                        }
                        out.append("<issue cid=\"").append(esc(Backend.text(title, "cid")))
                                .append("\" date-latest=\"").append(Backend.text(issues.get(0).getAsJsonObject(), "date"))
                                .append("\" date-activated=\"").append(Backend.text(issues.get(issues.size() - 1).getAsJsonObject(), "date"))
                                .append("\" expunge-version=\"0\" layout-version=\"1\" radio-disabled=\"1\" issue-version=\"1\"")
                                .append(" preview-width=\"600\" preview-height=\"800\"/>");
                    }
                    break;
                }
                case "get-subscriptions":
                    for (JsonObject order : own("orders", owner(body))) {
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
                    order.addProperty("owner", owner(body));
                    backend.list("orders").add(order);
                    out.append("<status>AddOrder OK</status>");
                    break;
                }
                case "delete-order":
                    for (JsonObject order : own("orders", owner(body))) {
                        if (Backend.text(order, "id").equals(value(body, "item-id"))) {
                            backend.list("orders").remove(order);
                        }
                    }
                    break;
                case "get-issues":
                    out.append(order(body));
                    break;
                case "get-messages":
                    for (JsonObject message : own("messages", owner(body))) {
                        out.append(message(message));
                    }
                    out.append(reports(body));
                    break;
                case "delete-messages": {
                    // IssueApi.deleteMessages names them <message id='...'/>.
                    Matcher ids = Pattern.compile("<message id=['\"]([^'\"]*)['\"]").matcher(body);
                    while (ids.find()) {
                        for (JsonObject message : own("messages", owner(body))) {
                            if (Backend.text(message, "id").equals(unesc(ids.group(1)))) {
                                backend.list("messages").remove(message);
                            }
                        }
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
                case "get-subscription-status": {
                    // The caller's account's subscription (its attributes as the state holds them); none sold here,
                    // so an account without one, or a device with no account, is answered with no subscription.
                    Map<String, String> status = new TreeMap<>(Map.of("subscription-status", "0", "remaining-free-credits", "0",
                            "trial", "0", "is-free", "0", "is-unlimited-account", "0"));
                    JsonObject account = account(body);
                    if (account != null && account.has("subscription")) {
                        account.getAsJsonObject("subscription").entrySet().forEach(entry -> status.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                    out.append("<account-status");
                    status.forEach((name, value) -> out.append(' ').append(name).append("=\"").append(esc(value)).append('"'));
                    out.append("/><bundles>");
                    // The titles that the account holds as bundles, as the data set gives them.
                    if (account != null && account.has("bundles")) {
                        for (JsonElement bundle : account.getAsJsonArray("bundles")) {
                            out.append("<bundle");
                            bundle.getAsJsonObject().entrySet().forEach(entry -> out.append(' ').append(entry.getKey()).append("=\"").append(esc(entry.getValue().getAsString())).append('"'));
                            out.append("/>");
                        }
                    }
                    out.append("</bundles>");
                    break;
                }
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
                    out.append(gift(body));
                    break;
                default:
                    return error(1, "Unknown command " + command);
            }
        } catch (RuntimeException e) {
            return error(2, String.valueOf(e.getMessage()));
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><nd>" + commands(body) + "<response>" + out + "</response></nd>";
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
            for (JsonObject message : own("messages", owner(body))) {
                if (Backend.text(message, "issue-id").equals(issueId)) {
                    backend.list("messages").remove(message);
                }
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", backend.rest.nextId("message"));
            message.addProperty("sent", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date()));
            message.addProperty("issue-id", issueId);
            message.addProperty("cid", cid);
            message.addProperty("date", day);
            message.addProperty("owner", owner(body));
            backend.list("messages").add(message);
        }
        // A paid title's issue answers 3 (to be bought) with no price: nothing is sold here.
        return "<issue result=\"" + (free ? "0" : "3") + "\" request-access-result=\"" + (free ? "0" : "103")
                + "\" cid=\"" + esc(cid) + "\" issue-date=\"" + day.replace("-", "") + "\" title=\"" + esc(Backend.text(title, "name")) + "\"/>";
    }

    private String message(JsonObject message) {
        JsonObject title = backend.title(Backend.text(message, "cid"));
        JsonObject issue = backend.issue(Backend.text(message, "cid"), Backend.text(message, "date"));
        // MyLibraryCatalog reads the id, date and type attributes (issue, or advice and expunge as a test's message names them), then the elements.
        StringBuilder out = new StringBuilder("<message id=\"").append(Backend.text(message, "id")).append("\" date=\"")
                .append(esc(Backend.text(message, "sent"))).append("\" type=\"").append(message.has("type") ? esc(Backend.text(message, "type")) : "issue").append("\">")
                .append("<issue-id>").append(esc(Backend.text(message, "issue-id"))).append("</issue-id>")
                .append("<title>").append(esc(Backend.text(title, "name"))).append("</title>")
                .append("<pages>").append(issue.get("pages").getAsInt()).append("</pages>")
                .append("<country>").append(esc(Backend.text(title, "country"))).append("</country>")
                .append("<language>").append(esc(Backend.text(title, "language"))).append("</language>");
        if (title.has("parent-cid")) {
            out.append("<parent-cid>").append(esc(Backend.text(title, "parent-cid"))).append("</parent-cid>");
        }
        if (message.has("expiration-date")) {
            out.append("<expiration-date>").append(esc(Backend.text(message, "expiration-date"))).append("</expiration-date>");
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
        for (JsonObject order : own("orders", owner(body))) {
            cids.add(Backend.text(order, "cid"));
        }
        return cids;
    }

    /** The signed-in account of the device that sends the command (by its activation number), or null. */
    private JsonObject account(String body) {
        JsonObject device = RestApi.find(backend.list("devices"), "activation-number", value(body, "activation-number"));
        return device == null || !device.has("email") ? null : backend.account(Backend.text(device, "email"));
    }

    /** Whom a command acts for, as orders and messages name it: the account's user id, else d and the device's activation. */
    private String owner(String body) {
        JsonObject account = account(body);
        return account != null ? backend.rest.userId(account) : "d" + value(body, "activation-number");
    }

    /** The owner's entries of a list of the state (orders, messages, gifts). */
    private List<JsonObject> own(String list, String owner) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : backend.list(list)) {
            if (Backend.text(element.getAsJsonObject(), "owner").equals(owner)) {
                own.add(element.getAsJsonObject());
            }
        }
        return own;
    }

    /**
     * Gifted access to an issue (add-issue or remove-issue, by issue key: cid and yyyyMMdd first). A paid title's
     * issue needs a gift that a campaign allocated to the caller; removal takes back what the caller holds. The reply is empty, or the error that GiftHandler shows.
     */
    private String gift(String body) {
        String add = value(body, "add-issue");
        String key = add.isEmpty() ? value(body, "remove-issue") : add;
        String cid = key.length() >= 12 ? key.substring(0, 4) : "";
        String day = key.length() >= 12 ? key.substring(4, 8) + "-" + key.substring(8, 10) + "-" + key.substring(10, 12) : "";
        if (backend.issue(cid, day) == null) {
            return "<error>No such issue</error>";
        }
        String issueId = Backend.issueId(cid, day);
        JsonObject held = null;
        for (JsonObject gift : own("gifts", owner(body))) {
            held = Backend.text(gift, "issue-id").equals(issueId) ? gift : held;
        }
        if (add.isEmpty()) {
            if (held == null) {
                return "<error>No gifted access to this issue</error>";
            }
            backend.list("gifts").remove(held);
        } else if (!backend.title(cid).get("free").getAsBoolean() && own("gift-allocations", owner(body)).stream()
                .noneMatch(allocation -> Backend.text(allocation, "issue-id").equals(issueId))) {
            return "<error>No gift is allocated for this issue</error>";
        } else if (held == null) {
            JsonObject gift = new JsonObject();
            gift.addProperty("issue-id", issueId);
            gift.addProperty("owner", owner(body));
            backend.list("gifts").add(gift);
        }
        return "";
    }

    /**
     * An account of several services signs in on one of them: asked with no service name, universal-register
     * lists them (name and display name) for the user to choose, and registers nothing.
     */
    private String serviceNames(JsonObject account) {
        StringBuilder out = new StringBuilder();
        for (JsonElement element : account.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject();
            out.append("<service-name display-name=\"").append(esc(Backend.text(service, "display-name"))).append("\">")
                    .append(esc(Backend.text(service, "name"))).append("</service-name>");
        }
        return out.toString();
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

    /**
     * The commands queued in the state ("commands", by name, such as reload_catalog), sent once, ahead of the
     * response, to the next request that a service authenticates.
     */
    private String commands(String body) {
        StringBuilder out = new StringBuilder();
        if (value(body, "activation-number").isEmpty() || !backend.data.has("commands")) {
            return "";
        }
        JsonArray commands = backend.data.getAsJsonArray("commands");
        synchronized (commands) {
            for (JsonElement command : commands) {
                out.append("<command name=\"").append(esc(command.getAsString())).append("\"><data/></command>");
            }
            commands.asList().clear();
        }
        return out.toString();
    }

    /** The opens that get-messages reports (print-reports) are kept in "opens"; each is confirmed by its guid. */
    private String reports(String body) {
        StringBuilder out = new StringBuilder("<open-reports-result>");
        Matcher opens = Pattern.compile("<open guid=\"([^\"]*)\" issueid=\"([^\"]*)\" datetime=\"([^\"]*)\"").matcher(body);
        while (opens.find()) {
            JsonObject open = new JsonObject();
            open.addProperty("issue-id", unesc(opens.group(2)));
            open.addProperty("datetime", unesc(opens.group(3)));
            backend.list("opens").add(open);
            out.append("<open guid=\"").append(esc(opens.group(1))).append("\"/>");
        }
        return out.append("</open-reports-result>").toString();
    }

    /** The push tokens that requests' client-info named (device-token) are kept in "device-tokens". */
    private void pushToken(String requestXml) {
        JsonPrimitive token = new JsonPrimitive(value(requestXml, "device-token"));
        if (!token.getAsString().isEmpty() && !backend.list("device-tokens").contains(token)) {
            backend.list("device-tokens").add(token);
        }
    }
}
