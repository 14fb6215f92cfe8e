package com.evsanor.pressreader.android.reading.simple;

import app.issue.ImageUrlBuilder;

/** The images of an article. */
public class ArticleImages {

    public interface ImageListener {
        void onImageSelected(ImageUrlBuilder image);
    }
}
