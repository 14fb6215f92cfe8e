package app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.catalog3.SubscriptionStatusLoader;

/**
 * A service's subscription status as the subscription-status request reports it: the plan, its
 * state and limits, and the bundles it includes.
 */
public class SubscriptionInfo {
    public String id;
    /** The last four characters of the id's hash, "0000" without an id. */
    public String shortId;
    public String plan;
    public String type;
    public String behaviour;
    public String country;
    public String premiumProductId;
    public String paymentMethod;
    public String profileId;
    public int status;
    public int level;
    public boolean active;
    public boolean trial;
    public boolean initialFreeTrial;
    public boolean unlimited;
    public boolean limited;
    public boolean fullAccess;
    public int issuesLeft;
    public int remainingFreeCredits;
    public boolean balanceInIssues;
    public Date expirationDate;
    public boolean expirationDateHidden;
    /** The bundles of the subscription. */
    public List bundles = new ArrayList<>();
    /** The titles the subscription gives access to. */
    public List entries = new ArrayList<>();
    public SubscriptionStatusLoader.ExternalIdPayload payload;

    /** Whether the subscription is active and has not expired. */
    public boolean hasActiveSubscription() {
        return active && (expirationDate == null || expirationDate.after(new Date()));
    }

    /** Whether the active subscription opens every article. */
    public boolean hasArticleAccess() {
        return hasActiveSubscription() && (fullAccess || unlimited);
    }

    public boolean isActive() {
        return active;
    }

    public String getCountryCode() {
        return country;
    }
}
