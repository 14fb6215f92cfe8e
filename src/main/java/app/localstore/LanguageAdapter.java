/*
 * RecyclerView adapter that lists languages with their name and a locale-formatted count. Row taps
 * go with the adapter's NewspaperFilter to a LanguageClickListener. Rows are inflated from
 * local_store_language_item and bound by position into the list given at construction.
 */
package app.localstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.LanguageCodes;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final List<LanguageCodes> languages;
    /**
     * Left null until the owner assigns it; taps made while it is null are ignored.
     */
    public LanguageClickListener listener;
    public final NewspaperFilter filter;

    @SuppressWarnings("unchecked")
    public LanguageAdapter(List<? extends LanguageCodes> list, NewspaperFilter newspaperFilter) {
        // The unchecked cast only narrows the element type. The caller's list is stored as is, so
        // the caller's later changes appear after a notify call.
        this.languages = (List<LanguageCodes>) list;
        this.filter = newspaperFilter;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.local_store_language_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…uage_item, parent, false)");
        return new LanguageViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder2 = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder2, "holder");
        LanguageCodes languageCodes = this.languages.get(position);
        Intrinsics.checkNotNullParameter(languageCodes, "theLanguage");
        languageViewHolder2.title.setText(languageCodes.name);
        // The count is grouped by the default locale, so 2500 shows as "2,500" in an English
        // locale.
        languageViewHolder2.count.setText(NumberFormat.getInstance().format(languageCodes.count));
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set later still works. The captured language is the one bound at this position.
        languageViewHolder2.itemView.setOnClickListener(v -> {
            LanguageClickListener languageClickListener = listener;
            if (languageClickListener != null) {
                languageClickListener.onClick(languageCodes, filter);
            }
        });
    }

    public interface LanguageClickListener {
        void onClick(LanguageCodes languageCodes, NewspaperFilter newspaperFilter);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView count;

        public LanguageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            this.title = (TextView) findViewById;
            // The checks throw at holder creation if the layout lacks a title or count view,
            // rather than failing later on bind.
            View findViewById2 = view.findViewById(R.id.count);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.count)");
            this.count = (TextView) findViewById2;
        }
    }
}
