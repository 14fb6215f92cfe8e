package app.account;

import app.feed.AccessProvider;

import com.google.gson.JsonArray;

/**
 * The listener a feed tells of the article pages it loads; it passes them on to the target feed
 * (a caching feed that keeps them). As a filter bar's listener, its target is the FilterButtonsView.
 */
public final class ListenerAdapter implements app.filterbar.FilterAdapter.FilterListener {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onCacheUpdated(JsonArray array, int cacheSize, int offset) {
        ((AccessProvider) target).onCacheUpdated(array, cacheSize, offset);
    }
}
