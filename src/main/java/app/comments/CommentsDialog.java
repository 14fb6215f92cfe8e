package app.comments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

/**
 * The comments of an article (arguments: article_id, source, text_view_mode) as a dialog on
 * tablets or a routed fragment on phones; onDismissListener is told when it closes.
 */
public class CommentsDialog extends DialogFragment {
    public androidx.fragment.app.u_2 onDismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new CommentsThreadView(inflater.getContext(), null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.accept(this);
        }
    }
}
