/*
 * Starts the thumbnail load for an interest cell once, just before the cell is drawn, when its
 * width is known. It re-tags the cell with the interest's hash code and, when a thumbnail exists,
 * subscribes InterestImageCallback to a stream built from Environment.current() and
 * InterestImageUrlFunction. The observer is handed to the loader's disposables. Later steps
 * compare the cell tag with that hash code to drop results meant for a reused cell.
 */
package app.publications;

import android.view.ViewTreeObserver;

import app.catalog.InterestImageUrlFunction;

import app.environment.Environment;

import interests.Interest;

import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell;

import java.util.Objects;

public final class PreDrawInterestBinder implements ViewTreeObserver.OnPreDrawListener {
    public final SearchResultsInterestCell cell;

    public final int tag;

    public final InterestImageLoader loader;

    public final Interest interest;

    public PreDrawInterestBinder(final SearchResultsInterestCell cell, final int tag, final InterestImageLoader loader,
            final Interest interest) {
        this.cell = cell;
        this.tag = tag;
        this.loader = loader;
        this.interest = interest;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so this listener runs only for the first pre-draw pass, not for every
        // later one.
        this.cell.getViewTreeObserver().removeOnPreDrawListener(this);
        // A cell re-tagged since this listener was added belongs to another item, so nothing is
        // loaded.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.cell.getTag(), this.tag)) {
            final InterestImageLoader loader = this.loader;
            final SearchResultsInterestCell cell = this.cell;
            final Interest interest = this.interest;
            Objects.requireNonNull(loader);
            final int hashCode = interest.hashCode();
            // The new tag, e.g. Integer 12345 for an interest hashing to 12345, is what
            // InterestImageCallback and CellImageCallback compare against later.
            cell.setTag(Integer.valueOf(hashCode));
            // Without a thumbnail the tag still changes, but no load starts and the cell's bitmap
            // is not touched here.
            if (interest.thumbnail != null) {
                // Read during pre-draw, after layout, so the measured width goes both to the url
                // function and to the image load.
                final int width = cell.getWidth();
                final mn.a_2 disposables = loader.disposables;
                final ho.a_2 subject = Environment.current();
                Objects.requireNonNull(subject);
                final wn.h_2 single = new wn.h_2<>(subject);
                final InterestImageUrlFunction mapper = new InterestImageUrlFunction(interest, width, 1);
                final jn.u_2 observable = new xn.q<>(single, mapper).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                final InterestImageCallback interestImageCallback = new InterestImageCallback(cell, hashCode, loader, width);
                final pn.a_2.l_2 onError = pn.a_2.e;
                final rn.g_2 observer = new rn.g_2<>(interestImageCallback, onError);
                observable.d(observer);
                // The observer is kept in the loader's disposables together with those of other
                // cells.
                disposables.b(observer);
            }
        }
        // Returning true lets the current draw pass proceed.
        return true;
    }
}
