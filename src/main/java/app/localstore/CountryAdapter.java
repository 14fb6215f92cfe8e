/*
 * RecyclerView adapter that lists countries, showing the name, a locale-formatted count and a flag
 * image loaded through Glide. Row taps go with the adapter's NewspaperFilter to a country click
 * listener. Holders inflate local_store_country_item and are bound by position into the
 * constructor's list.
 */
package app.localstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account2.ClickDispatcher;
import app.catalog.CountryInfo;
import app.images.ImageSourceBuilder;
import app.viewer.ImageLoadModel;
import com.bumptech.glide.Glide;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final List<CountryInfo> countries;
    public CountryClickListener listener;
    public final NewspaperFilter filter;

    @SuppressWarnings("unchecked")
    public CountryAdapter(List<? extends CountryInfo> list, NewspaperFilter newspaperFilter) {
        // The unchecked cast only narrows the static element type. The caller's list is kept, not
        // copied, so the caller's later changes appear here after a notify call.
        this.countries = (List<CountryInfo>) list;
        this.filter = newspaperFilter;
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.local_store_country_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…ntry_item, parent, false)");
        return new CountryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder countryViewHolder2 = (CountryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(countryViewHolder2, "holder");
        CountryInfo countryInfo = this.countries.get(position);
        Intrinsics.checkNotNullParameter(countryInfo, "theCountry");
        countryViewHolder2.title.setText(countryInfo.name);
        // NumberFormat uses the default locale, so 12345 shows as "12,345" in an English locale
        // and with another separator elsewhere.
        countryViewHolder2.count.setText(NumberFormat.getInstance().format(countryInfo.count));
        ImageSourceBuilder sourceBuilder = new ImageSourceBuilder();
        String str = countryInfo.isoCode;
        Intrinsics.checkNotNullExpressionValue(str, "theCountry.isoCode");
        // The flag source is built from the country, and its ISO code is passed alongside into
        // ImageLoadModel. Loading into the row's own view lets Glide replace any earlier flag
        // request when a holder is recycled.
        Glide.with(countryViewHolder2.flag).load(new ImageLoadModel(sourceBuilder.build(countryInfo), str)).into(countryViewHolder2.flag);
        // A new dispatcher is attached on every bind, so the tap reports the country now at this
        // position.
        countryViewHolder2.itemView.setOnClickListener(new ClickDispatcher(this, countryInfo, 9));
    }

    public interface CountryClickListener {
        void onClick(CountryInfo countryInfo, NewspaperFilter newspaperFilter);
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView count;
        public final ImageView flag;

        public CountryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            this.title = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.count);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.count)");
            this.count = (TextView) findViewById2;
            // The flag view must exist in the layout; otherwise the check throws when the holder
            // is created.
            View findViewById3 = view.findViewById(R.id.flag);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.flag)");
            this.flag = (ImageView) findViewById3;
        }
    }
}
