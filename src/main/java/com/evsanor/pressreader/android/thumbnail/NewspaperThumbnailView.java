package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A newspaper cover thumbnail; reset clears the cover so a reused view shows nothing old. */
public class NewspaperThumbnailView extends AppCompatImageView {

    public NewspaperThumbnailView(Context context) {
        super(context);
    }

    public NewspaperThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        setImageDrawable(null);
    }
}
