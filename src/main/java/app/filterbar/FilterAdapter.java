/*
 * Binds filter items to chip buttons in a RecyclerView, sizing each chip from GridMetrics and the
 * device type. On tablets a chip is as wide as the grid item size; on phones it takes a share of
 * the screen width. The title is first measured with a StaticLayout, which decides between a
 * compact, fitted country label and a centred, full-width label. The icon follows the item type:
 * type 1 gets a tinted free, magazine or newspaper icon, type 2 may get a flag loaded with Glide,
 * and types 6 and 7 get a back chevron.
 */
package app.filterbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;

import app.account2.ActionClickListener;
import app.feed.cards.BaseAdapter2;
import app.feed.cards.BaseViewHolder;
import app.viewer.ImageLoadModel;

import app.images.ImageSourceBuilder;

import app.imageloading.ImageRequestOptions;

import io.reactivex.disposables.CompositeDisposable;

import app.device.DeviceUtils;

import java.util.List;

public final class FilterAdapter extends BaseAdapter2 {
    /**
     * Shared 2dp insets on every side, set once in the static block from DeviceUtils.density as it
     * stands when the class is first loaded. The bind width maths subtracts the left and right
     * insets.
     */
    public static final Rect decorationInsets = new Rect();
    public List<FilterItem> filters;
    public FilterListener listener;
    public final Context context;
    /**
     * Cleared when the adapter is detached from its RecyclerView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final GridMetrics metrics;

    static {
        int inset = (int)(DeviceUtils.density * 2.0f);
        decorationInsets.set(inset, inset, inset, inset);
    }

    public FilterAdapter(Context context, List<FilterItem> list, GridMetrics gridMetrics) {
        this.context = context;
        this.metrics = gridMetrics;
        NewspaperFilters.createAllFilter();
        this.filters = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean fullWidthTitle;
        int itemWidth;
        FilterViewHolder filterViewHolder = (FilterViewHolder)holder;
        // Holders are recycled, so the holder's subscriptions are cleared and its width reset to
        // WRAP_CONTENT (-2) in case a previous bind fixed it.
        filterViewHolder.disposables.clear();
        View itemView = filterViewHolder.itemView;
        itemView.getLayoutParams().width = -2;
        FilterItem filterItem = this.filters.get(position);
        // Phones start from 2.25 chips per screen width. Only when all chips would fit with room
        // to spare is the width spread over the screen minus trimmed edges. Example at density 3,
        // screenWidth 1080, 2 items: 480 each, 960 < 1080, available = 1080 - (42 - 24) * 2 =
        // 1044, and 1044 / 480 truncates to 2, so each chip is 522.
        if (DeviceUtils.isTablet()) {
            itemWidth = this.metrics.itemSize;
        } else {
            float screenWidth = this.metrics.screenWidth;
            float width = screenWidth / 2.25f;
            if ((float)this.getItemCount() * width < screenWidth) {
                float available = screenWidth - (this.metrics.edgeMargin - DeviceUtils.density * 8.0f) * 2.0f;
                width = available / (float)Math.min(this.getItemCount(), (int)(available * 1.0f / width));
            }
            itemWidth = (int)width;
        }
        float itemWidthF = itemWidth;
        float horizontalPadding = (DeviceUtils.isTablet() ? 20 : 10) * 2;
        float density = DeviceUtils.density;
        Rect rect = decorationInsets;
        // Text room is the chip width minus horizontal padding (10dp per side on phones, 20dp on
        // tablets), the left and right insets and 36dp, clamped at 0. For the 522 chip above: 522
        // - 60 - 6 - 6 - 108 = 342.
        int maxTextWidth = Math.max(0, (int)((int)(itemWidthF - horizontalPadding * density - (float)rect.left - (float)rect.right) - density * 36.0f));
        TextView titleView = filterViewHolder.titleView;
        String[] words = filterItem.title.split(" ");
        // Measures the uppercased title at that width with the title view's own paint.
        StaticLayout staticLayout = new StaticLayout(filterItem.title.toUpperCase(), titleView.getPaint(), maxTextWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
        // Country items whose title wraps into no more lines than it has words get the fitted
        // layout. All other items, and countries that wrap further, are centred at full width.
        if (filterItem.type == 2 && staticLayout.getLineCount() <= words.length) {
            titleView.setGravity(0);
            float maxLineWidth = 0.0f;
            int line = 0;
            while (line < staticLayout.getLineCount()) {
                maxLineWidth = Math.max(maxLineWidth, staticLayout.getLineWidth(line));
                ++line;
            }
            // The title view is sized to its widest measured line; the extra pixel covers
            // truncating the float width to int.
            titleView.getLayoutParams().width = (int)(maxLineWidth + 1.0f);
            // On phones a multi-word country title is allowed at least two lines; otherwise the
            // measured line count is the limit.
            if (!DeviceUtils.isTablet() && words.length > 1) {
                titleView.setMaxLines(Math.max(2, staticLayout.getLineCount()));
            } else {
                titleView.setMaxLines(staticLayout.getLineCount());
            }
            // On phones with more than two filters, the chip becomes the title width plus 69dp in
            // total. Example at density 3: a 200px title gives 200 + 111 + 96 = 407.
            if (!DeviceUtils.isTablet() && this.filters.size() > 2) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                int titleWidth = titleView.getLayoutParams().width;
                float itemDensity = DeviceUtils.density;
                layoutParams.width = titleWidth + (int)(37.0f * itemDensity) + (int)(32.0f * itemDensity);
            }
            fullWidthTitle = false;
        } else {
            // 17 is Gravity.CENTER and -1 is MATCH_PARENT; the line limit is lifted.
            titleView.setGravity(17);
            titleView.getLayoutParams().width = -1;
            titleView.setMaxLines(Integer.MAX_VALUE);
            fullWidthTitle = true;
        }
        titleView.requestLayout();
        titleView.setText(filterItem.title);
        // The counter is always hidden (8 is GONE). The image is cleared and hidden so a recycled
        // holder never shows the previous item's icon or a late Glide result.
        filterViewHolder.counterView.setVisibility(8);
        ImageView imageView = filterViewHolder.imageView;
        Glide.with(imageView).clear(imageView);
        imageView.setTag(null);
        imageView.setVisibility(8);
        if (filterItem.type != 6 && filterItem.type != 7) {
            if (filterItem.type == 1) {
                imageView.setVisibility(0);
                NewspaperFilter filter = filterItem.filter;
                if (filter.kind == NewspaperFilter.FilterKind.Free) {
                    imageView.setImageResource(R.drawable.ic_free);
                } else {
                    imageView.setImageResource(filter.publicationType == Newspaper.PublicationType.Magazine ? R.drawable.ic_magazine : R.drawable.ic_newspaper);
                }
                // -1 is opaque white, painted over the icon with SRC_ATOP.
                imageView.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            } else if (filterItem.type == 2 && !fullWidthTitle && !TextUtils.isEmpty(filterItem.title) && filterItem.filter.country != null) {
                imageView.setColorFilter(null);
                imageView.setVisibility(0);
                int iconSize = (int)(30.0f * DeviceUtils.density);
                Glide.with(imageView).load(new ImageLoadModel(new ImageSourceBuilder().build(filterItem.filter.country), filterItem.filter.country.isoCode)).apply((ImageRequestOptions)new ImageRequestOptions().override(iconSize, iconSize)).into(imageView);
            }
        } else {
            imageView.setVisibility(0);
            imageView.setImageResource(R.drawable.ic_chevron_left);
            imageView.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        }
        filterViewHolder.itemView.setOnClickListener(new ActionClickListener(this, filterItem, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the holder's constructor gives the view its own
        // LinearLayout params: WRAP_CONTENT by 48dp.
        return new FilterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.filter_button, null));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.disposables.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items shift.
        return position;
    }

    public static interface FilterListener {
    }

    public final class FilterViewHolder
    extends BaseViewHolder {
        public CompositeDisposable disposables = new CompositeDisposable();
        public TextView titleView;
        public TextView counterView;
        public ImageView imageView;

        public FilterViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(com.appboy.R.id.title);
            this.counterView = (TextView)view.findViewById(R.id.counter);
            this.imageView = (ImageView)view.findViewById(com.appboy.ui.R.id.image);
            this.counterView.setTextSize(10.0f);
            Rect insets = decorationInsets;
            int height = (int)(48.0f * DeviceUtils.density);
            view.setLayoutParams(new LinearLayout.LayoutParams(-2, height));
            this.counterView.setPadding(0, 0, (int)(5.0f * DeviceUtils.density), (int)((float)(DeviceUtils.isTablet() ? 3 : 1) * DeviceUtils.density));
        }

        @Override
        public final void bind() {
            this.imageView.setTag(null);
            this.disposables.clear();
        }
    }

}
