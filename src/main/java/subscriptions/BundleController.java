package subscriptions;

public abstract class BundleController {
    public abstract void refresh();
}
