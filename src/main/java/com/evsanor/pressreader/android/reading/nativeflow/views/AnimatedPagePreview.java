package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A page preview that changes its picture with an animation: the image is swapped while the two
 * views animate out and in.
 */
public class AnimatedPagePreview extends FrameLayout {
    public final ImageView imageView;
    public final View firstView;
    public final View secondView;

    public AnimatedPagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstView = new View(context);
        imageView = new ImageView(context);
        secondView = imageView;
        addView(firstView);
        addView(imageView);
    }

    /** What an animation step acts on: the preview it belongs to. */
    public static class PreviewTarget {
        public final AnimatedPagePreview this$0;

        public PreviewTarget(AnimatedPagePreview preview) {
            this.this$0 = preview;
        }
    }
}
