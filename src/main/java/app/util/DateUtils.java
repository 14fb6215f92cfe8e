package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import banner.ArticleBannerView;

/**
 * Module of the app graph that provides the article banner view.
 */
public final class DateUtils {

    public ArticleBannerView provide(Context context) {
        return new ArticleBannerView(context, 0, 0);
    }

    public static LayoutInflater from(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
