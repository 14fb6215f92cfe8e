package accounts;

import app.catalog3.ServiceRequest;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/** Turns the answer to "register-account" into success, or into the server's error. */
public final class RegisterAccountResponseMapper implements Function<ServiceRequest, CompletableSource> {
    public static final RegisterAccountResponseMapper INSTANCE = new RegisterAccountResponseMapper();

    @Override
    public CompletableSource apply(ServiceRequest request) {
        if (request.errorCode != 0) {
            return Completable.error(new Exception(request.errorMessage));
        }
        return Completable.complete();
    }
}
