package menus;

import android.view.View;

import app.account.HomeFeedListener;
import app.download.OwnerViewHolder;
import app.pageset.ArticleSource2;
import pagesets.Request;

/** Opens a context menu; kind 3: the menu of an OwnerViewHolder's page set, through the feed listener. */
public final class ContextMenuClickListener implements View.OnClickListener {
    public final Object owner;
    public final HomeFeedListener listener;
    public final Object item;
    public final int kind;

    public ContextMenuClickListener(Object owner, HomeFeedListener listener, Object item, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OwnerViewHolder holder = (OwnerViewHolder) owner;
        listener.onLabelClick(new ArticleSource2(((Request) item).id, holder.service), view);
    }
}
