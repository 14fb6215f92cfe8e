package request;

/** A server response: its result is a Success with the XML read, or an Error. */
public final class RequestResponse {
    public final Result result;

    public RequestResponse(Result result) {
        this.result = result;
    }

    public interface Result {
    }
}
