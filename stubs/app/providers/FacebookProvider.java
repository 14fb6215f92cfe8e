// Stands in for the Facebook sign-in provider (Facebook login SDK, not served here).
// Registered only when facebook_app_id is set; signs nobody in.
package app.providers;

import app.clientconfig.ClientConfigRepository;

public final class FacebookProvider implements ClientConfigRepository.LoginProvider {
    @Override
    public String getName() {
        return "facebook";
    }
}
