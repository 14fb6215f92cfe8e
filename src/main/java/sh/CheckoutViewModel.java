package sh;

import androidx.lifecycle.ViewModel;

import app.model.Result;

/** View model of the checkout of an issue. */
public class CheckoutViewModel extends ViewModel {
    public IssueResponse _getIssueResponse;
    public final androidx.lifecycle.g0_2<Result> _state = new androidx.lifecycle.g0_2<>();

    /** The issue that was ordered. */
    public static class IssueResponse {
        public boolean autoDownload;
    }
}
