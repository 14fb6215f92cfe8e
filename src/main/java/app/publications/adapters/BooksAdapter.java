package app.publications.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * Book covers in a row; a tap reports the book.
 */
public class BooksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Book> items = new ArrayList<>();
    public Listener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setAdjustViewBounds(true);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Book book = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        image.setContentDescription(book.title);
        Glide.with(image).load(book.getPreviewUrl()).into(image);
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBookClick(book);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener {
        void onBookClick(Book book);

        /** The items from first to last (inclusive) are on screen. */
        void onItemsVisible(int first, int last);
    }
}
