package layouts;

import android.content.Context;

import banner.ArticleBannerView;

/** The feed layout of the home screen: previews take the width of the feed, measured once it is laid out. */
public class FeedLayoutProvider extends ArticleBannerView {
    public FeedLayoutProvider(Context context) {
        super(context, 0, 0);
    }
}
