package subscriptions;

/** One setting the account is subscribed to: its key and the value chosen for it. */
public final class SubscriptionRecord {
    public final String key;
    public final String value;

    public SubscriptionRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
