/*
 * Builds a new client from a w_2 builder on each invoke and wraps it in an ApiClient, so two calls
 * give two separate clients. The shared instance serves as the factory. The builder is set up in
 * this order: an is.a_2 interceptor with its field c set to BODY, then a checked protocol list,
 * then UserAgentInterceptor added to builder.d and the is.a_2 interceptor added to builder.c.
 */
package compass.net;

import compass.api.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lo.q;

import kotlin.jvm.functions.Function0;

import wr.w_2;
import wr.x_2;

import kotlin.jvm.internal.Intrinsics;
import xo.k_2;

public final class ClientProvider extends k_2 implements Function0 {
    public static final ClientProvider instance = new ClientProvider();
    public ClientProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        is.a_2 loggingInterceptor = new is.a_2(null, 1, null);
        is.a_2.a_3 level = is.a_2.a_3.BODY;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.c = level;

        w_2.a_2 builder = new w_2.a_2();

        // Restricts the client to HTTP/1.1
        x_2 http11 = x_2.HTTP_1_1;
        // The list holds only HTTP_1_1, so every check below passes. The checks enforce these
        // rules if the list changes: it needs H2_PRIOR_KNOWLEDGE or HTTP_1_1, H2_PRIOR_KNOWLEDGE
        // must stand alone, and HTTP_1_0 and null are rejected.
        List protocols = q.e2(ms.a_2.T(http11));
        x_2 h2PriorKnowledge = x_2.H2_PRIOR_KNOWLEDGE;
        // The cast assumes q.e2 returned an ArrayList; any other list type throws
        // ClassCastException here.
        ArrayList protocolsCopy = (ArrayList) protocols;
        if (!protocolsCopy.contains(h2PriorKnowledge) && !protocolsCopy.contains(http11)) {
            String s = Intrinsics.stringPlus("protocols must contain h2_prior_knowledge or http/1.1: ", protocols).toString();
            throw new IllegalArgumentException(s);
        }
        if (protocolsCopy.contains(h2PriorKnowledge) && protocolsCopy.size() > 1) {
            String s = Intrinsics.stringPlus("protocols containing h2_prior_knowledge cannot use other protocols: ", protocols).toString();
            throw new IllegalArgumentException(s);
        }
        if (protocolsCopy.contains(x_2.HTTP_1_0)) {
            String s = Intrinsics.stringPlus("protocols must not contain http/1.0: ", protocols).toString();
            throw new IllegalArgumentException(s);
        }
        if (protocolsCopy.contains(null)) {
            String s = "protocols must not contain null".toString();
            throw new IllegalArgumentException(s);
        }
        protocolsCopy.remove(x_2.SPDY_3);
        // builder.v is reset only when the new list differs from the one already held in
        // builder.o.
        if (!Intrinsics.areEqual(protocols, builder.o)) {
            builder.v = null;
        }
        List unmodifiableProtocols = Collections.unmodifiableList(protocols);
        Intrinsics.checkNotNullExpressionValue(unmodifiableProtocols, "unmodifiableList(protocolsCopy)");
        builder.o = unmodifiableProtocols;

        builder.d.add(new UserAgentInterceptor());
        builder.c.add(loggingInterceptor);

        w_2 client = new w_2(builder);
        return new ApiClient(client);
    }
}
