package gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.List;

import app.issue.ImageUrlBuilder;

/** One page per image of the article, each image fitted to the screen. */
public final class GalleryAdapter extends PagerAdapter {
    public final ArticleGallery gallery;
    public final List<ImageUrlBuilder> images;
    /** The ad slot of the article, if it has one. */
    public final Object payload;

    public GalleryAdapter(ArticleGallery gallery, List<ImageUrlBuilder> images, Object payload) {
        this.gallery = gallery;
        this.images = images;
        this.payload = payload;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageUrlBuilder image = images.get(position);
        Glide.with(imageView).load(ImageUrlBuilder.build(ImageUrlBuilder.getBaseUrl(), String.valueOf(image.regionGuid))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
