package app.auth;

import android.content.Context;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.disposables.Disposable;

/**
 * A way to sign in (email, or an outside account). The authorization screen shows one button per
 * provider, styled from these values, and calls signIn when it is tapped.
 */
public abstract class AuthProvider {
    public final String id;
    public final String name;
    public final int backgroundColorRes;
    public final int textColorRes;
    public final int iconRes;

    protected AuthProvider(String id, String name, int backgroundColorRes, int textColorRes, int iconRes) {
        this.id = id;
        this.name = name;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.iconRes = iconRes;
    }

    /** Told how a sign-in ended: with the key the server gives for the account, or an error. */
    public interface AuthListener {
        void onError(String message);

        void onAuthKeyReceived(String authKey, boolean isNewUser);
    }

    /** Told when the user backs out of the sign-in. */
    public interface CancelListener {
        void onCancelled();
    }

    public String displayName() {
        return name;
    }

    public int backgroundColor() {
        return backgroundColorRes;
    }

    public int textColor() {
        return textColorRes;
    }

    public int iconRes() {
        return iconRes;
    }

    public String contentDescription(Context context) {
        return displayName();
    }

    /** Forgets any half-finished sign-in. */
    public void reset() {
    }

    /**
     * Starts signing in to the service; linkAccount is true when the service is not yet
     * authorized. The listener may also be a CancelListener. Returns the work to cancel, or null.
     */
    public abstract Disposable signIn(Context context, Service service, boolean linkAccount, Bundle extras, AuthListener listener);

    /** Signs in to the service with an account the service knows by externalId (extra "external_id"). */
    public Disposable authorize(Context context, Service service, boolean linkAccount, String externalId, AuthListener listener) {
        Bundle extras = new Bundle();
        extras.putString("external_id", externalId);
        return signIn(context, service, linkAccount, extras, listener);
    }
}
