package events;

import app.model.Response;
import io.reactivex.functions.Function;

/** A failed masthead request gives an empty response. */
public final class ServiceMapper implements Function<Throwable, Response<Object>> {
    public static final ServiceMapper INSTANCE = new ServiceMapper();

    @Override
    public Response<Object> apply(Throwable error) {
        return Response.of(null);
    }
}
