package app.user;

import android.content.Context;

/**
 * The screen that owns a user request; its context turns errors into messages.
 */
public class Owner {
    public final Context context;

    public Owner(Context context) {
        this.context = context;
    }
}
