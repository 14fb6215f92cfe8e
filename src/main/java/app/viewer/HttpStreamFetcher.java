package app.viewer;

import java.io.InputStream;
import java.net.HttpURLConnection;

/** Fetches a URL's body as a stream; holds the open connection and stream so a cancel can end them. */
public final class HttpStreamFetcher {
    public HttpURLConnection httpConn;
    public InputStream inputStream;
    public volatile boolean canceled;
}
