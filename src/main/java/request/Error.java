package request;

public final class Error implements RequestResponse.Result {
    public final Exception exception;

    public Error(Exception exception) {
        this.exception = exception;
    }
}
