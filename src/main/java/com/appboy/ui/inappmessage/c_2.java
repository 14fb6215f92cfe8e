package com.appboy.ui.inappmessage;

import android.view.View;

import app.core.ServiceLocator;
import app.download.NewspaperViewHolder;

/**
 * The app's own shared click listener (not an Appboy class: the build only placed it in this
 * package). target is the captured receiver, kind selects the body. Kind 25: the favourite
 * button of a NewspaperViewHolder switches the newspaper's favourite flag.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 23:
                // The comments dialog's back arrow: back from the add view, or close the thread.
                ((com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView) target).backAction.run();
                return;
            case 25: {
                NewspaperViewHolder holder = (NewspaperViewHolder) target;
                holder.favoriteProgress.setVisibility(View.VISIBLE);
                holder.favoriteButton.setEnabled(false);
                holder.favorite = !holder.favorite;
                ServiceLocator.getInstance().getDatabaseFactory().setFavorite(holder.newspaper.cid, holder.service, holder.favorite);
                holder.newspaper.isFavorite = holder.favorite;
                holder.updateFavoriteState();
                return;
            }
        }
    }
}
