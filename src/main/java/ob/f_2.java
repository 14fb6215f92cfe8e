package ob;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import app.model.OrderHelper;
import app.model.ResultHolder;
import transitions.AccountAuthorizer;

/**
 * Sign up on the sign-in question (kind 1): the e-mail sign-up opens, and the order goes on after it.
 */
public final class f_2 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final ResultHolder<Boolean> handled;
    public final GetIssuesResponse response;
    public final int kind;

    public f_2(OrderHelper helper, ResultHolder<Boolean> handled, GetIssuesResponse response, int kind) {
        this.helper = helper;
        this.handled = handled;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handled.value = Boolean.TRUE;
        this.helper.pending = false;
        this.helper.processAfterSignIn = true;
        this.helper.router.openEmailSignUp(AccountAuthorizer.fromActivity(this.helper.activity), null, -1);
    }
}
