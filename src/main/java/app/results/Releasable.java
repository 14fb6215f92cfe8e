package app.results;

/**
 * Something that waits for a result of the given key and type; subscription is its registration
 * with the results service, cancelled on release.
 */
public class Releasable {
    public final String key;
    public final int type;
    public ResultsService.Subscription subscription;

    public Releasable(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public void release() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }
}
