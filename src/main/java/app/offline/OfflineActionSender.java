package app.offline;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.catalog3.ReportReasons;
import app.catalog3.SocialVoter;
import app.offline.actions.OfflineAction;
import app.util.JsonUtils;

/**
 * Sends a user action that was queued while offline to the service, by its type, and removes it
 * from the queue once the service took it. Waits for the reply; returns what the service answered.
 */
public final class OfflineActionSender {
    private OfflineActionSender() {
    }

    public static Object execute(Service service, OfflineAction action) throws Exception {
        Object result = send(service, action, null);
        OfflineQueue.remove(action.actionId);
        return result;
    }

    /** The same, for an action on the collection that the service now knows under serverId. */
    public static Object execute(Service service, OfflineAction action, long serverId) throws Exception {
        Object result = send(service, action, serverId);
        OfflineQueue.remove(action.actionId);
        return result;
    }

    static Object send(Service service, OfflineAction action, Long serverId) {
        JsonObject payload = action.payload;
        switch (action.getType()) {
            case 0:
                // Article vote
                return SocialVoter.requestVote(service, action.getItemId(), payload.get("vote").getAsInt()).blockingGet();
            case 1: {
                // Vote on a post of an issue's comments
                RestRequest request = new RestRequest(service, "articlecomments/VoteForPost");
                request.addParameter("issueId", JsonUtils.getString(payload, "issue_id", ""));
                request.addParameter("postId", JsonUtils.getString(payload, "post_id", ""));
                request.addParameter("vote", payload.get("vote").getAsString());
                return request.get().blockingGet();
            }
            case 2: {
                // Abuse report of a post; report is the index of the reason
                JsonObject body = new JsonObject();
                body.addProperty("commentId", JsonUtils.getString(payload, "post_id", ""));
                body.addProperty("articleId", JsonUtils.getString(payload, "article_id", ""));
                body.addProperty("action", ReportReasons.actions.get(payload.get("report").getAsInt()));
                return post(service, "articlecomments/AbuseReport", body);
            }
            case 3: {
                // Deletion of a post
                RestRequest request = new RestRequest(service, "articlecomments/DeleteComment");
                request.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                request.body = "issueId=" + JsonUtils.getString(payload, "issue_id", "")
                        + "&articleId=" + JsonUtils.getString(payload, "article_id", "")
                        + "&postId=" + JsonUtils.getString(payload, "post_id", "");
                return request.post().blockingGet();
            }
            case 4:
                // Comment; the payload names the comments method to call
                return post(service, "articlecomments/" + JsonUtils.getString(payload, "method", ""), payload);
            case 5:
                // The collections an article is in
                return post(service, String.format("v1/articles/%s/collections/", action.getItemId()), payload);
            case 6: {
                // Deletion of a collection
                RestRequest request = new RestRequest(service, String.format("collections/%s/", serverId != null ? String.valueOf(serverId) : action.getItemId()));
                return request.delete().blockingGet();
            }
            case 7: {
                // Renamed collection
                RestRequest request = new RestRequest(service, String.format("collections/%s/", serverId != null ? String.valueOf(serverId) : action.getItemId()));
                request.setBody(collectionBody(payload));
                return request.put().blockingGet();
            }
            default:
                // New collection
                return post(service, "collections/", collectionBody(payload));
        }
    }

    static JsonElement post(Service service, String path, JsonObject body) {
        RestRequest request = new RestRequest(service, path);
        request.setBody(body);
        return request.post().blockingGet();
    }

    static JsonObject collectionBody(JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("name", JsonUtils.getString(payload, "title", ""));
        body.addProperty("isPublic", payload.has("is_public") && payload.get("is_public").getAsBoolean());
        return body;
    }
}
