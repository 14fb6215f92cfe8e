package app.homefeedui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.HomeFeedListener;

/** The home feed row of an article's tags; a tapped tag opens its section. */
public class TagsViewHolder extends RecyclerView.ViewHolder {
    public HomeFeedListener listener;

    public TagsViewHolder(View itemView) {
        super(itemView);
    }
}
