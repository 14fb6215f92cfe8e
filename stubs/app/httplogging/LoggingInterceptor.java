// Stands in for OkHttp's HttpLoggingInterceptor (com.squareup.okhttp3:logging-interceptor) under
// the name LoggingInterceptor; wraps the real interceptor.
package app.httplogging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public void setLevel(Level level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
