package store;

import com.evsanor.pressreader.android.iap.IapProduct;
import java.util.List;

/** The in-app products offered for an issue; isIssueResult is true when the issue result is "0". */
public final class ProductsResult {
    public final boolean isIssueResult;
    public final List<IapProduct> products;

    public ProductsResult(boolean isIssueResult, List<IapProduct> products) {
        this.isIssueResult = isIssueResult;
        this.products = products;
    }
}
