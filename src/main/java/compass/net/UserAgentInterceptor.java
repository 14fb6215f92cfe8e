/*
 * Copies each request from the chain into a new builder, sets its User-Agent header to
 * CompassAndroidSDK/1.1.2, and passes the rebuilt request on through the chain's c.
 */
package compass.net;

import bs.f_2;

import java.io.IOException;

import wr.c0_2;
import wr.t_2;
import wr.y_2;

public final class UserAgentInterceptor implements t_2 {
    @Override
    public final c0_2 a(t_2.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        y_2 request = realChain.e;
        y_2.a_2 builder = new y_2.a_2(request);
        builder.b("User-Agent", "CompassAndroidSDK" + "/" + "1.1.2");

        return realChain.c(builder.a());
    }
}
