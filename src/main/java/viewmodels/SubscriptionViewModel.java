package viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pdi.android.hc.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import accountsettings.AccountSettingsViewModel;
import app.catalog.Newspaper;
import app.catalog3.SubscriptionStatusLoader;
import app.core.ServiceLocator;
import app.model.Resource;
import app.model.SubscriptionInfo;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import subscription.SubscriptionRepository;
import subscriptions.SubscriptionRecord;

/** The account's subscription and the bundles it bought, as the account settings screen lists them. */
public class SubscriptionViewModel extends ViewModel {
    /** What the screen lists; null until loaded. */
    public final g0_2<Resource<Data>> subscriptions = new g0_2<>();
    /** The titles of the service that download by themselves (auto-delivery orders), by cid and region. */
    public final g0_2<Resource<List<SubscriptionRecord>>> autoDeliveries = new g0_2<>();

    /** The load under way; a new one (the screen's service changed) drops it. */
    private io.reactivex.disposables.Disposable loading;
    /** The auto-delivery loads under way, dropped when the view model is cleared. */
    private final io.reactivex.disposables.CompositeDisposable autoLoadings = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCleared() {
        if (loading != null) {
            loading.dispose();
        }
        autoLoadings.dispose();
        super.onCleared();
    }

    /** Reads the service's subscription status (its plan and bundles), then the titles' auto-deliveries. */
    public void load(Service service, AccountSettingsViewModel settings) {
        subscriptions.l(new Resource.Loading<>());
        if (loading != null) {
            loading.dispose();
        }
        loading = Single.fromCallable(() -> {
                    // The titles are named from the service's catalog: asking for it starts the first update of a
                    // service just signed in to, whose end refreshes the screen (ProfileViewModel).
                    app.catalog.ReloadHandler.getCatalog(service, false);
                    return data(SubscriptionStatusLoader.loadStatus(service));
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    subscriptions.l(new Resource.Loaded<>(data, false));
                    loadAutoDeliveries(service, settings, true);
                }, error -> subscriptions.l(new Resource.Error<>(String.valueOf(error.getMessage()), true)));
    }

    /** The service's auto-deliveries, synced with the server first or as stored. */
    public void loadAutoDeliveries(Service service, AccountSettingsViewModel settings, boolean sync) {
        autoLoadings.add(Single.fromCallable(() -> sync ? SubscriptionRepository.loadSubscriptions().blockingGet() : SubscriptionRepository.queryAll())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(stored -> {
                    List<SubscriptionRecord> records = new ArrayList<>();
                    settings.autoDownloads.clear();
                    for (model.SubscriptionRecord record : stored) {
                        if (record.serviceName.equals(service.getName())) {
                            settings.setAutoDownloadEnabled(record.cid, service.region, true);
                            records.add(new SubscriptionRecord(record.cid, service.region));
                        }
                    }
                    autoDeliveries.l(new Resource.Loaded<>(records, false));
                }, error -> autoDeliveries.l(new Resource.Error<>(String.valueOf(error.getMessage()), true))));
    }

