package app.auth;

import android.content.Context;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import app.catalog3.ExternalAuthApi;
import io.reactivex.disposables.Disposable;

/**
 * Signing in with an account that the service knows by an outside id (extra "external_id"), such
 * as a library card: the service exchanges the id for the app's own sign-in key.
 */
public final class ExternalIdAuthProvider extends AuthProvider {

    public ExternalIdAuthProvider(String id, String name) {
        super(id, name, android.R.color.white, android.R.color.black, android.R.drawable.ic_menu_agenda);
    }

    /** A tap on the sign-in dialog's button brings no extras, so no outside id. */
    @Override
    public Disposable signIn(Context context, Service service, boolean linkAccount, Bundle extras, AuthListener listener) {
        return ExternalAuthApi.authorizeToken(service, id, extras != null ? extras.getString("external_id") : null, "ExternalId", linkAccount)
                .t(json -> json.getAsJsonObject().get("authKey").getAsString())
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(authKey -> listener.onAuthKeyReceived(authKey, false), error -> listener.onError(error.getMessage()));
    }
}
