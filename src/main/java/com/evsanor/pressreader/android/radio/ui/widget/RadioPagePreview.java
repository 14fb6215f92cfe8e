package com.evsanor.pressreader.android.radio.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The background of the radio screen: a preview of the page the playing article is on.
 */
public class RadioPagePreview extends FrameLayout {
    public final ImageView pageImage;

    public RadioPagePreview(Context context) {
        super(context);
        pageImage = new ImageView(context);
        pageImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(pageImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPage(Bitmap page) {
        pageImage.setImageBitmap(page);
    }
}
