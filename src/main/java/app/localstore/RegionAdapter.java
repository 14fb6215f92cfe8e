/*
 * RecyclerView adapter that lists regions with their title and item count. Row taps go to a
 * RegionClickListener with the region alone, since this adapter holds no filter. Rows are bound by
 * position into the list given at construction.
 */
package app.localstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.model.Region;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegionAdapter extends RecyclerView.Adapter {
    public final List<Region> regions;
    /**
     * Assigned by the owner after construction; taps are ignored while it is null.
     */
    public RegionClickListener listener;

    public RegionAdapter(List<Region> list) {
        this.regions = list;
    }

    @Override
    public final int getItemCount() {
        return this.regions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The language item layout is reused, so region rows look like language rows and need the
        // same title and count views.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.local_store_language_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…uage_item, parent, false)");
        return new RegionViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RegionViewHolder regionViewHolder2 = (RegionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(regionViewHolder2, "holder");
        Region region = this.regions.get(position);
        Intrinsics.checkNotNullParameter(region, "region");
        regionViewHolder2.title.setText(region.getTitle());
        // The item count is shown via String.valueOf without locale grouping; 1200 shows as
        // "1200".
        regionViewHolder2.count.setText(String.valueOf(region.getItemsCount()));
        // The listener field is read at tap time, so assigning it after binding still delivers
        // taps for this region.
        regionViewHolder2.itemView.setOnClickListener(v -> {
            RegionClickListener regionClickListener = listener;
            if (regionClickListener != null) {
                regionClickListener.onClick(region);
            }
        });
    }

    public interface RegionClickListener {
        void onClick(Region region);
    }

    public final class RegionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView count;

        public RegionViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            this.title = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.count);
            // The checks throw at holder creation if the reused layout ever loses its title or
            // count view.
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.count)");
            this.count = (TextView) findViewById2;
        }
    }
}
