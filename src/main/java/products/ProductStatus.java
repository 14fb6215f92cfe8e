package products;

/**
 * The state of a product the user holds, by its status-name in the service's reply.
 */
public enum ProductStatus {
    Active, Pending, Suspended, Cancelled, Expired
}
