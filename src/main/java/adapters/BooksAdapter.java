package adapters;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Book covers of search results at a fixed cell size. Binding a cell tells the listener the
 * position, so it can ask for the next page in time; a tap opens the book.
 */
public class BooksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_BOOK = 1;

    public final Point cellSize;
    public final Listener listener;
    public final List<HubItem> items = new ArrayList<>();

    /** How the covers are shown; the grid unless given. */
    public com.evsanor.pressreader.android.core.catalog.NewspaperFilter.DisplayMode displayMode =
            com.evsanor.pressreader.android.core.catalog.NewspaperFilter.DisplayMode.Grid;
    /** Opens a tapped book, when given. */
    public yf.OpenBookHelper openBookHelper;
    /** Where the shown books come from, when given. */
    public books.BooksRepository booksRepository;

    public BooksAdapter(Point cellSize, Listener listener) {
        this.cellSize = cellSize;
        this.listener = listener;
    }

    public BooksAdapter(Point cellSize, Listener listener,
            com.evsanor.pressreader.android.core.catalog.NewspaperFilter.DisplayMode displayMode,
            yf.OpenBookHelper openBookHelper, books.BooksRepository booksRepository) {
        this(cellSize, listener);
        this.displayMode = displayMode;
        this.openBookHelper = openBookHelper;
        this.booksRepository = booksRepository;
    }

    /** A null list empties the grid. */
    public void setItems(List<? extends HubItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_BOOK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(cellSize.x, cellSize.y));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Book book = ((HubItem.SingleBook) items.get(position)).getBook();
        ImageView image = (ImageView) holder.itemView;
        image.setContentDescription(book.title);
        Glide.with(image).load(book.getPreviewUrl()).into(image);
        image.setOnClickListener(v -> listener.openBook(book));
        listener.loadNextPage(position, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener {
        void openBook(Book book);

        /** The cell at pos of count was bound. */
        void loadNextPage(int pos, int count);
    }
}
