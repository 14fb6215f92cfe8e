package app.model;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * Receives, by kind. 0: the issue info asked for, shown on the issue screen. 1: the service the
 * user picked on the issue screen, with which the order is sent again.
 */
public final class g0_2 implements nn.e {
    public final OrderHelper helper;
    public final int kind;

    public g0_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind == 0) {
            this.helper.openIssueScreen((GetIssuesResponse) obj, Boolean.FALSE);
            return;
        }
        OrderHelper.ServiceSelectedEvent event = (OrderHelper.ServiceSelectedEvent) obj;
        this.helper.state.service = event.service;
        this.helper.pending = false;
        this.helper.startOrder();
    }
}