    /** No plan means no subscription; each bundle of the status is one title set bought. */
    static Data data(SubscriptionInfo info) {
        if (info == null) {
            throw new IllegalStateException("No subscription status");
        }
        Subscription subscription = null;
        if (info.plan != null) {
            subscription = new Subscription();
            subscription.title = info.plan;
            subscription.isTrial = info.trial;
            subscription.renewalDate = info.expirationDate;
        }
        List<Pair<PurchasedBundle, BundleOffer>> bundles = new ArrayList<>();
        for (Object entry : info.bundles) {
            Bundle bundle = (Bundle) entry;
            PurchasedBundle purchased = new PurchasedBundle();
            purchased.bundleId = bundle.bundleId;
            purchased.plan.name = bundle.title;
            purchased.date = bundle.date;
            BundleOffer offer = new BundleOffer();
            offer.bundleId = bundle.bundleId;
            offer.isBundle = bundle.period != null;
            offer.price = bundle.price == null ? 0f : Float.parseFloat(bundle.price);
            offer.free = offer.price == 0f;
            offer.period = bundle.period == null ? null : Period.parse(bundle.period);
            for (Object cid : bundle.items) {
                Item item = new Item();
                item.cid = (String) cid;
                Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, item.cid);
                item.title = newspaper != null ? newspaper.getTitle() : item.cid;
                purchased.items.add(item);
            }
            bundles.add(new Pair<>(purchased, offer));
        }
        return new Data(subscription, bundles);
    }

    /** The subscription (null when there is none), and each bought bundle with its offer. */
    public static final class Data {
        public final Subscription subscription;
        public final List<Pair<PurchasedBundle, BundleOffer>> bundles;

        public Data(Subscription subscription, List<Pair<PurchasedBundle, BundleOffer>> bundles) {
            this.subscription = subscription;
            this.bundles = bundles;
        }
    }

    /** The account's subscription plan. */
    public static class Subscription {
        public String title;
        public boolean isTrial;
        public boolean isFree;
        /** Never ends, so it has no renewal date. */
        public boolean isLifetime;
        public Date renewalDate;
        /** The plan offers a trial. */
        public boolean trialOffered;
        public Period period;
        /** The bundles the plan covers. */
        public final List<Product> products = new ArrayList<>();

        public List<Product> products() {
            return products;
        }

        public boolean hasTrial() {
            return trialOffered;
        }

        public boolean isAnnual() {
            return period != null && period.unit == Period.Unit.Year;
        }
    }

    /** A bundle a subscription covers. */
    public static class Product {
        public String bundleId;
    }

    /** A bundle the account bought: its publications, plan and purchase date. */
    public static class PurchasedBundle {
        public String bundleId;
        public final List<Item> items = new ArrayList<>();
        public Plan plan = new Plan();
        public Date date;
    }

    /** A publication of a bought bundle. */
    public static class Item {
        public String cid;
        public String title;
    }

    public static class Plan {
        public String name;
    }

    /** A bundle as the store offers it. */
    public static class BundleOffer {
        public String bundleId;
        /** A period bundle of titles rather than a fixed set of issues. */
        public boolean isBundle;
        public boolean isTrial;
        public boolean free;
        public final List<BundleNewspaper> newspapers = new ArrayList<>();
        /** The price of each title of the bundle. */
        public final List<BundleInfo> bundleInfos = new ArrayList<>();
        public Period period;
        public String currency;
        public float price;
        /** The store's price details; null when the store gave none. */
        public Object priceInfo;
        /** The price as the store formats it; null when it gave none. */
        public String priceLabel;

        public boolean isFree() {
            return free;
        }

        public Period period() {
            return period;
        }

        public String currencyCode() {
            return currency;
        }

        public float price() {
            return price;
        }
    }

    /** A title of a bundle offer. */
    public static class BundleNewspaper {
        public String cid;
        public String title;
        /** How often the title comes out; null when unknown. */
        public Period issuePeriod;

        public Period issuePeriod() {
            return issuePeriod;
        }
    }

    /** The price of one title of a bundle. */
    public static class BundleInfo {
        public String cid;
        public float price;
    }

    /** A length of time: a count of days, weeks, months or years. */
    public static class Period {
        public enum Unit { Day, Week, Month, Year }

        public final int count;
        public final Unit unit;

        public Period(int count, Unit unit) {
            this.count = count;
            this.unit = unit;
        }

        /** A period as the server writes it, such as "1 Month". */
        public static Period parse(String text) {
            String[] parts = text.trim().split("\\s+");
            String unit = parts[1].substring(0, 1).toUpperCase() + parts[1].substring(1).toLowerCase().replaceAll("s$", "");
            return new Period(Integer.parseInt(parts[0]), Unit.valueOf(unit));
        }

        /** The period in words, such as "3 months". */
        public String toString(Context context) {
            int plural;
            switch (unit) {
                case Day:
                    plural = R.plurals.period_days;
                    break;
                case Week:
                    plural = R.plurals.period_weeks;
                    break;
                case Month:
                    plural = R.plurals.period_months;
                    break;
                default:
                    plural = R.plurals.period_years;
                    break;
            }
            return context.getResources().getQuantityString(plural, count, count);
        }
    }
}
