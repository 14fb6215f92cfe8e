/*
 * This adapter has two constructors. The first maps a defaults bit mask onto the second, which
 * forwards everything to PublicationsAdapter and then rejects a null base URL, page size,
 * subscription or mode.
 */
package app.localstore;

import android.graphics.Point;

import androidx.annotation.NonNull;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import books.BooksRepository;
import data.DataSource;
import kotlin.jvm.internal.Intrinsics;

public class BasePublicationDetailsAdapter extends PublicationsAdapter {
    /**
     * A null BooksRepository is always passed. Example: defaultsMask 0x21 has bit 0x20 set, so
     * detailsConfig is dropped and null is passed instead; 0x01 keeps it.
     */
    public BasePublicationDetailsAdapter(String baseUrl, Point pageSize, boolean matchHeight,
                                         @NonNull mn.CompositeDisposable subscription,
                                         @NonNull NewspaperFilter.FilterKind mode,
                                         DataSource detailsConfig, int defaultsMask) {
        // bit 0x20 set means the details config was left at its default
        this(baseUrl, pageSize, matchHeight, subscription, mode, (defaultsMask & 0x20) != 0 ? null : detailsConfig, null);
    }

    public BasePublicationDetailsAdapter(String baseUrl, Point pageSize, boolean matchHeight, @NonNull mn.CompositeDisposable subscription, @NonNull NewspaperFilter.FilterKind mode, DataSource detailsConfig, BooksRepository booksRepository) {
        // Java requires the super call to come first, so the null checks run only after the
        // superclass has already received the arguments unchecked.
        super(baseUrl, pageSize, matchHeight, subscription, mode, detailsConfig, booksRepository);
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(pageSize, "pageSize");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        Intrinsics.checkNotNullParameter(mode, "mode");
    }
}
