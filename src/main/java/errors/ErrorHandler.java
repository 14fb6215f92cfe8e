package errors;

/** Handles the error a request ended with. */
public interface ErrorHandler {
    void handle(Throwable error);
}
