package api;

import app.catalog3.ServiceRequest;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/** Turns the answer to "sign-up" into success, or into the server's error. */
public final class SignUpResponseMapper implements Function<ServiceRequest, CompletableSource> {
    public static final SignUpResponseMapper INSTANCE = new SignUpResponseMapper();

    @Override
    public CompletableSource apply(ServiceRequest request) {
        if (request.errorCode != 0) {
            return Completable.error(new Exception(request.errorMessage));
        }
        return Completable.complete();
    }
}
