package checkboxes;

import android.widget.CompoundButton;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

/**
 * Kind 0: the communication box of CreateAccountView sets the promo and digest boxes. Kind 1: the
 * promo box of RequestUserInfoView keeps the communication box in step.
 */
public final class CommunicationChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public CommunicationChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                CreateAccountView view = (CreateAccountView) owner;
                view.promoCheckBox.setChecked(isChecked);
                view.newsDigestCheckBox.setChecked(isChecked);
                return;
            default:
                ((RequestUserInfoView) owner).syncCommunicationCheckBox();
                return;
        }
    }
}
