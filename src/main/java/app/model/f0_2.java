package app.model;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * Sign in on the sign-in question: the order goes on after the sign-in.
 */
public final class f0_2 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final ResultHolder<Boolean> handled;
    public final GetIssuesResponse response;

    public f0_2(OrderHelper helper, ResultHolder<Boolean> handled, GetIssuesResponse response) {
        this.helper = helper;
        this.handled = handled;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handled.value = Boolean.TRUE;
        this.helper.pending = false;
        this.helper.processAfterSignIn = true;
        this.helper.router.showLogin(this.helper.activity);
    }
}
