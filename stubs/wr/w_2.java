// Stands in for okhttp3.OkHttpClient under its obfuscated name: it builds the real client from the
// builder's interceptors (c), network interceptors (d) and protocols (o).
package wr;

import java.util.ArrayList;
import java.util.List;

import bs.f_2;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class w_2 {
    public final OkHttpClient client;

    public w_2(a_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (t_2 interceptor : builder.c) {
            real.addInterceptor(toInterceptor(interceptor));
        }
        for (t_2 interceptor : builder.d) {
            real.addNetworkInterceptor(toInterceptor(interceptor));
        }
        List<Protocol> protocols = new ArrayList<>();
        for (Object protocol : builder.o) {
            protocols.add(((x_2) protocol).protocol());
        }
        real.protocols(protocols);
        this.client = real.build();
    }

    private static Interceptor toInterceptor(t_2 interceptor) {
        return chain -> interceptor.a(new f_2(chain)).response;
    }

    /** Stands in for okhttp3.OkHttpClient.Builder: c interceptors, d network interceptors, o protocols, v route database. */
    public static final class a_2 {
        public final List<t_2> c = new ArrayList<>();
        public final List<t_2> d = new ArrayList<>();
        public List o = List.of(x_2.HTTP_2, x_2.HTTP_1_1);
        public Object v;
    }
}
