package app.feed.cards;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of the adapters whose holders are BaseViewHolders.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
