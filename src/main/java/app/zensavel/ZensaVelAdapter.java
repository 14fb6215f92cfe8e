/*
 * Shows a list of OemChannelItem rows as newspaper cells and header cells. An item's type field is
 * its view type: onCreateViewHolder turns type 1 into a TextHolder, type 2 into a HeaderHolder and
 * anything else into an empty BaseHolder, and onBindViewHolder fills them by the item's class.
 * DIFF_CALLBACK, given to BaseListAdapter, decides which rows count as the same item and which
 * need a rebind when a new list arrives.
 */
package app.zensavel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.Newspaper;

import app.channels.OemChannelItem;

import app.feed.cards.BaseListAdapter;

import app.account2.ClickDispatcher;

import app.util.DateUtils;

import com.evsanor.pdi.android.hc.R;

import kotlin.jvm.internal.Intrinsics;

public final class ZensaVelAdapter extends BaseListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            // Contents match only when the two items are equal by equals, so any changed field
            // causes a rebind.
            return Intrinsics.areEqual((OemChannelItem) o, (OemChannelItem) o1);
        }

        // areItemsTheSame treats two rows as the same only when their types are equal; their ids are then passed
        // to i_2.a.
        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            OemChannelItem oldItem = (OemChannelItem) o;
            OemChannelItem newItem = (OemChannelItem) o1;

            // Both type and id must match; ids are compared null-safely, so two null ids of the
            // same type count as the same item.
            return oldItem.type == newItem.type && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public ItemClickListener listener;

    @Override
    public final int getItemViewType(int position) {
        // The item's own type field becomes the view type, so only 1 or 2 yield a real cell.
        return ((OemChannelItem) getItem(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");
        OemChannelItem item = (OemChannelItem) getItem(position);

        // Items of any other class are not bound and keep whatever their holder shows.
        if (item instanceof OemChannelItem.NewspaperItem) {
            // This cast holds only when a NewspaperItem has type 1, since only that view type
            // creates a TextHolder; any other type throws ClassCastException here.
            TextHolder th = (TextHolder) holder;
            th.label.setText(((Newspaper) ((OemChannelItem.NewspaperItem) item).newspaper).title);
            // A new dispatcher is attached on each bind, replacing the one left from the row's
            // previous item.
            th.itemView.setOnClickListener(new ClickDispatcher(this, item, 16));
        } else if (item instanceof OemChannelItem.HeaderItem) {
            ((HeaderHolder) holder).label.setText(((OemChannelItem.HeaderItem) item).title);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Inflating with attachToRoot false leaves attaching the cell to RecyclerView, which adds
        // holder views itself.
        LayoutInflater inflater = DateUtils.from(viewGroup);
        View view;
        BaseHolder baseHolder;

        switch (viewType) {
            case 1: {
                view = inflater.inflate(R.layout.oem_channels_newspaper_cell, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");

                baseHolder = new TextHolder(view);
                break;
            }
            case 2: {
                view = inflater.inflate(R.layout.oem_channels_header_cell, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");

                baseHolder = new HeaderHolder(view);
                break;
            }
            // Unknown view types get a bare View with no content, so such rows show nothing.
            default: {
                view = new View(viewGroup.getContext());
                baseHolder = new BaseHolder(view);
            }
        }

        return baseHolder;
    }

    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View view) {
            super(view);
        }
    }

    public static final class TextHolder extends BaseHolder {
        public final TextView label;

        public TextHolder(View view) {
            super(view);

            // Throws during holder creation if the newspaper layout has no view with the text id.
            View findViewById = view.findViewById(com.appboy.R.id.text);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.text)");
            label = (TextView) findViewById;
        }
    }

    public static final class HeaderHolder extends BaseHolder {
        public final TextView label;

        public HeaderHolder(View view) {
            super(view);

            // Header cells read the same text id, so both layouts must define it.
            View findViewById = view.findViewById(com.appboy.R.id.text);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.text)");
            label = (TextView) findViewById;
        }
    }

    public interface ItemClickListener {
        void onItemClick(Newspaper newspaper);
    }

    /**
     * The shared DIFF_CALLBACK is passed to BaseListAdapter, so every instance compares rows the
     * same way.
     */
    public ZensaVelAdapter() {
        super(DIFF_CALLBACK);
    }
}
