package premium;

/** Whether the account has premium access, and until when (null: no end). */
public final class PremiumInfo {
    public final boolean premium;
    public final java.util.Date expires;

    public PremiumInfo(boolean premium, java.util.Date expires) {
        this.premium = premium;
        this.expires = expires;
    }
}
