package upload;

import android.net.Uri;
import android.util.Base64;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

/** Reads the file a comment attaches (off the main thread) into the upload's body: its name, type and data. */
public final class UploadCallable implements Callable<JsonObject> {
    public final AddCommentView view;
    public final Uri uri;
    public final int kind;

    public UploadCallable(AddCommentView view, Uri uri, int kind) {
        this.view = view;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public JsonObject call() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("FileName", uri.getLastPathSegment());
        body.addProperty("ContentType", view.getContext().getContentResolver().getType(uri));
        body.addProperty("Data", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        return body;
    }
}
