package purchase;

import model.holder.ItemHolder;
import network.ServiceConfig;

/**
 * What a purchase request needs: the service configuration and the item holder.
 */
public final class PurchaseInfo {
    public final ServiceConfig serviceConfig;
    public final ItemHolder itemHolder;
    /** The store purchase that pays for an order, when one was made; null otherwise. */
    public String sku;
    public String token;
    public String userId;

    public PurchaseInfo(ServiceConfig serviceConfig, ItemHolder itemHolder) {
        this.serviceConfig = serviceConfig;
        this.itemHolder = itemHolder;
    }
}
