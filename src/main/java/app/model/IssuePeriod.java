/*
 * Lists how often a title is issued and turns each constant into a localized label through Android
 * string resources. PeriodLookup maps an index back to a constant by declaration order. The
 * constructor argument follows that same order but is never stored, so the declaration order is
 * the only mapping.
 */
package app.model;

import android.content.Context;

import com.evsanor.pdi.android.hc.R;

import kotlin.NoWhenBranchMatchedException;

public enum IssuePeriod {
    Daily(0),
    Weekly(1),
    BiWeekly(2),
    Monthly(3),
    BiMonthly(4),
    Quarterly(5),
    HalfYearly(6),
    Yearly(7),
    BiYearly(8),
    Irregular(9),
    OneOff(10),
    Months(11);

    public static final PeriodLookup Companion = new PeriodLookup();

    IssuePeriod(int i) {
    }

    public static final class PeriodLookup {
        /**
         * Indexes into values(), so 3 gives Monthly, while -1 or 12 gives null instead of
         * throwing.
         */
        public final IssuePeriod fromOrdinal(int ordinal) {
            IssuePeriod[] values = IssuePeriod.values();
            if (ordinal < 0 || ordinal >= values.length) {
                return null;
            }
            return values[ordinal];
        }
    }

    public final String toString(Context context) {
        // The one-off label is the starting value, and OneOff and Months keep it because their
        // case only breaks.
        int resId = R.string.period_once;
        switch (this) {
            case Daily:
                resId = R.string.period_daily;
                break;
            case Weekly:
                resId = R.string.period_weekly;
                break;
            case BiWeekly:
                resId = R.string.period_biweekly;
                break;
            case Monthly:
                resId = R.string.period_monthly;
                break;
            case Months:
            case OneOff:
                break;
            case BiMonthly:
                resId = R.string.period_bimonthly;
                break;
            case Quarterly:
                resId = R.string.period_quarterly;
                break;
            case HalfYearly:
                resId = R.string.period_half_quarterly;
                break;
            case Yearly:
                resId = R.string.period_yearly;
                break;
            case BiYearly:
                resId = R.string.period_biyearly;
                break;
            case Irregular:
                resId = R.string.period_irregular;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Context.getString resolves the resource for the context's current locale, so the label
        // follows the device language.
        String string = context.getString(resId);
        return string;
    }

}
