package account;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import campaign.CampaignUserData;
import campaigns.GiftCampaign;
import io.reactivex.functions.Consumer;
import ui.GiftedIssueCampaignFragment;

/**
 * Shows a gift campaign's background image once the base address of its relative image path is
 * known.
 */
public final class CallbackRouter implements Consumer<Object> {
    public final Object target;
    public final Object value;
    public final int kind;

    public CallbackRouter(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        GiftedIssueCampaignFragment fragment = (GiftedIssueCampaignFragment) target;
        GiftCampaign campaign = (GiftCampaign) value;
        CampaignUserData userData = (CampaignUserData) obj;
        String url = campaign.backgroundImageUrl;
        if (!url.startsWith("http") && !TextUtils.isEmpty(userData.baseUrl)) {
            url = userData.baseUrl + url;
        }
        Glide.with(fragment.backgroundImage).load(url).into(fragment.backgroundImage);
    }
}
