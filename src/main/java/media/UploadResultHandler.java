package media;

import android.net.Uri;
import android.view.View;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.google.gson.JsonObject;

import app.activation.ActionConsumer;
import app.dispatch.TaskDispatcher;
import io.reactivex.functions.Consumer;
import mainthread.MainScheduler;
import schedulers.BackgroundSchedulers;

/**
 * The picked file is read: it is uploaded to the comment's service, whose answer (the stored attachment) joins the
 * comment with its preview (ActionConsumer 11); a failed upload is logged and the thread told (TaskDispatcher 26).
 */
public final class UploadResultHandler implements Consumer<JsonObject> {
    public final AddCommentView view;
    public final Uri uri;
    public final int kind;

    public UploadResultHandler(AddCommentView view, Uri uri, int kind) {
        this.view = view;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void accept(JsonObject body) {
        view.uploadProgress.setVisibility(View.GONE);
        ApiRequest request = new ApiRequest(view.commentsThread.service, "articlecomments/UploadFile");
        request.setJsonBody(body);
        view.subscriptions.add(request.post().subscribeOn(BackgroundSchedulers.io).observeOn(MainScheduler.get())
                .subscribe(new ActionConsumer(view, uri.toString(), 11), new TaskDispatcher(view, 26)));
    }
}
