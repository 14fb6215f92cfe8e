package issues;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.core.Service;

import app.model.ErrorResult;

/**
 * The issues screen: its last error, the last issues response and the check of past purchases.
 */
public class IssuesViewModel extends ViewModel {
    public final g0_2<ErrorResult<Throwable>> errorState = new g0_2<>();
    public IssuesResponse getIssuesResponse;
    public PurchaseVerifier purchaseVerifier;

    /** Checks the purchase tokens against the service. */
    public interface PurchaseVerifier {
        Object verify(Service service, String purchaseTokens);
    }

    /** The issues request's answer and the service it was made for. */
    public static class IssuesResponse {
        public Service service;
        public final java.util.List<com.evsanor.pressreader.android.iap.IapProduct> iapProducts = new java.util.ArrayList<>();
    }
}
