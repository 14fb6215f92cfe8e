/*
 * Sends every scroll event of a RecyclerView to BooksRowView.handleScroll for booksRow.
 */
package app.publications;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.BooksRowView;

public final class BooksRowScrollListener extends RecyclerView.OnScrollListener {
    public final BooksRowView booksRow;

    public BooksRowScrollListener(final BooksRowView booksRow) {
        this.booksRow = booksRow;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The new scroll state is not passed on; handleScroll gets only the row and the recycler
        // view, exactly as for each scroll step below.
        BooksRowView.handleScroll(this.booksRow, recyclerView);
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Runs on each scroll step, so handleScroll can be called many times per gesture; dx and
        // dy are discarded.
        BooksRowView.handleScroll(this.booksRow, recyclerView);
    }
}
