package compass.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import compass.api.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientProviderTest {

    @Test
    public void requestsGoOverHttp11WithTheSdkUserAgent() throws Exception {
        AtomicReference<String> userAgent = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            userAgent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = ((ApiClient) ClientProvider.instance.invoke()).client.client;
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(Protocol.HTTP_1_1, response.protocol());
            }
            assertEquals("CompassAndroidSDK/1.1.2", userAgent.get());
        } finally {
            server.stop(0);
        }
    }
}
