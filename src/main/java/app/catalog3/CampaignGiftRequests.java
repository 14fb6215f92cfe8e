/*
 * Allocates a gift for campaign cid by POSTing to gifts/campaigns/{cid}/allocategift/, then chains
 * GiftHandler's handling of issueKey for the current service.
 */
package app.catalog3;

import app.core.ServiceLocator;
import app.gifts.GiftHandler;

import com.evsanor.pressreader.android.core.net.RestRequest;

public final class CampaignGiftRequests {
    public static jn.b_2 allocateGift(String cid, String issueKey) {
        jn.u_2 response = new RestRequest(android.support.v4.media.b_2.c(), String.format("gifts/campaigns/%s/allocategift/", cid))
                .post();
        // handleGift is evaluated as an argument while the chain is being built, not after the
        // POST completes; .b receives its return value.
        return new sn.k_2<>(response)
                .b(new GiftHandler(6).handleGift(ServiceLocator.getInstance().getServiceManager().getCurrentService(), issueKey, true));
    }

    public static final class GiftAllocation {

    }
}
