/*
 * Declares a single source of the feed's ListMode.
 */
package app.account;

import app.article.ListMode;

public interface FeedProvider {
    ListMode getFeed();
}
