package checkboxes;

import android.widget.CompoundButton;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;

/** The digest box changed: the communication box follows. */
public final class NewsDigestChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateAccountView owner;

    public NewsDigestChangeListener(CreateAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.syncCommunicationCheckBox();
    }
}
