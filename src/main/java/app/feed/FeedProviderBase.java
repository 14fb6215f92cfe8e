/*
 * Holds paging state shared by token-based feeds. The token starts at "0" and reset returns it
 * there, while hasMore just reports the public hasMore flag set from outside this class.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;

public abstract class FeedProviderBase extends AccessProvider {
    public boolean hasMore;
    public String token;
    /** Drops items of type 8 from the loaded pages. */
    public boolean filterItems;

    public FeedProviderBase(Service service) {
        super(service);
        this.token = "0";
    }

    @Override
    public final boolean hasMore() {
        return hasMore;
    }

    @Override
    public final void reset() {
        this.token = "0";
    }
}
