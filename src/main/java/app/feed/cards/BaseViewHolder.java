/*
 * Base RecyclerView holder whose subclasses fill their item view from their own state through
 * bind().
 */
package app.feed.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for ViewHolders.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public BaseViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bind();
}
