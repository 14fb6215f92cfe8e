package clicks;

import android.view.View;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

/** Click listener of the registration views; kind 1 goes back to sign-in, kind 2 changes the avatar photo. */
public final class ClickActions implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickActions(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((CreateAccountView) owner).listener.onBackToSignIn();
                return;
            default:
                ((RequestUserInfoView) owner).photoController.selectPhoto();
                return;
        }
    }
}
