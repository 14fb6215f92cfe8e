/*
 * A plain RecyclerView holder for an inflated interest cell; InterestAdapter looks up its text
 * view at bind time.
 */
package app.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InterestViewHolder extends RecyclerView.ViewHolder {
    public InterestViewHolder(View view) {
        super(view);
    }
}
