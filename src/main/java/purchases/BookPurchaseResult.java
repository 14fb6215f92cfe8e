package purchases;

import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct;

/**
 * The outcome of looking for a free product of a book. Finding one pays for nothing: the purchase
 * stays unpaid until the server confirms it.
 */
public abstract class BookPurchaseResult {
    private BookPurchaseResult() {
    }

    /** A product of the book with a price of zero. */
    public static final class Found extends BookPurchaseResult {
        public final BookPurchaseProduct product;

        public Found(BookPurchaseProduct product) {
            this.product = product;
        }
    }

    /** No product of the book is free. */
    public static final class NotFound extends BookPurchaseResult {
        public static final NotFound INSTANCE = new NotFound();

        private NotFound() {
        }
    }
}
