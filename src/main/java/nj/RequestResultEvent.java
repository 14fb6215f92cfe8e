package nj;

/** The result of a request, by request key. */
public class RequestResultEvent {
    public final String key;
    public final int[] results;

    public RequestResultEvent(String key, int[] results) {
        this.key = key;
        this.results = results;
    }
}
