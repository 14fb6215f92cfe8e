package account;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import io.reactivex.functions.Consumer;

/**
 * Sends a GET request to the URL it is given and reads the response code; the body is not used.
 * Characters that a URL may not hold as they are (such as the token placeholder's angle brackets)
 * go percent-encoded, as an HTTP client sends them.
 */
public final class AccountResponseHandler implements Consumer<Object> {
    public static final AccountResponseHandler RESPONSE_CONSUMER = new AccountResponseHandler();

    @Override
    public void accept(Object url) throws Exception {
        URL given = (URL) url;
        URL target = new URI(given.getProtocol(), null, given.getHost(), given.getPort(), given.getPath(), given.getQuery(), null).toURL();
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
