// Stands in for the billing library's PurchasesUpdatedListener under its obfuscated name: d is
// onPurchasesUpdated, with the result and the purchases (null when there are none).
package m3;

import java.util.List;

public interface j_2 {
    void d(f_2 billingResult, List list);
}
