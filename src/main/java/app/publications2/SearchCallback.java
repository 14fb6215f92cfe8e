/*
 * Handles the result of a subscription request made from a PublicationViewModel; both outcomes
 * first post false to isRefreshing.
 */
package app.publications2;

import subscription.SubscriptionRepository;
import app.model.OrderHelper;

public final class SearchCallback implements SubscriptionRepository.Callback {
    public final PublicationViewModel controller;
    public final boolean isFiltered;
    public final boolean useWideLayout;
    public final OrderHelper.OrderState state;

    @Override
    public final void onError(String s) {
        this.controller.isRefreshing.postValue(false);
        final OrderHelper.OrderState state = this.state;
        int i = 0;
        if (!this.isFiltered) {
            i = 1;
        }
        // i stays 0 when isFiltered is true, so enabled becomes the opposite of isFiltered: on
        // error a filtered request disables the state and an unfiltered one enables it.
        state.enabled = (i != 0);
        this.controller.updateFavoriteState();
        // A null error message is posted as an empty string.
        this.controller.statusMessage.postValue(s != null ? s : "");
    }

    @Override
    public final void onSuccess() {
        this.controller.isRefreshing.postValue(false);
        // An unfiltered success only clears the refresh flag.
        if (this.isFiltered) {
            if (this.useWideLayout) {
                this.controller.isSubscribed.postValue(true);
            }
            else {
                this.controller.isDownloadDone.postValue(true);
            }
        }
    }

    public SearchCallback(PublicationViewModel controller, boolean isFiltered, boolean useWideLayout, OrderHelper.OrderState state) {
        this.controller = controller;
        this.isFiltered = isFiltered;
        this.useWideLayout = useWideLayout;
        this.state = state;
    }
}
