package app.comments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Consumer;

/**
 * Receives a comment's direct link and puts it on the clipboard.
 */
public final class CommentLinkConsumer implements Consumer<String> {
    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentLinkConsumer(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(String link) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", link));
    }
}
