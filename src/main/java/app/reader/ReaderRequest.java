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

    /** The newspaper (its name) and issue date to open. */
    public String name;
    public java.util.Date date;
    public com.evsanor.pressreader.android.publications.model.Region region;
    /** Told whether the issue could be opened. */
    public kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> listener;
    public ReaderCallback callback;

    public void setCallback(ReaderCallback callback) {
        this.callback = callback;
    }

    /** Orders the issue for the current service, then opens it where the callback asks; the listener hears how it went. */
    public void load() {
        orderHelper.newspaperInfo = callback != null ? callback.info : null;
        final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> told = listener;
        final ReaderCallback opening = callback;
        String issueDate = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(date);
        orderHelper.callback = ordered -> {
            // Once ordered, the reader starts on the issue where the caller asks to open it.
            if (ordered && opening != null && (opening.autoOpen || opening.openImmediately)) {
                accounts.openIssue(activity, opening.info.cid, opening.info.serviceName, issueDate, -1);
            }
            if (told != null) {
                told.invoke(ordered);
            }
        };
        String issueKey = name + issueDate;
        orderHelper.setIssue(issueKey, app.core.ServiceLocator.getInstance().getServiceManager().getCurrentService());
        orderHelper.startOrder();
    }

    /** Which issue a reader page opens and how. */
    public static class ReaderCallback {
        public final com.evsanor.pressreader.android.mylibrary.NewspaperInfo info;
        /** Open without asking first. */
        public boolean openImmediately;
        /** Opened from the library. */
        public boolean fromLibrary;
        /** Open once the download is done. */
        public boolean autoOpen;

        public ReaderCallback(com.evsanor.pressreader.android.mylibrary.NewspaperInfo info) {
            this.info = info;
        }
    }
}
