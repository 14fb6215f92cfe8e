package listeners;

import android.content.Intent;
import android.view.View;

import util.ContextUtils;

/**
 * The add-video button of a comment: the user picks a video, which the activity hands to the add
 * view's uploadAttachment.
 */
public final class AddVideoClickListener implements View.OnClickListener {
    /** The request code of an attachment chosen for a comment. */
    public static final int REQUEST_ATTACHMENT = 20005;

    public final Object owner;
    public final int kind;

    public AddVideoClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        ContextUtils.activityOf(view.getContext()).startActivityForResult(intent, REQUEST_ATTACHMENT);
    }
}
