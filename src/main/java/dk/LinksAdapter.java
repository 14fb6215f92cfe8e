package dk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lists links. */
public abstract class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.LinkViewHolder> {
    public static class LinkViewHolder extends RecyclerView.ViewHolder {
        public LinkViewHolder(View itemView) {
            super(itemView);
        }
    }
}
