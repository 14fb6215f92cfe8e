package account;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.functions.Consumer;

/**
 * Sends a GET request to the URL it is given and reads the response code; the body is not used.
 */
public final class AccountResponseHandler implements Consumer<Object> {
    public static final AccountResponseHandler RESPONSE_CONSUMER = new AccountResponseHandler();

    @Override
    public void accept(Object url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) ((URL) url).openConnection();
        try {
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
