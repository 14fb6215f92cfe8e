package account;

import app.dispatch2.BaseActivity;

/**
 * The account screen's activity.
 */
public class AccountActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
