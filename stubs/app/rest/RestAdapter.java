// Stands in for Retrofit (retrofit2.Retrofit, com.squareup.retrofit2:retrofit) under the name
// RestAdapter; its Builder fills the real Retrofit builder.
package app.rest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestAdapter {
    public final Retrofit retrofit;

    RestAdapter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class Builder {
        public Call.Factory callFactory;
        public String baseUrl;
        public final List<Converter.Factory> converterFactories = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public RestAdapter build() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            if (callFactory != null) {
                builder.callFactory(callFactory);
            }
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            return new RestAdapter(builder.build());
        }
    }
}
