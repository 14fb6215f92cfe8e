package app.email;

import android.content.Context;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import app.auth.AuthProvider;
import io.reactivex.disposables.Disposable;

/**
 * Signing in with email and password. The authorization screen handles it with its own form, so
 * signIn starts nothing.
 */
public final class EmailAuthProvider extends AuthProvider {

    public EmailAuthProvider() {
        super("email", "Email", android.R.color.white, android.R.color.black, android.R.drawable.ic_dialog_email);
    }

    @Override
    public Disposable signIn(Context context, Service service, boolean linkAccount, Bundle extras, AuthListener listener) {
        return null;
    }
}
