package events;

/**
 * Posted when the user's orders have changed; carries the updated orders.
 */
public final class OrdersUpdatedEvent {
    public final Object orders;

    public OrdersUpdatedEvent(Object orders) {
        this.orders = orders;
    }
}
