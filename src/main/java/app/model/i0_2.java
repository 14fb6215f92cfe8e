package app.model;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * Takes the order's answer into the order state (kind 0): the payment method the subscription
 * names goes with the answer.
 */
public final class i0_2 implements io.reactivex.functions.Function {
    public final OrderHelper helper;
    public final int kind;

    public i0_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        ko.Pair<GetIssuesResponse, Object> pair = (ko.Pair<GetIssuesResponse, Object>) obj;
        SubscriptionInfo info = this.helper.state.subscriptionInfo;
        if (pair.a != null && info != null) {
            pair.a.paymentMethod = info.paymentMethod;
        }
        this.helper.state.processed = true;
        return pair;
    }
}
