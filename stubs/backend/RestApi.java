/*
 * Part of the backend stand-in (see Backend): the REST calls that RestRequest, ApiRequest and the app's API
 * classes make, each answered in the JSON that the app's parser for that call reads, from the data set and
 * from the state that calls build up (collections, page sets, comments, votes, follows, favourites, search
 * history, profile and notification settings). REST calls carry no sign-in of their own, so they act for the
 * user of the device registered last. Licence, billing and outside sign-in stay stand-ins: refused. A gift campaign
 * allocates its issue while it has issues left.
 * Nothing grants access to a paid title: its articles and issues are answered as to a reader without access.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class RestApi {
    /** One call's handler: the path's {name} parts in order, the query and the body. */
    interface Handler {
        JsonElement answer(List<String> parts, Map<String, String> query, String body);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        /** The {name} parts of the path when it matches, else null. */
        List<String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != pattern.length) {
                return null;
            }
            List<String> parts = new ArrayList<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{")) {
                    parts.add(URLDecoder.decode(path[i], StandardCharsets.UTF_8));
                } else if (!pattern[i].equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return parts;
        }
    }

    private final Backend backend;
    private final List<Route> routes = new ArrayList<>();

    RestApi(Backend backend) {
        this.backend = backend;
        // The licence server, outside sign-in and billing stay stand-ins: their calls are refused.
        on("GET", "license", (parts, query, body) -> null);
        on("POST", "license", (parts, query, body) -> null);
        on("POST", "ExternalAuth/AuthorizeExtAuth", (parts, query, body) -> null);
        on("POST", "ExternalAuth/AuthorizeToken", (parts, query, body) -> null);
        on("GET", "profile/ExternalSystems/{id}", (parts, query, body) -> null);
        on("GET", "subscriptions/behaviourprofiles/{id}/cases/ManageSubscription", (parts, query, body) -> null);
        on("POST", "gifts/campaigns/{cid}/allocategift", (parts, query, body) -> {
            // A campaign with issues left allocates its issue to the caller, once; one with none left refuses.
            JsonObject campaign = find(backend.list("gift-campaigns"), "campaignId", parts.get(0));
            JsonObject claims = campaign == null ? null : campaign.getAsJsonObject("claims");
            if (claims == null || claims.get("remaining").getAsInt() <= 0) {
                return null;
            }
            claims.addProperty("remaining", claims.get("remaining").getAsInt() - 1);
            JsonObject allocation = new JsonObject();
            allocation.addProperty("issue-id", Backend.text(campaign.getAsJsonObject("giftItem"), "issueKey"));
            allocation.addProperty("owner", owner());
            backend.list("gift-allocations").add(allocation);
            return new JsonObject();
        });
        on("GET", "v1/gifts/campaigns/{id}/promoblock", (parts, query, body) -> find(backend.list("gift-campaigns"), "campaignId", parts.get(0)));
        on("GET", "v1/promos/{code}", (parts, query, body) -> {
            JsonArray promos = new JsonArray();
            for (JsonElement promo : backend.list("promos")) {
                if (Backend.text(promo.getAsJsonObject(), "code").equals(parts.get(0))) {
                    promos.add(promo);
                }
            }
            return promos;
        });
        on("GET", "subscriptions/trial/eligibility", (parts, query, body) -> {
            // A trial is offered only where the data set names one.
            JsonObject trial = backend.data.has("trial") ? backend.data.getAsJsonObject("trial") : new JsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("eligible", trial.has("eligible") && trial.get("eligible").getAsBoolean() && account() != null);
            if (trial.has("promoCode")) {
                answer.addProperty("promoCode", Backend.text(trial, "promoCode"));
            }
            return answer;
        });

        // The account and its profile.
        on("GET", "v1/accounts/current", (parts, query, body) -> {
            JsonObject account = account();
            if (account == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("email", Backend.text(account, "email"));
            answer.addProperty("firstName", Backend.text(account, "first-name"));
            answer.addProperty("lastName", Backend.text(account, "last-name"));
            return answer;
        });
        on("DELETE", "v1/accounts/current", (parts, query, body) -> {
            JsonObject account = account();
            if (account == null) {
                return null;
            }
            backend.list("accounts").remove(account);
            lastDevice().remove("email");
            return new JsonObject();
        });
        // Two readers share this call: ProfileRepository (UserProfile: FirstName...) and AccountRequests (UserInfo: firstName...).
        on("GET", "v1/accounts/current/profile", (parts, query, body) -> {
            JsonObject account = account();
            return account == null ? null : profile(account, true);
        });
        on("GET", "v1/accounts/current/notificationsettings", (parts, query, body) -> {
            JsonObject account = account();
            return account == null ? null : settings(account);
        });
        on("PUT", "v1/accounts/current/notificationsettings", (parts, query, body) -> {
            JsonObject account = account();
            if (account == null) {
                return null;
            }
            JsonObject settings = settings(account);
            for (Map.Entry<String, JsonElement> entry : parse(body).getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isBoolean()) {
                    settings.add(entry.getKey(), entry.getValue());
                }
            }
            return settings;
        });
        on("PUT", "v1/accounts/current/email", (parts, query, body) -> {
            JsonObject account = account();
            String email = Backend.text(parse(body).getAsJsonObject(), "email");
            if (account == null || email.isEmpty() || (backend.account(email) != null && backend.account(email) != account)) {
                return null;
            }
            account.addProperty("email", email);
            lastDevice().addProperty("email", email);
            return profile(account, false);
        });
        on("PUT", "v1/accounts/current/password", (parts, query, body) -> {
            JsonObject account = account();
            JsonObject request = parse(body).getAsJsonObject();
            if (account == null || !Backend.text(account, "password").equals(Backend.text(request, "currentPassword"))
                    || Backend.text(request, "newPassword").isEmpty()) {
                return null;
            }
            account.addProperty("password", Backend.text(request, "newPassword"));
            return new JsonObject();
        });
        on("POST", "auth/RecoverPassword", (parts, query, body) -> {
            // Nothing is mailed from here; the call succeeds for an account that exists.
            JsonObject account = backend.account(Backend.text(parse(body).getAsJsonObject(), "logonName"));
            return account == null ? null : new JsonObject();
        });
        on("GET", "v2/users/{id}/full", (parts, query, body) -> {
            JsonObject account = accountById(parts.get(0));
            return account == null ? null : profile(account, true);
        });

        // Social profiles, votes and the social data of articles.
        on("GET", "social/profiles/current", (parts, query, body) -> {
            JsonObject device = lastDevice();
            if (device == null) {
                return null;
            }
            JsonObject account = account();
            JsonObject answer = new JsonObject();
            answer.addProperty("profileId", account != null ? userId(account) : "d" + Backend.text(device, "activation-number"));
            answer.addProperty("name", account != null ? (Backend.text(account, "first-name") + " " + Backend.text(account, "last-name")).trim()
                    : Backend.text(device, "user-name"));
            return answer;
        });
        on("POST", "social/profiles/{id}/{second}", (parts, query, body) -> {
            String second = parts.get(1);
            if (second.equals("follow") || second.equals("unfollow")) {
                JsonArray follows = backend.list("follows");
                XmlCommands.remove(follows, "profileId", parts.get(0));
                if (second.equals("follow")) {
                    JsonObject follow = new JsonObject();
                    follow.addProperty("profileId", parts.get(0));
                    follows.add(follow);
                }
                return socialFull(parts.get(0));
            }
            // The profile of user {id} as profile {second} shows it.
            JsonObject account = accountById(second);
            if (account == null) {
                account = accountById(parts.get(0));
            }
            if (account == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            JsonObject info = profile(account, false);
            info.addProperty("IsPrivate", account.has("private") && account.get("private").getAsBoolean());
            answer.add("SocialInfo", info);
            JsonObject followers = new JsonObject();
            followers.addProperty("IsVisible", true);
            followers.addProperty("TotalCount", find(backend.list("follows"), "profileId", userId(account)) == null ? 0 : 1);
            answer.add("UserFollowers", followers);
            answer.add("ownedPublications", new JsonArray());
            return answer;
        });
        on("GET", "social/profiles/{id}/full", (parts, query, body) -> socialFull(parts.get(0)));
        on("GET", "social/profiles/{id}/feed", (parts, query, body) -> {
            // A profile's feed: the articles in its user's public collections.
            JsonObject account = accountById(parts.get(0));
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement element : backend.list("collections")) {
                JsonObject collection = element.getAsJsonObject();
                if (account != null && collection.get("isPublic").getAsBoolean()) {
                    for (JsonElement saved : collection.getAsJsonArray("articles")) {
                        JsonObject article = article(Backend.text(saved.getAsJsonObject(), "id"));
                        if (article != null && !articles.contains(article)) {
                            articles.add(article);
                        }
                    }
                }
            }
            int from = number(query.get("token"), 0);
            int size = Math.max(1, number(query.get("pageSize"), 20));
            JsonObject answer = new JsonObject();
            answer.add("FeedItems", page(articles, from, size));
            answer.addProperty("Token", String.valueOf(Math.min(articles.size(), from + size)));
            return answer;
        });
        on("GET", "social/vote", (parts, query, body) -> {
            if (query.getOrDefault("id", "").isEmpty()) {
                return null;
            }
            JsonObject votes = votes(query.get("id"));
            int vote = Integer.signum(number(query.get("vote"), 0));
            votes.addProperty("Vote", vote);
            return social(query.get("id"));
        });
        on("GET", "social/get", (parts, query, body) -> query.getOrDefault("id", "").isEmpty() ? null : social(query.get("id")));
        on("POST", "SponsorshipManager/SetHotzoneStatus", (parts, query, body) -> {
            JsonObject status = parse(body).getAsJsonObject();
            backend.data.add("hotzone", status);
            return status;
        });

        // Articles, issues, pages and feeds.
        on("GET", "v1/articles/{id}", (parts, query, body) -> withRelated(article(parts.get(0))));
        on("GET", "articles/GetArticle", (parts, query, body) -> translated(article(query.get("key")), query.get("lng")));
        on("GET", "v1/articles", (parts, query, body) -> articles(ids(query.get("ids"))));
        on("GET", "articles/GetItems", (parts, query, body) -> {
            JsonObject answer = new JsonObject();
            answer.add("Articles", articles(ids(query.get("articles"))));
            return answer;
        });
        on("GET", "articles/{id}/similars", (parts, query, body) -> {
            // Similar: the other articles of the same section or title.
            JsonObject of = article(parts.get(0));
            List<JsonObject> similar = new ArrayList<>();
            for (JsonObject article : allArticles()) {
                if (of != null && !Backend.text(article, "Id").equals(parts.get(0))
                        && (Backend.text(article, "Section").equals(Backend.text(of, "Section")) || Backend.text(article, "CID").equals(Backend.text(of, "CID")))) {
                    similar.add(article);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("Items", page(similar, number(query.get("offset"), 0), number(query.get("limit"), 20)));
            return answer;
        });
        on("GET", "v1/articles/{id}/directlink", (parts, query, body) -> article(parts.get(0)) == null ? null : link("v1/articles/" + parts.get(0)));
        on("GET", "IssueInfo/GetIssueInfo", (parts, query, body) -> issueInfo(query.get("issue")));
        on("GET", "pagesmetadata", (parts, query, body) -> {
            JsonObject info = issueInfo(query.get("issue"));
            if (info == null) {
                return null;
            }
            JsonArray pages = new JsonArray();
            for (String number : ids(query.get("pagenumbers"))) {
                JsonObject page = new JsonObject();
                page.addProperty("pageNumber", number(number, 0));
                JsonArray onPage = new JsonArray();
                for (JsonObject article : allArticles()) {
                    if (Backend.text(article, "IssueId").equals(Backend.text(info, "issue")) && Backend.text(article, "Page").equals(number)) {
                        onPage.add(Backend.text(article, "Id"));
                        page.addProperty("section", Backend.text(article, "Section"));
                    }
                }
                page.add("articles", onPage);
                // The page's size (its image's), its articles' areas and its links, as the data set places them.
                page.addProperty("width", 600);
                page.addProperty("height", 800);
                JsonArray zones = new JsonArray();
                JsonArray links = new JsonArray();
                for (JsonElement i : backend.title(Backend.text(info, "cid")).getAsJsonArray("issues")) {
                    JsonObject issue = i.getAsJsonObject();
                    if (Backend.text(issue, "date").equals(Backend.text(info, "issueDate"))) {
                        for (JsonElement a : issue.getAsJsonArray("articles")) {
                            if (a.getAsJsonObject().has("area") && Backend.text(a.getAsJsonObject(), "page").equals(number)) {
                                JsonObject zone = new JsonObject();
                                zone.addProperty("id", Backend.text(a.getAsJsonObject(), "id"));
                                zone.addProperty("area", Backend.text(a.getAsJsonObject(), "area"));
                                zones.add(zone);
                            }
                        }
                        for (JsonElement link : issue.has("links") ? issue.getAsJsonArray("links") : new JsonArray()) {
                            if (Backend.text(link.getAsJsonObject(), "page").equals(number)) {
                                links.add(link);
                            }
                        }
                    }
                }
                page.add("zones", zones);
                page.add("links", links);
                pages.add(page);
            }
            return pages;
        });
        on("GET", "contentRestrictions/issues", (parts, query, body) -> {
            JsonArray answer = new JsonArray();
            for (String id : ids(query.get("issues"))) {
                JsonObject info = issueInfo(id);
                if (info != null) {
                    JsonObject title = backend.title(Backend.text(info, "cid"));
                    JsonObject item = new JsonObject();
                    item.addProperty("issue", id);
                    item.add("restrictions", title.get("free").getAsBoolean() ? (title.has("restrictions") ? title.get("restrictions") : new JsonObject()) : closed());
                    answer.add(item);
                }
            }
            return answer;
        });
        on("GET", "sharing/CheckAccessForEmailSharing", (parts, query, body) -> {
            JsonObject article = article(query.get("articleId"));
            // A paid title's article isn't shared with a reader without access: refused.
            if (article == null || article.get("IsPreview").getAsBoolean()) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("HasAccess", true);
            return answer;
        });
        on("GET", "v1/homefeed/items", (parts, query, body) -> homeFeed(query));
        on("PUT", "v1/homefeed/token", (parts, query, body) -> {
            JsonObject token = parse(body).getAsJsonObject();
            backend.data.add("homefeed-token", token.get("token"));
            return token;
        });
        on("GET", "preload", (parts, query, body) -> homeFeed(Map.of()));
        on("GET", "v1/publications/feed/latest-news", (parts, query, body) -> {
            // The newest issue of each title, its articles, paged by token (an offset).
            List<JsonObject> latest = new ArrayList<>();
            for (JsonElement element : backend.list("titles")) {
                JsonObject title = element.getAsJsonObject();
                String date = Backend.text(title.getAsJsonArray("issues").get(0).getAsJsonObject(), "date");
                for (JsonObject article : allArticles()) {
                    if (Backend.text(article, "CID").equals(Backend.text(title, "cid")) && Backend.text(article, "IssueDate").equals(date)) {
                        latest.add(article);
                    }
                }
            }
            int from = number(query.get("token"), 0);
            JsonArray items = page(latest, from, number(query.get("limit"), 18));
            JsonObject meta = new JsonObject();
            meta.addProperty("lastToken", String.valueOf(from + items.size()));
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            answer.add("meta", meta);
            return answer;
        });
        on("GET", "v1/categories/{id}/feed/items", (parts, query, body) -> category(parts.get(0), null, query));
        on("GET", "v1/categories/{id}/locales/{locale}/feed/items", (parts, query, body) -> category(parts.get(0), parts.get(1), query));
        on("GET", "TopNewsFeed/GetMonitorArticles", (parts, query, body) -> {
            // A monitor is a saved search of the data set; its articles, paged by token.
            JsonObject monitor = find(backend.list("monitors"), "id", query.get("monitor"));
            List<JsonObject> found = monitor == null ? List.of() : matching(Backend.text(monitor, "query"));
            int from = number(query.get("token"), 0);
            JsonObject answer = new JsonObject();
            answer.add("Articles", page(found, from, number(query.get("pageSize"), 20)));
            answer.addProperty("Token", String.valueOf(from + answer.getAsJsonArray("Articles").size()));
            return answer;
        });
        on("GET", "user/getlatestreadissues", (parts, query, body) -> {
            // The issues the user took: the messages that get-issues left for the user.
            JsonArray answer = new JsonArray();
            for (int i = backend.list("messages").size() - 1; i >= 0; i--) {
                JsonObject message = backend.list("messages").get(i).getAsJsonObject();
                if (!Backend.text(message, "owner").equals(owner())) {
                    continue;
                }
                JsonObject issue = new JsonObject();
                issue.addProperty("CID", Backend.text(message, "cid"));
                issue.addProperty("IssueDate", Backend.text(message, "date"));
                issue.addProperty("Width", 600);
                issue.addProperty("Height", 800);
                answer.add(issue);
            }
            return answer;
        });

        // Search.
        on("GET", "v1/search/articles", (parts, query, body) -> {
            JsonObject answer = new JsonObject();
            answer.add("items", page(matching(query.get("q")), number(query.get("offset"), 0), number(query.get("limit"), 20)));
            return answer;
        });
        on("GET", "fts/Search", (parts, query, body) -> {
            remember(query.get("pattern"));
            int size = Math.max(1, number(query.get("rowCount"), 20));
            JsonArray hits = new JsonArray();
            for (JsonElement element : page(matching(query.get("pattern")), number(query.get("page"), 0) * size, size)) {
                JsonObject hit = new JsonObject();
                hit.addProperty("RegionId", Backend.text(element.getAsJsonObject(), "Id"));
                hit.addProperty("Title", Backend.text(element.getAsJsonObject(), "Title"));
                hits.add(hit);
            }
            JsonObject answer = new JsonObject();
            answer.add("Items", hits);
            return answer;
        });
        on("GET", "fts/GetHistory", (parts, query, body) -> {
            JsonArray answer = new JsonArray();
            JsonArray history = backend.list("search-history");
            for (int i = history.size() - 1; i >= 0 && answer.size() < number(query.get("rowCount"), 10); i--) {
                if (contains(history.get(i).getAsString(), query.get("pattern"))) {
                    answer.add(history.get(i).getAsString());
                }
            }
            return answer;
        });
        on("GET", "fts/RemoveHistory", (parts, query, body) -> {
            backend.data.add("search-history", new JsonArray());
            return new JsonObject();
        });
        on("GET", "fts/GetRecommendation", (parts, query, body) -> {
            JsonArray answer = new JsonArray();
            for (String text : suggestions(query.get("pattern"), number(query.get("rowCount"), 10))) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("Text", text);
                answer.add(suggestion);
            }
            return answer;
        });
        on("GET", "v1/search/suggestions", (parts, query, body) -> {
            JsonArray answer = new JsonArray();
            suggestions(query.get("q"), number(query.get("limit"), 10)).forEach(answer::add);
            return answer;
        });
        on("GET", "v1/search/publications", (parts, query, body) -> {
            JsonArray items = new JsonArray();
            for (JsonObject title : ordered(titles(query.get("q")), query.get("orderBy"))) {
                JsonObject item = new JsonObject();
                item.addProperty("CID", Backend.text(title, "cid"));
                item.addProperty("Name", Backend.text(title, "name"));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("Items", page(asObjects(items), number(query.get("offset"), 0), number(query.get("limit"), 20)));
            return answer;
        });
        on("GET", "catalog/publications", (parts, query, body) -> {
            JsonArray items = new JsonArray();
            for (JsonObject title : titles(query.get("q"))) {
                JsonObject item = new JsonObject();
                item.addProperty("cid", Backend.text(title, "cid"));
                item.addProperty("name", Backend.text(title, "name"));
                item.addProperty("title", Backend.text(title, "name"));
                item.addProperty("isFree", title.get("free").getAsBoolean());
                item.addProperty("issueCount", title.getAsJsonArray("issues").size());
                if (title.has("parent-cid")) {
                    item.addProperty("parentCid", Backend.text(title, "parent-cid"));
                }
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", page(asObjects(items), 0, number(query.get("limit"), 20)));
            return answer;
        });
        on("GET", "v1/search/topics", (parts, query, body) -> {
            // Topics: the sections of the articles, weighed by their share of the articles.
            Map<String, Integer> counts = new TreeMap<>();
            List<JsonObject> all = allArticles();
            for (JsonObject article : all) {
                if (contains(Backend.text(article, "Section"), query.get("q"))) {
                    counts.merge(Backend.text(article, "Section"), 1, Integer::sum);
                }
            }
            List<JsonObject> topics = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", slug(entry.getKey()));
                topic.addProperty("name", entry.getKey());
                topic.addProperty("weight", entry.getValue() / (double) all.size());
                topics.add(topic);
            }
            return page(topics, number(query.get("offset"), 0), number(query.get("limit"), 20));
        });
        on("GET", "catalog/masthead", (parts, query, body) -> {
            JsonObject title = backend.title(String.valueOf(query.get("cid")));
            if (title == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("colorImageId", Backend.text(title, "cid") + "-masthead");
            answer.addProperty("whiteImageId", Backend.text(title, "cid") + "-masthead-white");
            answer.addProperty("width", 600);
            answer.addProperty("height", 80);
            return answer;
        });
        on("GET", "v1/clientconfig", (parts, query, body) -> {
            JsonObject config = new JsonObject();
            JsonObject analytics = new JsonObject();
            JsonObject data = backend.data.getAsJsonObject("config");
            analytics.addProperty("PageViewDebounceTimeout", data.has("page-view-debounce") ? data.get("page-view-debounce").getAsInt() : 0);
            config.add("analytics", analytics);
            JsonObject download = new JsonObject();
            download.addProperty("url", backend.url() + "images/");
            JsonObject imageServer = new JsonObject();
            imageServer.add("download", download);
            config.add("imageServer", imageServer);
            JsonObject answer = new JsonObject();
            answer.add("config", config);
            return answer;
        });

        // Collections, bookmarks, page sets and favourites.
        on("GET", "collections", (parts, query, body) -> {
            // The own list is wrapped as {"items": [...]}, as CollectionsApi.getCollections reads it.
            JsonObject answer = new JsonObject();
            answer.add("items", collections(null));
            return answer;
        });
        on("POST", "collections", (parts, query, body) -> {
            JsonObject request = parse(body).getAsJsonObject();
            JsonObject collection = new JsonObject();
            collection.addProperty("id", String.valueOf(nextId("collection")));
            collection.addProperty("name", Backend.text(request, "name"));
            collection.addProperty("type", 2);
            collection.addProperty("isPublic", request.has("isPublic") && request.get("isPublic").getAsBoolean());
            collection.add("articles", new JsonArray());
            backend.list("collections").add(collection);
            return view(collection);
        });
        on("PUT", "collections/{id}", (parts, query, body) -> {
            JsonObject collection = find(backend.list("collections"), "id", parts.get(0));
            if (collection == null) {
                return null;
            }
            JsonObject request = parse(body).getAsJsonObject();
            if (request.has("name")) {
                collection.addProperty("name", Backend.text(request, "name"));
            }
            if (request.has("isPublic")) {
                collection.addProperty("isPublic", request.get("isPublic").getAsBoolean());
            }
            return view(collection);
        });
        on("DELETE", "collections/{id}", (parts, query, body) -> {
            JsonObject collection = find(backend.list("collections"), "id", parts.get(0));
            if (collection == null || collection.get("type").getAsInt() != 2) {
                return null;
            }
            backend.list("collections").remove(collection);
            return new JsonObject();
        });
        on("GET", "users/{id}/collections", (parts, query, body) -> collections(parts.get(0)));
        on("GET", "user/{id}/collections", (parts, query, body) -> collections(parts.get(0)));
        on("GET", "users/{id}/collections/{collection}/items", (parts, query, body) -> {
            // "readlater" names the read-later collection (ReadLaterProviders).
            JsonObject collection = parts.get(1).equals("readlater") ? readLater() : find(backend.list("collections"), "id", parts.get(1));
            JsonObject account = account();
            if (collection == null || !(collection.get("isPublic").getAsBoolean() || (account != null && userId(account).equals(parts.get(0))))) {
                return null;
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement saved : collection.getAsJsonArray("articles")) {
                JsonObject article = article(Backend.text(saved.getAsJsonObject(), "id"));
                if (article != null) {
                    JsonObject item = new JsonObject();
                    item.add("article", article);
                    item.add("date", saved.getAsJsonObject().get("date"));
                    items.add(item);
                }
            }
            int from = number(query.get("startToken"), 0);
            JsonObject answer = new JsonObject();
            answer.add("items", page(items, from, number(query.get("limit"), 18)));
            if (from + answer.getAsJsonArray("items").size() < items.size()) {
                answer.addProperty("nextToken", String.valueOf(from + answer.getAsJsonArray("items").size()));
            }
            return answer;
        });
        on("GET", "v1/articles/{id}/collections", (parts, query, body) -> collectionsOf("articles", parts.get(0)));
        on("POST", "v1/articles/{id}/collections", (parts, query, body) -> {
            if (article(parts.get(0)) == null) {
                return null;
            }
            // With no collections named, the article goes to the read-later collection.
            List<String> ids = collectionIds(body);
            if (ids.isEmpty() && readLater() != null) {
                ids.add(Backend.text(readLater(), "id"));
            }
            place("articles", parts.get(0), ids);
            return collectionsOf("articles", parts.get(0));
        });
        on("DELETE", "v1/articles/{id}/collections", (parts, query, body) -> {
            place("articles", parts.get(0), List.of());
            return new JsonArray();
        });
        on("POST", "bookmarks/collections", (parts, query, body) -> {
            JsonObject request = parse(body).getAsJsonObject();
            List<String> articleIds = new ArrayList<>();
            for (JsonElement id : request.has("bookmarkIds") ? request.getAsJsonArray("bookmarkIds") : new JsonArray()) {
                articleIds.add(id.getAsString());
            }
            if (request.has("articleId")) {
                articleIds.add(Backend.text(request, "articleId"));
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement id : request.has("collectionIds") ? request.getAsJsonArray("collectionIds") : new JsonArray()) {
                ids.add(id.getAsString());
            }
            for (String articleId : articleIds) {
                place("articles", articleId, ids);
            }
            return collections(null);
        });
        on("POST", "v1/pagesets", (parts, query, body) -> {
            JsonObject request = parse(body).getAsJsonObject();
            if (issueInfo(Backend.text(request, "issue")) == null) {
                return null;
            }
            JsonObject pageSet = new JsonObject();
            pageSet.addProperty("id", "ps" + nextId("pageset"));
            pageSet.addProperty("issue", Backend.text(request, "issue"));
            pageSet.add("pages", request.has("pages") ? request.get("pages") : new JsonArray());
            backend.list("pagesets").add(pageSet);
            return pageSet;
        });
        on("GET", "v1/pagesets/{id}", (parts, query, body) -> find(backend.list("pagesets"), "id", parts.get(0)));
        on("GET", "v1/pagesets/{id}/directlink", (parts, query, body) ->
                find(backend.list("pagesets"), "id", parts.get(0)) == null ? null : link("v1/pagesets/" + parts.get(0)));
        on("GET", "v1/pagesets/{id}/collections", (parts, query, body) -> {
            JsonObject answer = new JsonObject();
            answer.add("collections", named(collectionsOf("pagesets", parts.get(0))));
            return answer;
        });
        on("PUT", "v1/pagesets/{id}/collections", (parts, query, body) -> {
            if (find(backend.list("pagesets"), "id", parts.get(0)) == null) {
                return null;
            }
            place("pagesets", parts.get(0), collectionIds(body));
            JsonObject answer = new JsonObject();
            answer.add("collections", named(collectionsOf("pagesets", parts.get(0))));
            return answer;
        });
        on("GET", "v1/issues/{id}/collections", (parts, query, body) -> {
            // The collections that the issue's saved page sets are in.
            JsonArray answer = new JsonArray();
            for (JsonElement pageSet : backend.list("pagesets")) {
                if (Backend.text(pageSet.getAsJsonObject(), "issue").equals(parts.get(0))) {
                    answer.addAll(collectionsOf("pagesets", Backend.text(pageSet.getAsJsonObject(), "id")));
                }
            }
            return answer;
        });
        on("PUT", "v1/favorites/{id}", (parts, query, body) -> favourite(parts.get(0), true));
        on("DELETE", "v1/favorites/{id}", (parts, query, body) -> favourite(parts.get(0), false));

        // Comments of articles.
        on("GET", "articlecomments/GetComments", (parts, query, body) -> {
            JsonArray comments = new JsonArray();
            for (JsonElement element : backend.list("comments")) {
                if (Backend.text(element.getAsJsonObject(), "ArticleId").equals(query.get("articleId"))) {
                    comments.add(element);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("Comments", comments);
            answer.addProperty("TotalCount", comments.size());
            return answer;
        });
        on("POST", "articlecomments/PostComment", (parts, query, body) -> comment(form(body), null));
        on("POST", "articlecomments/EditComment", (parts, query, body) -> {
            Map<String, String> form = form(body);
            JsonObject comment = find(backend.list("comments"), "Id", form.get("parentPostId"));
            return comment == null ? null : comment(form, comment);
        });
        on("POST", "articlecomments/DeleteComment", (parts, query, body) -> {
            Map<String, String> form = form(body);
            JsonObject comment = find(backend.list("comments"), "Id", form.get("postId"));
            if (comment == null) {
                return null;
            }
            backend.list("comments").remove(comment);
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            return answer;
        });
        on("GET", "articlecomments/VoteForPost", (parts, query, body) -> {
            JsonObject comment = find(backend.list("comments"), "Id", query.get("postId"));
            if (comment == null) {
                return null;
            }
            String key = number(query.get("vote"), 0) > 0 ? "Likes" : "Dislikes";
            comment.addProperty(key, comment.get(key).getAsInt() + 1);
            comment.addProperty("Rating", comment.get("Likes").getAsInt() - comment.get("Dislikes").getAsInt());
            return comment;
        });
        on("POST", "articlecomments/AbuseReport", (parts, query, body) -> {
            JsonObject report = parse(body).getAsJsonObject();
            if (find(backend.list("comments"), "Id", Backend.text(report, "commentId")) == null) {
                return null;
            }
            backend.list("abuse-reports").add(report);
            return new JsonObject();
        });
        on("POST", "articlecomments/UploadFile", (parts, query, body) -> {
            JsonObject request = parse(body).getAsJsonObject();
            JsonObject file = new JsonObject();
            String id = String.valueOf(nextId("upload"));
            file.addProperty("Id", id);
            file.addProperty("Key", Backend.text(request, "FileName"));
            file.addProperty("Url", backend.url() + "images/uploads/" + id);
            file.addProperty("Width", 600);
            file.addProperty("Height", 800);
            backend.list("uploads").add(file);
            return file;
        });

        // Deep links (CallbackAdapter), interests and channels of search, unfollow, KYM analytics.
        on("GET", "catalog/navigationpath", (parts, query, body) -> {
            // Each part of the path that names a title, country, language, category or type, as the catalog node that it names.
            JsonArray answer = new JsonArray();
            for (String part : query.getOrDefault("pathUri", "").split("/")) {
                JsonObject node = catalogNode(part);
                if (node != null) {
                    answer.add(node);
                }
            }
            return answer;
        });
        on("GET", "client/route/publication/ResolveByCountryAndPublicationName", (parts, query, body) -> {
            // The title of that country whose name (in a link's form) or cid is the publication; JSON null for none.
            for (JsonElement element : backend.list("titles")) {
                JsonObject title = element.getAsJsonObject();
                if (Backend.text(title, "country").equalsIgnoreCase(query.get("country"))
                        && (slug(Backend.text(title, "name")).equals(slug(query.getOrDefault("publication", ""))) || Backend.text(title, "cid").equalsIgnoreCase(query.get("publication")))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("CID", Backend.text(title, "cid"));
                    answer.addProperty("Name", Backend.text(title, "name"));
                    return answer;
                }
            }
            return com.google.gson.JsonNull.INSTANCE;
        });
        on("GET", "v1/search/interests", (parts, query, body) -> {
            // Interests: the sections of the articles that hold the words, as interests.Interest reads them.
            Map<String, JsonObject> interests = new TreeMap<>();
            for (JsonObject article : allArticles()) {
                if (contains(Backend.text(article, "Section"), query.get("q"))) {
                    JsonObject interest = new JsonObject();
                    interest.addProperty("id", slug(Backend.text(article, "Section")));
                    interest.addProperty("name", Backend.text(article, "Section"));
                    interests.put(Backend.text(article, "Section"), interest);
                }
            }
            JsonArray answer = new JsonArray();
            interests.values().forEach(answer::add);
            return answer;
        });
        on("GET", "v1/channels", (parts, query, body) -> {
            // The channel sources: the service's titles, by cid.
            JsonArray answer = new JsonArray();
            for (JsonElement title : backend.list("titles")) {
                JsonObject channel = new JsonObject();
                channel.addProperty("Id", Backend.text(title.getAsJsonObject(), "cid"));
                answer.add(channel);
            }
            return answer;
        });
        on("DELETE", "social/profiles/{id}/follow", (parts, query, body) -> {
            XmlCommands.remove(backend.list("follows"), "profileId", parts.get(0));
            return socialFull(parts.get(0));
        });
        on("GET", "kym/analytics", (parts, query, body) -> {
            // The event travels as the hex digits of its JSON's UTF-8 bytes; it is kept with the others.
            String data = query.getOrDefault("data", "");
            byte[] bytes = new byte[data.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            }
            JsonElement event = parse(new String(bytes, StandardCharsets.UTF_8));
            backend.list("kym-events").add(event);
            return event;
        });
        kym();
    }

    /** The catalog node that one part of a link's path names (a title, country, language, category or type), or null. */
    JsonObject catalogNode(String part) {
        JsonObject item = new JsonObject();
        String itemType = null;
        String root = null;
        for (JsonElement element : backend.list("titles")) {
            JsonObject title = element.getAsJsonObject();
            if (itemType == null && (slug(Backend.text(title, "name")).equals(slug(part)) || Backend.text(title, "cid").equalsIgnoreCase(part))) {
                itemType = "Publication";
                root = "Publications";
                item.addProperty("cid", Backend.text(title, "cid"));
                item.addProperty("name", Backend.text(title, "name"));
            }
        }
        for (String[] kind : new String[][] {{"country", "Country", "Countries"}, {"language", "Language", "Languages"},
                {"category", "Category", "BaseContentCatalog"}, {"type", "PublicationType", "PublicationTypes"}}) {
            for (JsonElement element : backend.list("titles")) {
                String value = Backend.text(element.getAsJsonObject(), kind[0]);
                // Types go by their plural in links and in the catalog (Newspapers, Magazines).
                value = kind[0].equals("type") ? value + "s" : value;
                if (itemType == null && slug(value).equals(slug(part))) {
                    itemType = kind[1];
                    root = kind[2];
                    item.addProperty(kind[0].equals("country") || kind[0].equals("language") ? "iso" : "name", value);
                    item.addProperty("name", value);
                }
            }
        }
        if (itemType == null) {
            return null;
        }
        JsonObject node = new JsonObject();
        node.addProperty("itemType", itemType);
        JsonObject rootNode = new JsonObject();
        rootNode.addProperty("name", root);
        node.add("root", rootNode);
        node.add("item", item);
        return node;
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** A route's answer; 404 when no route serves the call, 403 when the handler refuses (null). */
    Backend.Reply answer(String method, String path, Map<String, String> query, String body) {
        String[] segments = path.replaceAll("/+$", "").split("/");
        for (Route route : routes) {
            List<String> parts = route.match(method, segments);
            if (parts != null) {
                JsonElement answer = route.handler.answer(parts, query, body);
                return answer == null ? Backend.Reply.json(403, error("Refused")) : Backend.Reply.json(200, answer);
            }
        }
        return Backend.Reply.json(404, error("No such call: " + method + " " + path));
    }

    /** The device registered last, whose user the calls act for. */
    JsonObject lastDevice() {
        JsonArray devices = backend.list("devices");
        return devices.size() == 0 ? null : devices.get(devices.size() - 1).getAsJsonObject();
    }

    /** The signed-in account: that of the device registered last, or null. */
    JsonObject account() {
        JsonObject device = lastDevice();
        return device == null || !device.has("email") ? null : backend.account(Backend.text(device, "email"));
    }

    /** Whom the calls act for, as orders and messages name it: the account's user id, else d and the device's activation. */
    String owner() {
        JsonObject account = account();
        return account != null ? userId(account) : "d" + Backend.text(lastDevice(), "activation-number");
    }

    /** An account's user id (and social profile id): u and its place among the accounts. */
    String userId(JsonObject account) {
        if (!account.has("id")) {
            account.addProperty("id", "u" + nextId("account"));
        }
        return Backend.text(account, "id");
    }

    JsonObject accountById(String id) {
        for (JsonElement account : backend.list("accounts")) {
            if (userId(account.getAsJsonObject()).equals(id)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** An account's profile: firstName... as UserInfo reads it; with both, FirstName... as UserProfile reads it too. */
    JsonObject profile(JsonObject account, boolean both) {
        JsonObject answer = new JsonObject();
        if (both) {
            answer.addProperty("firstName", Backend.text(account, "first-name"));
            answer.addProperty("lastName", Backend.text(account, "last-name"));
            answer.addProperty("email", Backend.text(account, "email"));
            answer.addProperty("userName", Backend.text(account, "email"));
        }
        answer.addProperty("FirstName", Backend.text(account, "first-name"));
        answer.addProperty("LastName", Backend.text(account, "last-name"));
        answer.addProperty("Email", Backend.text(account, "email"));
        answer.addProperty("UserId", userId(account));
        answer.addProperty("CountryCode", Backend.text(account, "country"));
        return answer;
    }

    JsonObject settings(JsonObject account) {
        if (!account.has("notification-settings")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("isEmailCampaignDisabled", false);
            settings.addProperty("isSmsCampaignDisabled", false);
            account.add("notification-settings", settings);
        }
        return account.getAsJsonObject("notification-settings");
    }

    JsonObject socialFull(String profileId) {
        JsonObject account = account();
        JsonObject answer = new JsonObject();
        answer.addProperty("IsCurrentUser", account != null && userId(account).equals(profileId));
        answer.addProperty("IsBlocked", false);
        answer.addProperty("IsFollowing", find(backend.list("follows"), "profileId", profileId) != null);
        return answer;
    }

    /** The user's vote on an item, kept under its id. */
    JsonObject votes(String id) {
        JsonObject votes = find(backend.list("votes"), "Id", id);
        if (votes == null) {
            votes = new JsonObject();
            votes.addProperty("Id", id);
            votes.addProperty("Vote", 0);
            backend.list("votes").add(votes);
        }
        return votes;
    }

    /** The social data of an article: the user's vote, the counts of votes and of comments. */
    JsonObject social(String id) {
        int vote = votes(id).get("Vote").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("Id", id);
        answer.addProperty("Vote", vote);
        answer.addProperty("LikeItVotes", vote > 0 ? 1 : 0);
        answer.addProperty("HateItVotes", vote < 0 ? 1 : 0);
        int comments = 0;
        for (JsonElement comment : backend.list("comments")) {
            comments += Backend.text(comment.getAsJsonObject(), "ArticleId").equals(id) ? 1 : 0;
        }
        answer.addProperty("CommentCount", comments);
        return answer;
    }

    /** Every article of the data set as the REST calls give it, newest issue first, in page order. */
    List<JsonObject> allArticles() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : backend.list("titles")) {
            JsonObject title = t.getAsJsonObject();
            boolean free = title.get("free").getAsBoolean();
            for (JsonElement i : title.getAsJsonArray("issues")) {
                JsonObject issue = i.getAsJsonObject();
                for (JsonElement a : issue.getAsJsonArray("articles")) {
                    JsonObject article = a.getAsJsonObject();
                    JsonObject answer = new JsonObject();
                    answer.addProperty("Id", Backend.text(article, "id"));
                    answer.addProperty("Type", "article");
                    answer.addProperty("Language", Backend.text(title, "language"));
                    answer.addProperty("Title", Backend.text(article, "title"));
                    answer.addProperty("Subtitle", Backend.text(article, "subtitle"));
                    answer.addProperty("Byline", Backend.text(article, "byline"));
                    answer.addProperty("Section", Backend.text(article, "section"));
                    // A paid title's article goes out as to a reader without access (nothing here grants it):
                    // the beginning of its text, marked as a preview, as Article.isPreview holds it.
                    answer.addProperty("Text", free ? Backend.text(article, "text") : preview(Backend.text(article, "text")));
                    answer.addProperty("IsPreview", !free);
                    answer.addProperty("Page", article.get("page").getAsInt());
                    answer.addProperty("CID", Backend.text(title, "cid"));
                    answer.addProperty("PublicationName", Backend.text(title, "name"));
                    answer.addProperty("IssueDate", Backend.text(issue, "date"));
                    answer.addProperty("IssueId", Backend.issueId(Backend.text(title, "cid"), Backend.text(issue, "date")));
                    answer.addProperty("CommentsCount", commentCount(Backend.text(article, "id")));
                    if (article.has("author-profile")) {
                        answer.add("Source", authorSource(article, answer));
                    }
                    // Its images (id on the image server, size, caption) and an HTML block, where the data set gives them.
                    if (article.has("images")) {
                        answer.add("Images", article.get("images"));
                    }
                    if (article.has("html")) {
                        answer.addProperty("Html", Backend.text(article, "html"));
                    }
                    all.add(answer);
                }
            }
        }
        all.sort((a, b) -> Backend.text(b, "IssueDate").compareTo(Backend.text(a, "IssueDate")));
        return all;
    }

    /** A preview of a text: its first third of words. */
    static String preview(String text) {
        String[] words = text.split("\\s+");
        return String.join(" ", java.util.Arrays.copyOf(words, Math.max(1, words.length / 3))) + "…";
    }

    /** An issue's restrictions for a reader without access: the actions that ArticlePopupSettings reads, all off. */
    static JsonObject closed() {
        JsonObject restrictions = new JsonObject();
        for (String action : new String[] {"save", "share", "listen", "translate", "textView"}) {
            restrictions.addProperty(action, false);
        }
        return restrictions;
    }

    JsonObject article(String id) {
        for (JsonObject article : allArticles()) {
            if (Backend.text(article, "Id").equals(id)) {
                return article;
            }
        }
        return null;
    }

    JsonArray articles(List<String> ids) {
        JsonArray answer = new JsonArray();
        for (String id : ids) {
            JsonObject article = article(id);
            if (article != null) {
                answer.add(article);
            }
        }
        return answer;
    }

    /** The articles whose title, subtitle, section or text hold the words. */
    List<JsonObject> matching(String words) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : allArticles()) {
            String text = Backend.text(article, "Title") + " " + Backend.text(article, "Subtitle") + " "
                    + Backend.text(article, "Section") + " " + Backend.text(article, "Text");
            if (contains(text, words)) {
                found.add(article);
            }
        }
        return found;
    }

    /** The titles whose name or cid hold the words. */
    List<JsonObject> titles(String words) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement title : backend.list("titles")) {
            if (contains(Backend.text(title.getAsJsonObject(), "name") + " " + Backend.text(title.getAsJsonObject(), "cid"), words)) {
                found.add(title.getAsJsonObject());
            }
        }
        return found;
    }

    /** Suggestions for a beginning: the names of titles and the titles of articles that hold it. */
    List<String> suggestions(String words, int limit) {
        List<String> found = new ArrayList<>();
        for (JsonObject title : titles(words)) {
            found.add(Backend.text(title, "name"));
        }
        for (JsonObject article : allArticles()) {
            if (contains(Backend.text(article, "Title"), words)) {
                found.add(Backend.text(article, "Title"));
            }
        }
        return found.subList(0, Math.min(found.size(), Math.max(0, limit)));
    }

    static boolean contains(String text, String words) {
        if (words == null || words.isBlank()) {
            return true;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    void remember(String pattern) {
        if (pattern != null && !pattern.isBlank()) {
            JsonArray history = backend.list("search-history");
            history.remove(new com.google.gson.JsonPrimitive(pattern));
            history.add(pattern);
        }
    }

    /** An issue's description, by issue id or by cid (then its newest issue). */
    JsonObject issueInfo(String id) {
        for (JsonElement t : backend.list("titles")) {
            JsonObject title = t.getAsJsonObject();
            for (JsonElement i : title.getAsJsonArray("issues")) {
                String date = Backend.text(i.getAsJsonObject(), "date");
                String issueId = Backend.issueId(Backend.text(title, "cid"), date);
                if (issueId.equals(id) || (Backend.text(title, "cid") + date.replace("-", "")).equals(id) || (Backend.text(title, "cid").equalsIgnoreCase(String.valueOf(id)) && i == title.getAsJsonArray("issues").get(0))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("issue", issueId);
                    answer.addProperty("cid", Backend.text(title, "cid"));
                    answer.addProperty("issueDate", date);
                    answer.addProperty("title", Backend.text(title, "name"));
                    answer.addProperty("language", Backend.text(title, "language"));
                    answer.addProperty("pages", i.getAsJsonObject().get("pages").getAsInt());
                    return answer;
                }
            }
        }
        return null;
    }

    /** A page of the home feed: every article, newest first; tokens are offsets. */
    JsonObject homeFeed(Map<String, String> query) {
        List<JsonObject> items = new ArrayList<>();
        String inject = query.get("injectArticleId");
        for (JsonObject article : allArticles()) {
            JsonObject item = new JsonObject();
            item.add("article", article);
            if (Backend.text(article, "Id").equals(inject)) {
                items.add(0, item);
            } else {
                items.add(item);
            }
        }
        int limit = number(query.get("limit"), 20) > 0 ? number(query.get("limit"), 20) : 20;
        int token = number(query.get("token"), 0);
        int from = "-1".equals(query.get("direction")) ? Math.max(0, token - limit) : token;
        JsonObject answer = new JsonObject();
        JsonArray page = page(items, from, limit);
        answer.add("items", page);
        if (from + page.size() < items.size()) {
            answer.addProperty("nextToken", String.valueOf(from + page.size()));
        }
        if (from > 0) {
            answer.addProperty("prevToken", String.valueOf(from));
        }
        return answer;
    }

    /** The articles of a category's titles (a category's id is its name in lower case, words joined by -). */
    JsonObject category(String id, String locale, Map<String, String> query) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject article : allArticles()) {
            JsonObject title = backend.title(Backend.text(article, "CID"));
            // A category's articles: its titles', or a section's (an interest's id is its section's slug).
            if ((slug(Backend.text(title, "category")).equals(id) || slug(Backend.text(article, "Section")).equals(id)) && (locale == null || locale.toLowerCase(Locale.ROOT).startsWith(Backend.text(title, "language")))) {
                items.add(article);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", page(items, number(query.get("offset"), 0), number(query.get("limit"), 20)));
        return answer;
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /** The collections, as the Collection model reads them; of another user, only the public ones. */
    JsonArray collections(String userId) {
        JsonObject account = account();
        boolean own = userId == null || (account != null && userId(account).equals(userId));
        JsonArray answer = new JsonArray();
        for (JsonElement element : backend.list("collections")) {
            if (own || element.getAsJsonObject().get("isPublic").getAsBoolean()) {
                answer.add(view(element.getAsJsonObject()));
            }
        }
        return answer;
    }

    static JsonObject view(JsonObject collection) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Backend.text(collection, "id"));
        answer.addProperty("name", Backend.text(collection, "name"));
        answer.addProperty("title", Backend.text(collection, "name"));
        answer.addProperty("slug", slug(Backend.text(collection, "name")));
        answer.addProperty("type", collection.get("type").getAsInt());
        answer.addProperty("isPublic", collection.get("isPublic").getAsBoolean());
        return answer;
    }

    JsonObject readLater() {
        return find(backend.list("collections"), "type", "1");
    }

    /** The collections an article (kind "articles") or a page set (kind "pagesets") is in: [{id, date}]. */
    JsonArray collectionsOf(String kind, String id) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : backend.list("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonObject saved = collection.has(kind) ? find(collection.getAsJsonArray(kind), "id", id) : null;
            if (saved != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.text(collection, "id"));
                item.add("date", saved.get("date"));
                answer.add(item);
            }
        }
        return answer;
    }

    /** Puts the article or page set in exactly the collections named. */
    void place(String kind, String id, List<String> ids) {
        for (JsonElement element : backend.list("collections")) {
            JsonObject collection = element.getAsJsonObject();
            if (!collection.has(kind)) {
                collection.add(kind, new JsonArray());
            }
            JsonArray items = collection.getAsJsonArray(kind);
            boolean in = find(items, "id", id) != null;
            if (ids.contains(Backend.text(collection, "id")) && !in) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("date", System.currentTimeMillis());
                items.add(item);
            } else if (!ids.contains(Backend.text(collection, "id")) && in) {
                XmlCommands.remove(items, "id", id);
            }
        }
    }

    /** The ids of a body {"collections":[{"id":...}]}. */
    static List<String> collectionIds(String body) {
        List<String> ids = new ArrayList<>();
        JsonElement json = parse(body);
        if (json.isJsonObject() && json.getAsJsonObject().has("collections")) {
            for (JsonElement item : json.getAsJsonObject().getAsJsonArray("collections")) {
                ids.add(item.isJsonObject() ? Backend.text(item.getAsJsonObject(), "id") : item.getAsString());
            }
        }
        return ids;
    }

    JsonArray named(JsonArray items) {
        for (JsonElement item : items) {
            JsonObject collection = find(backend.list("collections"), "id", Backend.text(item.getAsJsonObject(), "id"));
            item.getAsJsonObject().addProperty("name", Backend.text(collection, "name"));
        }
        return items;
    }

    JsonObject favourite(String id, boolean on) {
        JsonArray favourites = backend.list("favorites");
        XmlCommands.remove(favourites, "id", id);
        if (on) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("id", id);
            favourites.add(favourite);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("isFavorite", on);
        return answer;
    }

    /** A posted or edited comment, as CommentsRepository.parseComment reads it. */
    JsonObject comment(Map<String, String> form, JsonObject comment) {
        JsonObject account = account();
        String text = form.getOrDefault("text", "");
        if (text.isBlank()) {
            return null;
        }
        if (comment == null) {
            String parentId = form.get("parentPostId");
            JsonObject parent = parentId == null ? null : find(backend.list("comments"), "Id", parentId);
            comment = new JsonObject();
            String id = String.valueOf(nextId("comment"));
            comment.addProperty("Id", id);
            comment.addProperty("CommentKey", "c" + id);
            comment.addProperty("IssueId", form.getOrDefault("issueId", form.getOrDefault("issue_id", "")));
            comment.addProperty("ArticleId", form.getOrDefault("articleId", form.getOrDefault("article_id", "")));
            comment.addProperty("Subject", form.getOrDefault("subject", ""));
            comment.addProperty("AuthorName", account == null ? Backend.text(lastDevice(), "user-name")
                    : (Backend.text(account, "first-name") + " " + Backend.text(account, "last-name")).trim());
            comment.addProperty("AuthorId", account == null ? 0 : Long.parseLong(userId(account).substring(1)));
            if (parent != null) {
                comment.addProperty("ParentId", parentId);
            }
            comment.addProperty("Level", parent == null ? 0 : parent.get("Level").getAsInt() + 1);
            comment.addProperty("Likes", 0);
            comment.addProperty("Dislikes", 0);
            comment.addProperty("Rating", 0);
            backend.list("comments").add(comment);
        }
        comment.addProperty("Text", text);
        JsonArray attachments = new JsonArray();
        for (String fileId : form.getOrDefault("fileIds", "").split(",")) {
            JsonObject file = find(backend.list("uploads"), "Id", fileId);
            if (file != null) {
                attachments.add(file);
            }
        }
        comment.add("Attachments", attachments);
        return comment;
    }

    /** A form body (repeated names joined by commas), or the members of a JSON body. */
    static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : parse(body).getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    form.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.merge(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), value, (a, b) -> a + "," + b);
            }
        }
        return form;
    }

    JsonObject link(String path) {
        JsonObject answer = new JsonObject();
        answer.addProperty("url", backend.url() + path);
        return answer;
    }

    /** The next number of a kind of thing that calls create (collections, comments...). */
    int nextId(String kind) {
        JsonObject ids = backend.data.has("next-ids") ? backend.data.getAsJsonObject("next-ids") : new JsonObject();
        backend.data.add("next-ids", ids);
        int next = ids.has(kind) ? ids.get(kind).getAsInt() : 1;
        if (kind.equals("collection")) {
            next = Math.max(next, backend.list("collections").size() + 1);
        }
        ids.addProperty(kind, next + 1);
        return next;
    }

    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (element.isJsonObject() && Backend.text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.isBlank()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static List<JsonObject> asObjects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        array.forEach(element -> objects.add(element.getAsJsonObject()));
        return objects;
    }

    static JsonArray page(List<JsonObject> items, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < items.size() && page.size() < size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    static int number(String value, int fallback) {
        try {
            return value == null || value.isBlank() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    static JsonElement parse(String body) {
        return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
    }

    /** A KYM web panel by page name: height, HTML and whether an ad banner goes with it (the data set's "kym-web"). */
    void kym() {
        on("GET", "kym/web/{page}", (parts, query, body) -> backend.data.getAsJsonObject("kym-web").get(parts.get(0)));
    }

    /** How many comments the data set and the posts so far hold on an article. */
    int commentCount(String articleId) {
        int count = 0;
        for (JsonElement comment : backend.list("comments")) {
            count += Backend.text(comment.getAsJsonObject(), "ArticleId").equals(articleId) ? 1 : 0;
        }
        return count;
    }

    /** The source of an article that an author's social profile wrote: its issue, the author's name and profile id. */
    static JsonObject authorSource(JsonObject article, JsonObject answer) {
        JsonObject source = new JsonObject();
        source.addProperty("Id", Backend.text(answer, "IssueId"));
        source.addProperty("Title", Backend.text(article, "byline"));
        source.addProperty("UserId", Backend.text(article, "author-profile"));
        return source;
    }

    /** An article with the other articles of its issue as its related stories (none when there is no article). */
    JsonObject withRelated(JsonObject article) {
        if (article != null) {
            JsonArray related = new JsonArray();
            for (JsonObject other : allArticles()) {
                if (Backend.text(other, "IssueId").equals(Backend.text(article, "IssueId")) && !Backend.text(other, "Id").equals(Backend.text(article, "Id"))) {
                    related.add(other);
                }
            }
            article.add("RelatedArticles", related);
        }
        return article;
    }

    /** Titles in a search's order: Alphabet by name, PublishingDate newest issue first, else as the data set lists them. */
    static List<JsonObject> ordered(List<JsonObject> titles, String orderBy) {
        if ("Alphabet".equals(orderBy)) {
            titles.sort(java.util.Comparator.comparing(title -> Backend.text(title, "name")));
        } else if ("PublishingDate".equals(orderBy)) {
            titles.sort(java.util.Comparator.comparing((JsonObject title) -> Backend.text(title.getAsJsonArray("issues").get(0).getAsJsonObject(), "date")).reversed());
        }
        return titles;
    }

    /**
     * The article in the language asked for ("lng"), from its data set's "translations" (title, subtitle, text);
     * none when it has no translation there. A preview stays a preview.
     */
    JsonObject translated(JsonObject article, String language) {
        if (article == null || language == null || language.equals(Backend.text(article, "Language"))) {
            return article;
        }
        for (JsonElement t : backend.list("titles")) {
            for (JsonElement i : t.getAsJsonObject().getAsJsonArray("issues")) {
                for (JsonElement a : i.getAsJsonObject().getAsJsonArray("articles")) {
                    JsonObject data = a.getAsJsonObject();
                    if (Backend.text(data, "id").equals(Backend.text(article, "Id")) && data.has("translations")
                            && data.getAsJsonObject("translations").has(language)) {
                        JsonObject translation = data.getAsJsonObject("translations").getAsJsonObject(language);
                        article.addProperty("Language", language);
                        article.addProperty("Title", Backend.text(translation, "title"));
                        article.addProperty("Subtitle", Backend.text(translation, "subtitle"));
                        String text = Backend.text(translation, "text");
                        article.addProperty("Text", article.get("IsPreview").getAsBoolean() ? preview(text) : text);
                        return article;
                    }
                }
            }
        }
        return null;
    }
}
