// Stands in for the Marfeel Compass SDK's API client, which no registry here serves: it keeps the
// HTTP client it is given and sends nothing.
package compass.api;

import wr.w_2;

public final class ApiClient {
    public final w_2 client;

    public ApiClient(w_2 client) {
        this.client = client;
    }
}
