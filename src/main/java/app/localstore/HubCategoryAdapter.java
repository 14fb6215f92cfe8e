/*
 * RecyclerView adapter for hub category tiles. Each row shows the category title and an image that
 * Glide fetches from a path built from the adapter's title prefix and the category code. Taps go
 * with the adapter's NewspaperFilter to a click listener. Tile size and padding are fixed at
 * construction and applied when each holder is created, not on bind.
 */
package app.localstore;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import catalog.Category;
import app.dispatch2.DispatchClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HubCategoryAdapter extends RecyclerView.Adapter {
    public final List<HubItem.Category> categories;
    public final NewspaperFilter filter;
    public HubCategoryClickListener listener;
    /**
     * Tile height and width are applied as each holder's layout params.
     */
    public final int imageHeight;
    public final int imageWidth;
    /**
     * Applied equally to all four sides of every inflated tile.
     */
    public final int padding;
    /**
     * Used only as the prefix of category image paths, never displayed.
     */
    public final String title;

    public HubCategoryAdapter(List<HubItem.Category> list, String str, NewspaperFilter newspaperFilter, int width, int height, int padding) {
        this.categories = list;
        this.title = str;
        this.filter = newspaperFilter;
        this.imageWidth = width;
        this.imageHeight = height;
        this.padding = padding;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.local_store_menu_list_item_category, viewGroup, false);
        int itemPadding = this.padding;
        // Padding is set once per holder at creation, so it survives recycling without being set
        // again on bind.
        inflate.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        return new HubCategoryViewHolder(inflate, this.imageWidth, this.imageHeight);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HubCategoryViewHolder hubCategoryViewHolder2 = (HubCategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(hubCategoryViewHolder2, "holder");
        // Each HubItem is unwrapped to its Category, which supplies both the title and the code
        // used for the image.
        Category category = this.categories.get(position).getCategory();
        Intrinsics.checkNotNullParameter(category, "cat");
        hubCategoryViewHolder2.title.setText(category.title);
        // Categories without a code get no image request; any earlier load on a recycled holder's
        // image view is cleared instead.
        if (!TextUtils.isEmpty(category.code)) {
            RequestManager requestManager = Glide.with(hubCategoryViewHolder2.image);
            StringBuilder sb = new StringBuilder();
            // The path is prefix + "cat-" + code + ".jpg"; prefix "img/" and code "sport" give
            // "img/cat-sport.jpg".
            sb.append(this.title);
            sb.append("cat-");
            sb.append(category.code);
            sb.append(".jpg");
            requestManager.load(sb.toString()).into(hubCategoryViewHolder2.image);
        } else {
            Glide.with(hubCategoryViewHolder2.image).clear(hubCategoryViewHolder2.image);
        }
        // A new dispatcher is attached per bind, so the tap reports the category now bound to this
        // holder.
        hubCategoryViewHolder2.itemView.setOnClickListener(new DispatchClickListener(this, category, 6));
    }

    public interface HubCategoryClickListener {
        void onClick(Category catalogCategory, NewspaperFilter newspaperFilter);
    }

    public final class HubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public HubCategoryViewHolder(View view, int width, int height) {
            super(view);
            View findViewById = view.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.title)");
            this.title = (TextView) findViewById2;
            // Each tile gets exactly the width and height passed to the adapter, replacing the
            // params the layout file set.
            view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            // CENTER_CROP fills the fixed tile size, cropping images whose aspect ratio differs
            // from the tile's.
            this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
