package banners;

import banner.ArticleBannerView;
import config.AppConfiguration;

/**
 * Controls the article banner view with the app configuration.
 */
public final class ArticleBannerController {
    public final ArticleBannerView view;
    public final AppConfiguration appConfiguration;

    public ArticleBannerController(ArticleBannerView view, AppConfiguration appConfiguration) {
        this.view = view;
        this.appConfiguration = appConfiguration;
    }
}
