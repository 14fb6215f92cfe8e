package delivery;

/** A title delivered automatically to the account, with the service it comes through. */
public class AutoDeliverySubscription {
    public String cid;
    public String title;
    public String serviceName;
}
