package viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pdi.android.hc.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.Resource;
import kotlin.Pair;

/** The account's subscription and the bundles it bought, as the account settings screen lists them. */
public class SubscriptionViewModel extends ViewModel {
    /** What the screen lists; null until loaded. */
    public final g0_2<Resource<Data>> subscriptions = new g0_2<>();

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
