package com.evsanor.pressreader.android.core.net;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

/**
 * Gives the token that authenticates a service's requests: the activation number the service was
 * registered with.
 */
public final class AuthService {

    /** The service has no token (it was never activated). */
    public static class TokenRetrievalException extends Exception {
        public TokenRetrievalException(String message) {
            super(message);
        }
    }

    private AuthService() {
    }

    public static String getToken(Service service) throws TokenRetrievalException {
        String token = service.getToken();
        if (TextUtils.isEmpty(token)) {
            throw new TokenRetrievalException("No token for " + service.getName());
        }
        return token;
    }

    /** The ticket handed to web content; forceUpdate has no cached ticket to skip here. */
    public static String getAuthTicket(boolean forceUpdate, Service service) throws TokenRetrievalException {
        return getToken(service);
    }
}
