package app.reader;

import app.dispatch2.BaseActivity;
import app.library.MyLibraryCatalog;
import app.model.OrderHelper;
import holder.BillingManager;
import transitions.AccountAuthorizer;

/**
 * Opens reader pages for an activity; each one has its own OrderHelper for purchases on the way.
 */
public final class ReaderRequest {
    public final BaseActivity activity;
    public final OrderHelper orderHelper;
    public final AccountAuthorizer accounts;
    public final um.a_2<BillingManager> billingProvider;
    public final um.a_2<MyLibraryCatalog> catalogProvider;

    public ReaderRequest(BaseActivity activity, OrderHelper orderHelper, AccountAuthorizer accounts, um.a_2<BillingManager> billingProvider, um.a_2<MyLibraryCatalog> catalogProvider) {
        this.activity = activity;
        this.orderHelper = orderHelper;
        this.accounts = accounts;
        this.billingProvider = billingProvider;
        this.catalogProvider = catalogProvider;
    }
}
