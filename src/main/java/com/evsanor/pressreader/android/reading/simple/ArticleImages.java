package com.evsanor.pressreader.android.reading.simple;

import app.issue.ImageUrlBuilder;

/** The images of an article: a strip of thumbnails below the text; tapping one tells the listener. */
public class ArticleImages extends android.widget.LinearLayout {
    /** The image loads of the strip, cleared when the article is released. */
    public final mn.a_2 disposables = new mn.a_2();

    public ArticleImages(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    /** Shows the images other than the header image, each at most maxWidth wide. */
    public void bind(java.util.List<ImageUrlBuilder> images, ImageUrlBuilder headerImage, Object payload, int maxWidth) {
        removeAllViews();
        for (ImageUrlBuilder image : images) {
            if (image == headerImage) {
                continue;
            }
            android.widget.ImageView view = new android.widget.ImageView(getContext());
            view.setMaxWidth(maxWidth);
            view.setAdjustViewBounds(true);
            view.setOnClickListener(v -> listener.onImageSelected(image));
            com.bumptech.glide.Glide.with(view).load(image.getUrl()).into(view);
            addView(view);
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
    /** Told which image was tapped. */
    public ImageListener listener;

    public interface ImageListener {
        void onImageSelected(ImageUrlBuilder image);
    }

    /** Told which image was clicked to open the gallery; null when none is known. */
    public interface OnImageClickListener {
        void onImageClick(ImageUrlBuilder image);
    }
}
