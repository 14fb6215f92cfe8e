package ui.collections;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

/** A collection row: its name. */
public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public final TextView title;

    public CollectionViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.title);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
