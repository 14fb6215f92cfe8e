package mylibrary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library.itemactions.FeaturedDocumentThumbnailModel;

/** The rows of My Library. */
public class LibraryAdapter {
    /** A row showing one document. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public FeaturedDocumentThumbnailModel item;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
