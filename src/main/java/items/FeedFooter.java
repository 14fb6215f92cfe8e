package items;

import feed.FeedItem;

/** The footer row that ends a listing. */
public final class FeedFooter extends FeedItem {
}
