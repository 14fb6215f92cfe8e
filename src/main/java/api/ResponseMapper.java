package api;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import comments.CommentsRepository;
import io.reactivex.functions.Function;
import model.ArticleAction;

/** Kind 1: the comment the service answers a post or an edit with. */
public final class ResponseMapper implements Function<JsonElement, ArticleAction> {
    public final Service service;
    public final int kind;

    public ResponseMapper(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public ArticleAction apply(JsonElement json) {
        return CommentsRepository.parseComment(json);
    }
}
