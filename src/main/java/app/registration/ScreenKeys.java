package app.registration;

import app.base.ViewScreen;

/** The screens of the create-account form. */
public final class ScreenKeys {
    private ScreenKeys() {
    }

    /** The form, waiting for input. */
    public static final class ScreenStateKey implements ViewScreen {
        public static final ScreenStateKey INSTANCE = new ScreenStateKey();
    }

    /** The account was created. */
    public static final class Completed implements ViewScreen {
        public static final Completed INSTANCE = new Completed();
    }

    /** The server refused the account. */
    public static final class Failed implements ViewScreen {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
