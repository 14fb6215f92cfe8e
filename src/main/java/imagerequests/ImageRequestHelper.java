package imagerequests;

import model.holder.ItemHolder;
import network.ServiceConfig;

/**
 * What image requests need: the service configuration and the newspaper holder.
 */
public final class ImageRequestHelper {
    public final ServiceConfig serviceConfig;
    public final ItemHolder itemHolder;

    public ImageRequestHelper(ServiceConfig serviceConfig, ItemHolder itemHolder) {
        this.serviceConfig = serviceConfig;
        this.itemHolder = itemHolder;
    }
}
