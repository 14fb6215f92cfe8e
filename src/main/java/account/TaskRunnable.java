/*
 * Runs one of six actions selected by the type code, casting the shared target to the type each
 * branch needs. Branches post a profile update and store the promo option, count down a latch for
 * a loaded profile, delete every library item not yet deleted, fetch image URLs for the current
 * service, and work out subscription and purchase state for an order screen. Any other type
 * releases its target. The image-URL branch waits on the calling thread through blockingGet.
 */
package account;

import com.evsanor.pressreader.android.core.Service;

import bus.EventBus;
import events.ProfileUpdatedEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import app.catalog3.ImageUrls;
import app.catalog3.SubscriptionStatusLoader;
import app.core.ServiceLocator;
import app.feed2.SearchViewModel;
import app.library.LibraryItem;
import app.library2.LibraryViewModel;
import billing.Purchases;
import progress.Releasable;
import app.model.OrderHelper;
import app.model.SubscriptionInfo;
import io.reactivex.functions.Action;
import app.catalog.Newspaper;
import orders.OrderDetailsFragment;
import orders.OrderModel;

public final class TaskRunnable implements Action {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                EventBus.instance.post(new ProfileUpdatedEvent(fragment.service));
                ServiceLocator.getInstance().getUserSettings().setOption("promo", fragment.promoSetting);
                return;
            }
            case 1: {
                CountDownLatch isCurrentProfileLoaded = (CountDownLatch) target;
                // Any thread waiting on this latch may continue once its count reaches zero.
                isCurrentProfileLoaded.countDown();
                return;
            }
            case 2: {
                LibraryViewModel viewModel = (LibraryViewModel) target;
                // Live items are collected first and deleted in a second pass, so delete() never
                // runs while the view model's items are being iterated.
                ArrayList<LibraryItem> items = new ArrayList<>();
                for (Object item : viewModel.items) {
                    LibraryItem libraryItem = (LibraryItem) item;
                    if (!libraryItem.isDeleted) {
                        items.add(libraryItem);
                    }
                }
                for (LibraryItem item : items) {
                    item.delete();
                }
                return;
            }
            case 3: {
                SearchViewModel viewModel = (SearchViewModel) target;
                Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
                // With no current service nothing is fetched, and the thumbnail URL keeps its old
                // value.
                if (service != null) {
                    viewModel.thumbnailUrl = (String) ImageUrls.getThumbnailUrl(service).blockingGet();
                    String urlPattern = (String) ImageUrls.getUrlPattern(service).blockingGet();
                }
                return;
            }
            case 4: {
                OrderDetailsFragment fragment = (OrderDetailsFragment) target;
                OrderHelper.State state = fragment.orderModel.state;
                // Subscription info is filled only once: the service's own info is used when
                // present, otherwise it is loaded for that service.
                if (state.subscriptionInfo == null) {
                    Service service = state.service;
                    SubscriptionInfo subscriptionInfo = service.subscriptionInfo;
                    if (subscriptionInfo == null) {
                        state.subscriptionInfo = SubscriptionStatusLoader.load(service);
                    } else {
                        state.subscriptionInfo = subscriptionInfo;
                    }
                }
                OrderHelper.State orderState = fragment.orderModel.state;
                // Purchased is true only when a purchase record exists for this cid and service.
                orderState.isPurchased = Purchases.find(orderState.cid, orderState.service) != null;
                // Supplement checks run only for a main title with at least one supplement;
                // otherwise supplementsPurchased is left unchanged.
                if (!fragment.orderModel.newspaper.isSupplement()) {
                    Collection supplements = fragment.orderModel.mSupplements;
                    if (!supplements.isEmpty()) {
                        OrderModel orderModel = fragment.orderModel;
                        // The flag starts true and is ANDed with each supplement's purchase check:
                        // with A bought and B not, it stays true after A, turns false at B, and
                        // the loop stops without checking the rest.
                        orderModel.state.supplementsPurchased = true;
                        Iterator<Newspaper> iterator = orderModel.mSupplements.iterator();
                        // Stops at the first supplement that has not been purchased
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            Newspaper supplement = iterator.next();
                            OrderHelper.State current = fragment.orderModel.state;
                            current.supplementsPurchased = current.supplementsPurchased
                                    && Purchases.find(supplement.cid, current.service) != null;
                        } while (fragment.orderModel.state.supplementsPurchased);
                    }
                }
                return;
            }
            // Every type above 4 lands here and releases the target.
            default:
                ((Releasable) target).release();
                return;
        }
    }

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
