package ui;

import android.widget.ImageView;

/** Shows an item's thumbnail image. */
public class ThumbnailHolder {
    public final Item item;
    public final ImageView imageView;

    public ThumbnailHolder(Item item, ImageView imageView) {
        this.item = item;
        this.imageView = imageView;
    }

    public static class Item {
        public String imageUrl;
    }
}
