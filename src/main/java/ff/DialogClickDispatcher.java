package ff;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import dk.LinksAdapter;

/** Dialog button actions; kind 1 opens the url outside the app. */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DialogClickDispatcher(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            LinksAdapter.LinkViewHolder holder = (LinksAdapter.LinkViewHolder) target;
            holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) argument)));
        }
    }
}
