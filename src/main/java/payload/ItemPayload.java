package payload;

/**
 * Extra data handed to a feed view holder with its item. The holders pass it along unread.
 */
public class ItemPayload {
}
