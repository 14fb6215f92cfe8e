// Stands in for okhttp3.logging.HttpLoggingInterceptor under its obfuscated name: c is the level.
package is;

import java.io.IOException;

import bs.f_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.logging.HttpLoggingInterceptor;
import wr.c0_2;
import wr.t_2;

public final class a_2 implements t_2 {
    private final HttpLoggingInterceptor interceptor;
    public a_3 c = a_3.NONE;

    /** The Kotlin default-argument constructor: a null logger means the default one. */
    public a_2(HttpLoggingInterceptor.Logger logger, int mask, DefaultConstructorMarker marker) {
        this.interceptor = logger == null ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
    }

    @Override
    public c0_2 a(t_2.a_2 chain) throws IOException {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(c.name()));
        return new c0_2(interceptor.intercept(((f_2) chain).chain));
    }

    /** Stands in for HttpLoggingInterceptor.Level. */
    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }
}
