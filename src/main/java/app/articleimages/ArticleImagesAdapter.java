package app.articleimages;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;

import java.util.List;

import app.events.CallbackAdapter;
import app.issue.ImageUrlBuilder;

/**
 * The images of an article as a list; tapping one opens the full-screen gallery at it.
 */
public class ArticleImagesAdapter extends RecyclerView.Adapter<ArticleImagesAdapter.ImageViewHolder> {
    public final List<ImageUrlBuilder> images;

    public ArticleImagesAdapter(List<ImageUrlBuilder> images) {
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(new ImageView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageUrlBuilder image = images.get(position);
        ArticleImages.OnImageClickListener listener = new CallbackAdapter(holder, images);
        holder.itemView.setOnClickListener(v -> listener.onImageClick(image));
        Glide.with(holder.itemView).load(image.getUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public ImageViewHolder(ImageView view) {
            super(view);
        }
    }
}
