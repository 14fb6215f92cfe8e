/*
 * Serves as a SAX start-element callback that copies attributes of the element being opened into a
 * target object fixed at construction, with kind selecting both the target's type and which
 * attributes are read. Kind 0 stores a display name in a ResultHolder, kind 1 starts a fresh
 * ImageUrlBuilder on a RegionBuilder, kind 2 sets a page number on an EditionHolder's state, and
 * any other kind fills a SubscriptionInfo. Because target is cast according to kind, a target of
 * the wrong type for its kind fails with ClassCastException when the element starts.
 */
package app.activation;

import android.sax.StartElementListener;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import org.xml.sax.Attributes;

import app.parsing.EditionHolder;
import app.issue.ImageUrlBuilder;
import app.issue.PageNumber;
import logging.Log2;
import app.model.ResultHolder;
import app.model.SubscriptionInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AttributeReader implements StartElementListener {
    public final Object target;
    /**
     * Selects the branch in start: 0, 1 and 2 each have their own case, and every other value
     * takes the subscription branch.
     */
    public final int kind;

    public AttributeReader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void start(Attributes attr) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((ResultHolder) target).value = attr.getValue("display-service-name");
                return;
            case 1:
                ImageUrlBuilder.RegionBuilder regionBuilder = (ImageUrlBuilder.RegionBuilder) target;
                // A new builder replaces any earlier one each time a region element starts, so
                // fields from a previous element never carry over; the guid is copied from the
                // region builder itself, not from the attributes.
                regionBuilder.builder = new ImageUrlBuilder();
                // UUID.fromString and Long.parseLong throw on a missing or malformed attribute,
                // and nothing here catches it, so the exception propagates out of the parser.
                regionBuilder.builder.regionGuid = UUID.fromString(attr.getValue("regionguid"));
                regionBuilder.builder.id = Long.parseLong(attr.getValue("id"));
                regionBuilder.builder.guid = regionBuilder.guid;
                return;
            case 2:
                ((EditionHolder) target).state.pageNumber = new PageNumber(Integer.parseInt(attr.getValue("PageNo")));
                return;
            default:
                int length;

                SubscriptionInfo subs = (SubscriptionInfo) target;
                subs.plan = attr.getValue("subscription-plan");
                subs.id = attr.getValue("subscription-id");
                if (subs.id != null) {
                    // Keeps only the last four characters of the id's hash
                    subs.shortId = String.valueOf(subs.id.hashCode());
                    // Worked example: if the hash text is "-123456", its length is 7, the
                    // substring starts at 3 and yields "3456"; for hash text shorter than four
                    // characters, max with 0 keeps the whole string.
                    length = subs.shortId != null ? subs.shortId.length() : 4;
                    String hashText = subs.shortId;
                    String shortened;
                    if (hashText != null) {
                        shortened = hashText.substring(Math.max(length - 4, 0));
                        Intrinsics.checkNotNullExpressionValue(shortened, "this as java.lang.String).substring(startIndex)");
                    } else {
                        shortened = null;
                    }
                    subs.shortId = shortened;
                } else {
                    // With no subscription-id, the short id falls back to a fixed four-character
                    // placeholder, so shortId is always set on this path.
                    subs.shortId = "0000";
                }
                // Each numeric or date field is parsed in its own try block, so a bad or missing
                // value is logged and leaves that field unchanged while the rest are still read.
                try {
                    subs.status = Integer.parseInt(attr.getValue("subscription-status"));
                } catch (Exception e) {
                    Log2.log(e);
                }
                // remaining-free-credits and balance-in-issues share one try, so a parse failure
                // on the credits also skips setting balanceInIssues.
                try {
                    subs.remainingFreeCredits = Integer.parseInt(attr.getValue("remaining-free-credits"));
                    subs.balanceInIssues = "1".equals(attr.getValue("balance-in-issues"));
                } catch (Exception e) {
                    Log2.log(e);
                }
                // Flag attributes are compared with the literal "1"; a missing attribute yields
                // null, so the flag becomes false.
                subs.trial = "1".equals(attr.getValue("trial"));
                "1".equals(attr.getValue("is-free"));
                try {
                    String expiration = attr.getValue("expiration-date");
                    if (!TextUtils.isEmpty(expiration)) {
                        // Dates are parsed as year-month-day with a US locale; an empty or missing
                        // value leaves expirationDate unchanged.
                        subs.expirationDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expiration);
                    }
                } catch (Throwable e) {
                    Log2.log(e);
                }
                try {
                    // subscription-family is only checked for emptiness and logged; its value is
                    // not stored.
                    if (TextUtils.isEmpty(attr.getValue("subscription-family"))) {
                        Log2.Logger logger = Log2.logger;
                        logger.tag("SubscriptionService");
                        logger.logMessage("Empty subscription-family");
                    }
                } catch (Throwable e) {
                    Log2.Logger logger = Log2.logger;
                    logger.tag("SubscriptionService");
                    logger.logThrowable(e, "Error reading subscription-family: ");
                }
                try {
                    attr.getValue("revenue-source");
                } catch (Throwable e) {
                    Log2.Logger logger = Log2.logger;
                    logger.tag("SubscriptionService");
                    logger.logThrowable(e, "Error reading revenue-source: ");
                }
                subs.unlimited = "1".equals(attr.getValue("is-unlimited-account"));
                subs.behaviour = attr.getValue("subscription-behaviour");
                // Unlike the other flags, this one expects the text "true" rather than "1".
                subs.expirationDateHidden = "true".equals(attr.getValue("expiration-date-hidden"));
                subs.country = attr.getValue("current-country");
                subs.type = attr.getValue("subscription-type");
                subs.initialFreeTrial = "1".equals(attr.getValue("initialFreeTrial"));
                subs.premiumProductId = attr.getValue("premium-product-id");
        }
    }
}
