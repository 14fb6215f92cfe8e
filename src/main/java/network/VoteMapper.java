package network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import adapters.CommentAdapter;
import io.reactivex.functions.Function;

/** The answer to a comment vote: the comment's likes, dislikes and rating. */
public final class VoteMapper implements Function<JsonElement, int[]> {
    public final CommentAdapter.Item item;
    public final int kind;

    public VoteMapper(CommentAdapter.Item item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public int[] apply(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        return new int[]{
                object.has("Likes") ? object.get("Likes").getAsInt() : item.comment.likes,
                object.has("Dislikes") ? object.get("Dislikes").getAsInt() : item.comment.dislikes,
                object.has("Rating") ? object.get("Rating").getAsInt() : item.comment.rating};
    }
}
