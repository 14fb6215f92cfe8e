package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.List;

import app.issue.ImageUrlBuilder;

/**
 * The pages of the full-screen gallery: one image each. A click on an image goes to the click
 * listener, when one is given.
 */
public class GalleryPagerAdapter extends PagerAdapter {
    public final ArticleGallery gallery;
    public final List<ImageUrlBuilder> images;
    public final View.OnClickListener clickListener;

    public GalleryPagerAdapter(ArticleGallery gallery, List<ImageUrlBuilder> images, View.OnClickListener clickListener) {
        this.gallery = gallery;
        this.images = images;
        this.clickListener = clickListener;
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
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(clickListener);
        Glide.with(view).load(images.get(position).getUrl()).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
