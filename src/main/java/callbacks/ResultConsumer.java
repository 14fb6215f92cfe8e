package callbacks;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;

import app.model.SubscriptionInfo;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Kind 2: the loaded subscription status gives CreateAccountView its country defaults. Kind 3
 * (as an Action): the gift of a GiftedIssueCampaignFragment was allocated, so its open button
 * is enabled.
 */
public final class ResultConsumer implements Consumer<SubscriptionInfo>, Action {
    public final Object owner;
    public final int kind;

    public ResultConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(SubscriptionInfo info) {
        ((CreateAccountView) owner).applyCountryDefaults(info.getCountryCode());
    }

    @Override
    public void run() {
        ui.GiftedIssueCampaignFragment fragment = (ui.GiftedIssueCampaignFragment) owner;
        fragment.allocating = false;
        fragment.button.setEnabled(true);
        fragment.button.setAlpha(1f);
    }
}
