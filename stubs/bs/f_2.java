// Stands in for okhttp3's RealInterceptorChain under its obfuscated name: e is the request,
// c(request) is proceed(request).
package bs;

import java.io.IOException;

import okhttp3.Interceptor;
import wr.c0_2;
import wr.t_2;
import wr.y_2;

public final class f_2 implements t_2.a_2 {
    public final Interceptor.Chain chain;
    public final y_2 e;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new y_2(chain.request());
    }

    public c0_2 c(y_2 request) throws IOException {
        return new c0_2(chain.proceed(request.request));
    }
}
