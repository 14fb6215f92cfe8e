package media;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;

import io.reactivex.functions.Consumer;
import model.Attachment;

/** An uploaded attachment joins the comment, with its preview. */
public final class UploadResultHandler implements Consumer<Attachment> {
    public final AddCommentView view;
    public final Uri uri;
    public final int kind;

    public UploadResultHandler(AddCommentView view, Uri uri, int kind) {
        this.view = view;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void accept(Attachment attachment) {
        view.uploadProgress.setVisibility(View.GONE);
        view.attachments.add(attachment);
        view.attachmentList.setVisibility(View.VISIBLE);
        ImageView preview = view.createAttachmentPreview(attachment, view.attachmentList);
        view.addAttachmentView(preview);
        Glide.with(preview.getContext()).load(uri).into(preview);
    }
}
