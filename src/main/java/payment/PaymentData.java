package payment;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.List;

/**
 * What the payment screen offers: the order's answer and the payment options for it.
 */
public final class PaymentData {
    public final GetIssuesResponse response;
    public final List<Object> options;

    public PaymentData(GetIssuesResponse response, List<Object> options) {
        this.response = response;
        this.options = options;
    }
}
