// Stands in for OkHttp's OkHttpClient (com.squareup.okhttp3:okhttp) under the name OkClient;
// extends the real client, built from the interceptors of its Builder.
package app.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkClient extends OkHttpClient {

    public OkClient(Builder builder) {
        super(builder.toOkHttp());
    }

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();

        OkHttpClient.Builder toOkHttp() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            return builder;
        }
    }
}
