package checkboxes;

import android.widget.CompoundButton;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

/** A newsletter box changed: the communication box follows (kind 0 CreateAccountView, kind 1 RequestUserInfoView). */
public final class PromoChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public PromoChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                ((CreateAccountView) owner).syncCommunicationCheckBox();
                return;
            default:
                ((RequestUserInfoView) owner).syncCommunicationCheckBox();
                return;
        }
    }
}
