package pj;

/** The base url for relative image urls is known. */
public class BaseUrlEvent {
    public final String baseUrl;

    public BaseUrlEvent(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
