package app.publications.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner images; a tap reports the banner's id and link.
 */
public class BannersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A banner: its id, image and link. */
    public static class Banner {
        public String id;
        public String imageUrl;
        public String url;
    }

    public final List<Banner> items = new ArrayList<>();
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
        Banner banner = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(banner.imageUrl).into(image);
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(banner.id, banner.url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener {
        void onBannerClick(String id, String url);

        void onClose();
    }
}
