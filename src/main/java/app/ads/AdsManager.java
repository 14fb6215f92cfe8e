package app.ads;

import android.content.Context;
import android.view.View;

/**
 * An ads manager; ProviderSwitch picks one of the pair by the configuration.
 */
public interface AdsManager {
    /** No ads SDK is served here: the banner is an empty view that shows nothing. */
    default View createBannerView(Context context, PlacementUnit.AdSlot slot) {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    default View createBannerView(Context context, PlacementUnit.AdSlot slot, kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> onSize) {
        return createBanner(context, slot, onSize);
    }

    /** A banner for the slot; onSize is told the banner's width and height in dp once it has them. */
    default View createBanner(Context context, PlacementUnit.AdSlot slot, kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> onSize) {
        return createBannerView(context, slot);
    }
}
