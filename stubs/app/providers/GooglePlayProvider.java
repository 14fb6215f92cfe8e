// Stands in for the Google sign-in provider (Google Play services sign-in SDK, not served here).
// Registered only when Play services are available; signs nobody in.
package app.providers;

import app.clientconfig.ClientConfigRepository;

public final class GooglePlayProvider implements ClientConfigRepository.LoginProvider {
    @Override
    public String getName() {
        return "google";
    }
}
