package app.model;

import java.util.Date;
import java.util.List;

/** A subscription as the store reports it. */
public class SubscriptionDetails {
    public Date expirationDate;
    public String pendingProductId;
    public boolean autoRenew;
    public boolean trial;
    public boolean active;
    public List<Period> periods;

    public boolean isTrial() {
        return trial;
    }

    public boolean isActive() {
        return active;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    /** Milliseconds from now to the end date; negative once it has passed. */
    public long remainingTime(Date end) {
        return end.getTime() - System.currentTimeMillis();
    }

    public static class Period {
        public long endTime;
    }
}
