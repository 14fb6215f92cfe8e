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

    /** Hides the soft keyboard that the view's window shows. */
    public static void hideKeyboard(android.view.View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static LayoutInflater from(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
