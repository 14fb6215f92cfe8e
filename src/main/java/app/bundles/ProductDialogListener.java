package app.bundles;

import android.content.DialogInterface;

/** The "yes" button of the cancel-bundle question: hands the product to the view's listener. */
public final class ProductDialogListener implements DialogInterface.OnClickListener {
    public final BundleProductView productView;
    public final BundleProduct product;
    public final int kind;

    public ProductDialogListener(BundleProductView productView, BundleProduct product, int kind) {
        this.productView = productView;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (productView.listener != null) {
            productView.listener.onCancelProduct(product);
        }
    }
}
