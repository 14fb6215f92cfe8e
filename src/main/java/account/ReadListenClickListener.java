/*
 * Handles two clicks for a HomeFragment. Kind 0 starts the owner's player. Any other kind fetches
 * the behaviour profile for the selected service, but only when that service is authorized and its
 * subscription info carries a profile id. The result goes to ResultConsumer2 and errors go to the
 * AccountDetails error consumer.
 */
package account;

import android.view.View;

import app.model.SubscriptionInfo;
import observers.ConsumerObserver;
import app.catalog3.BehaviourProfileApi;
import schedulers.MainScheduler;

public final class ReadListenClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment owner;

    public ReadListenClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.kind;
        switch (i) {
            case 0:
                this.owner.player.start();
                return;
            default:
                HomeFragment this$0 = this.owner;
                // Assumes selectedService is set; a null value here throws NullPointerException.
                if (this$0.selectedService.isAuthorized()) {
                    SubscriptionInfo authorizationInfo = this$0.authorizationInfo;
                    if (authorizationInfo != null) {
                        String profileId = authorizationInfo.profileId;
                        if (profileId != null) {
                            // The result and the error are delivered on the main thread, through
                            // ResultConsumer2 kind 1 and ACCOUNT_DETAILS_ERROR.
                            BehaviourProfileApi.getBehaviourProfile(profileId).observeOn(MainScheduler.mainThread()).subscribe(new ConsumerObserver<>(new ResultConsumer2(this$0, 1), ErrorConsumer.ACCOUNT_DETAILS_ERROR));
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
