package com.evsanor.pressreader.android.reading.nativeflow.views.animatedimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Two stacked images: setDrawable shows a picture at once, setDrawableAnimated fades it in over
 * the one shown before.
 */
public class AnimatedImageSwitcher extends FrameLayout {
    public final ImageView backgroundImage;
    public final ImageView foregroundImage;

    public AnimatedImageSwitcher(Context context) {
        this(context, null);
    }

    public AnimatedImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        foregroundImage = new ImageView(context);
        foregroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(foregroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public ImageView getForegroundImage() {
        return foregroundImage;
    }

    public void setDrawable(Drawable drawable) {
        foregroundImage.animate().cancel();
        foregroundImage.setAlpha(1f);
        foregroundImage.setImageDrawable(drawable);
    }

    public void setDrawableAnimated(Drawable drawable) {
        backgroundImage.setImageDrawable(foregroundImage.getDrawable());
        foregroundImage.setAlpha(0f);
        foregroundImage.setImageDrawable(drawable);
        foregroundImage.animate().alpha(1f).setDuration(300).start();
    }
}
