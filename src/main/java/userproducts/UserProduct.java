package userproducts;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import products.ProductStatus;

import java.util.Date;

/**
 * A product the user holds: the bundle product, its state and, for a renewing one, the next
 * renewal date.
 */
public class UserProduct {
    public final int id;
    public final BundleProduct product;
    public final ProductStatus status;
    public Date renewDate;

    public UserProduct(int id, BundleProduct product, ProductStatus status) {
        this.id = id;
        this.product = product;
        this.status = status;
    }
}
