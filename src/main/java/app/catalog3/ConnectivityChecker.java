/*
 * Decides whether a service can be reached. Without a network connection the answer is false.
 * Otherwise the answer is true when the configured fallback flag is set, and if it is not set, the
 * service is pinged up to twice, with a longer timeout the second time.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import app.model.NetworkUtils;
import config.AppConfiguration;

public final class ConnectivityChecker {
    public final boolean fallbackEnabled;

    public ConnectivityChecker(AppConfiguration appConfiguration) {
        this.fallbackEnabled = appConfiguration.network.offlineFallback;
    }

    public final boolean isReachable(Service service, int i) {
        int i2 = 1;
        boolean connected = NetworkUtils.isConnected();
        boolean z = false;
        if (!connected) {
            return false;
        }
        // i2 first serves as a 0/1 flag for a local service and is then reused as the timeout for
        // the second ping.
        if (service == null || !service.isLocal) {
            i2 = 0;
        }
        if (i2 != 0) {
            // A local service gets at least 1000 for the first ping: i = 300 becomes 1000, and i =
            // 2000 stays 2000.
            i = Math.max(i, 1000);
        }
        if (i2 != 0) {
            // The second ping uses 5000 for a local service and 30000 for any other service.
            i2 = 5000;
        } else {
            i2 = 30000;
        }
        // With fallbackEnabled both pings are skipped and the result is true. Otherwise the second
        // ping runs only if the first one fails.
        if (this.fallbackEnabled || pingService(service, i) || pingService(service, i2)) {
            z = true;
        }
        return z;
    }

    public final boolean pingService(Service service, int i) {
        ServiceRequest serviceRequest = new ServiceRequest("ping", false);
        serviceRequest.sendAuth = false;
        serviceRequest.sendClientInfo = false;
        try {
            // The same value is passed as both timeout arguments.
            serviceRequest.sendRequest(service, null, i, i);
            return true;
        } catch (ResponseException e) {
            // The server answered, so it is reachable
            ot.a_2.a.d(e);
            return true;
        } catch (Exception e) {
            // Any exception other than ResponseException counts as unreachable.
            ot.a_2.a.d(e);
            return false;
        }
    }
}
