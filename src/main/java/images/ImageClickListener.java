package images;

import app.issue.ImageUrlBuilder;

import com.evsanor.pressreader.android.reading.simple.ArticleImages;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Opens the image picked in the article's image strip. */
public final class ImageClickListener implements ArticleImages.ImageListener {
    public final ArticleDetailsView view;
    public final int kind;

    public ImageClickListener(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onImageSelected(ImageUrlBuilder image) {
        view.showArticleImage(image);
    }
}
