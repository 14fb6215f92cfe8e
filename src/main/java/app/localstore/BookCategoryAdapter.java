/*
 * RecyclerView adapter that lists book categories, each row showing the category name and its
 * count. Row taps go, together with the adapter's NewspaperFilter, to a click listener. Rows are
 * inflated from local_store_book_category_item and bound by position into the list given at
 * construction, which is kept rather than copied.
 */
package app.localstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account2.ActionClickListener;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BookCategoryAdapter extends RecyclerView.Adapter {
    public final List<BookCategory> bookCategories;
    public final NewspaperFilter filter;
    /**
     * Assigned from outside after construction, so it may still be null when rows are bound.
     */
    public BookCategoryClickListener listener;

    public BookCategoryAdapter(List<BookCategory> list, NewspaperFilter newspaperFilter) {
        this.bookCategories = list;
        this.filter = newspaperFilter;
    }

    @Override
    public final int getItemCount() {
        return this.bookCategories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.local_store_book_category_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…gory_item, parent, false)");
        return new BookCategoryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookCategoryViewHolder bookCategoryViewHolder2 = (BookCategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bookCategoryViewHolder2, "holder");
        BookCategory bookCategory = this.bookCategories.get(position);
        Intrinsics.checkNotNullParameter(bookCategory, "bookCategory");
        // A new click handler is attached on every bind, so a recycled row always reports the
        // category now at its position.
        bookCategoryViewHolder2.itemView.setOnClickListener(new ActionClickListener(this, bookCategory, 8));
        bookCategoryViewHolder2.title.setText(bookCategory.name);
        TextView textView = bookCategoryViewHolder2.count;
        Integer num = bookCategory.count;
        String text;
        // A null count shows an empty text rather than "null"; a count of 12 shows as "12", with
        // no locale grouping.
        textView.setText(num == null || (text = num.toString()) == null ? "" : text);
    }

    public interface BookCategoryClickListener {
        void onClick(BookCategory bookCategory, NewspaperFilter newspaperFilter);
    }

    public final class BookCategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView count;

        public BookCategoryViewHolder(View view) {
            super(view);
            // These lookups are not null-checked, so a layout missing title or count fails only
            // when a row is bound, with a NullPointerException from setText.
            this.title = (TextView) view.findViewById(R.id.title);
            this.count = (TextView) view.findViewById(R.id.count);
        }
    }
}
