package account;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView;

import io.reactivex.functions.Consumer;

/** When the notification setting could not be saved, turns the flag and its checkbox back. */
public final class CheckBoxAction implements Consumer<Throwable> {
    public final HomeFragment fragment;
    public final SettingsCheckBoxView itemView;
    public final int kind;

    public CheckBoxAction(HomeFragment fragment, SettingsCheckBoxView itemView, int kind) {
        this.fragment = fragment;
        this.itemView = itemView;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        fragment.notificationsEnabled = !fragment.notificationsEnabled;
        itemView.getCheckBox().setChecked(fragment.notificationsEnabled);
    }
}
