/*
 * Implements the interest loader callbacks for SearchResultsInterestsView: images are fetched as
 * bitmaps with Glide into an ImageTarget, and a selected interest opens its home feed section.
 */
package app.publications;

import android.graphics.Bitmap;

import app.core.ServiceLocator;

import interests.Interest;

import app.publications2.SearchViewModel2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView;

public final class SearchResultsInterestsLoader implements InterestImageLoader.Callbacks {
    public final SearchResultsInterestsView view;

    public SearchResultsInterestsLoader(final SearchResultsInterestsView view) {
        this.view = view;
    }

    @Override
    public final void loadImage(final String url, final int n, final kotlin.jvm.functions.Function1<? super Bitmap, kotlin.Unit> callback) {
        // url must be non-null or this throws before any request is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        final RequestBuilder builder = Glide.with(this.view.getContext()).asBitmap().load(url);
        // n, the requested width, goes to ImageTarget, which hands the loaded bitmap to callback.
        builder.into(new ImageTarget(n, callback));
    }

    @Override
    public final void notifySelected(final Interest interest) {
        final SearchViewModel2 searchViewModel2 = this.view.viewModelRef.get();
        if (searchViewModel2 != null) {
            searchViewModel2.openHomeFeedSection(interest);
        }
        // Runs even when the view model is gone, so notifications are disabled on every selection.
        ServiceLocator.getInstance().notificationManager.setEnabled(false);
    }
}
