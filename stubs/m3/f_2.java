// Stands in for the billing library's BillingResult under its obfuscated name: a is the response
// code and b the debug message.
package m3;

import com.android.billingclient.api.BillingResult;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public static f_2 of(BillingResult result) {
        return new f_2(result.getResponseCode(), result.getDebugMessage());
    }
}
