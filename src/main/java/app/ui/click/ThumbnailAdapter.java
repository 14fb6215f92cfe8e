package app.ui.click;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.publications.ImageTarget;

/**
 * Page thumbnails in a row, each loaded as a bitmap at the cell width.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ImageViewHolder> {
    public final List<String> urls = new ArrayList<>();
    public final int cellWidth;

    public ThumbnailAdapter(List<String> urls, int cellWidth) {
        this.urls.addAll(urls);
        this.cellWidth = cellWidth;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        return new ImageViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.imageView.setImageDrawable(null);
        com.bumptech.glide.RequestBuilder builder = Glide.with(holder.imageView).asBitmap().load(urls.get(position));
        builder.into(new ImageTarget(cellWidth, new BitmapImageSetter(holder)));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
