package app.model;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

/**
 * Receives an order's answer, by kind. 0: the answer decides what the order does next. 1: the
 * issue info asked for is kept as the order's purchase state.
 */
public final class h0_2 implements nn.e {
    public final OrderHelper helper;
    public final int kind;

    public h0_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind == 0) {
            ko.Pair<GetIssuesResponse, Object> pair = (ko.Pair<GetIssuesResponse, Object>) obj;
            this.helper.handleOrderResponse(pair.a, (ResponseException) pair.b);
        } else {
            this.helper.state.purchased = "0".equals(((GetIssuesResponse) obj).values.get("result"));
        }
    }
}
