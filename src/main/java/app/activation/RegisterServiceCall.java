/*
 * Registers an account for a named service and returns the resulting Service. Any Service passed
 * in is deauthorized first. Then, under the authorizer's lock, the store is checked and a
 * universal-register request is built and parsed only when no registered service of that name
 * exists. Because the check and the registration share one lock, they form a single step relative
 * to other code synchronizing on it. The constructor leaves all social fields null, so calls built
 * through it send an empty social part.
 */
package app.activation;

import com.evsanor.pressreader.android.core.Service;

import app.catalog3.ServiceRequest;

import java.util.concurrent.Callable;

public final class RegisterServiceCall implements Callable {

    public final ServiceContext owner;
    public final Service service;
    public final String serviceName;
    public final String login;
    public final String secret;
    public final String accountId;
    public final String socialIdentifier;
    public final String signature;
    public final String signatureTimestamp;
    public final String socialData;

    @Override
    public final Object call() throws Exception {
        // Deauthorization happens outside the lock and before the store lookup.
        if (service != null) {
            owner.authorizer.deauthorize(service, false);
        }
        ServiceAuthorizer authorizer = owner.authorizer;
        String sessionKey = owner.sessionKey;
        synchronized (authorizer.lock) {
            Service registered = authorizer.serviceStore.getService(serviceName);
            // Registers only when no registered service with this name exists yet.
            if (registered == null || !registered.isRegistered()) {
                // Social fragments are appended in a fixed order (identifier, signature,
                // timestamp, then social data), each only when non-null; with only a signature "s"
                // set, social is "<signature>s</signature>".
                String social = "";
                if (socialIdentifier != null) {
                    social = "<social-identifier>" + socialIdentifier + "</social-identifier>";
                }
                if (signature != null) {
                    social = social + "<signature>" + signature + "</signature>";
                }
                if (signatureTimestamp != null) {
                    social = social + "<signature-timestamp>" + signatureTimestamp + "</signature-timestamp>";
                }
                String request1 = "<service-name>" + serviceName + "</service-name>"
                        + authorizer.buildAuthXml(login, secret, accountId,
                                socialData != null ? social + "<social-data>" + socialData + "</social-data>" : social)
                        + "<resend-issues>0</resend-issues>";
                // The advertising and vendor ids follow the resend-issues flag and are read from
                // the authorizer's credentials at call time.
                String request2 = request1 + "<advertising-id>" + authorizer.credentials.advertisingId + "</advertising-id>";
                String request3 = request2 + "<vendor-id>" + authorizer.credentials.vendorId + "</vendor-id>";
                ServiceRequest request = new ServiceRequest("universal-register", false);
                // Authentication travels inside extraAuthXml, which is built from the given login
                // and secret, instead of through the request's standard auth.
                request.sendAuth = false;
                request.extraAuthXml = request3;
                registered = authorizer.parseAndStoreService(sessionKey, accountId, request, Service.AccountType.RegisteredUser);
            }
            // This returns either the already-registered Service unchanged or the one just parsed
            // and stored.
            return registered;
        }
    }

    public RegisterServiceCall(ServiceContext owner, Service service, String serviceName, String login, String secret, String accountId) {
        this.owner = owner;
        this.service = service;
        this.serviceName = serviceName;
        this.login = login;
        this.secret = secret;
        this.accountId = accountId;
        this.socialIdentifier = null;
        this.signature = null;
        this.signatureTimestamp = null;
        this.socialData = null;
    }

}
