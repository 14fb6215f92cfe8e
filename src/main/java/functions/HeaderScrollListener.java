package functions;

import app.feed.cards.HeaderStyler;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.view.ParallaxScrollView;

/** Passes the article's scrolling on to its header styler. */
public final class HeaderScrollListener implements ParallaxScrollView.Listener {
    public final ArticleDetailsView view;
    public final ParallaxScrollView scrollView;
    public final HeaderStyler styler;

    public HeaderScrollListener(ArticleDetailsView view, ParallaxScrollView scrollView, HeaderStyler styler) {
        this.view = view;
        this.scrollView = scrollView;
        this.styler = styler;
    }

    @Override
    public void onScrollChanged(int scrollY, int oldScrollY) {
        styler.onContentScrolled(0, scrollY - oldScrollY);
    }
}
