package model;

/**
 * One auto-delivery subscription of a service, as stored in the subscriptions table.
 */
public final class SubscriptionRecord {
    public final long id;
    public final String serviceName;
    public final String cid;
    public final String title;
    public final String country;
    public final String language;

    public SubscriptionRecord(long id, String serviceName, String cid, String title, String country, String language) {
        this.id = id;
        this.serviceName = serviceName;
        this.cid = cid;
        this.title = title;
        this.country = country;
        this.language = language;
    }
}
