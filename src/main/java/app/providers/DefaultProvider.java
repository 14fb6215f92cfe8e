package app.providers;

import app.clientconfig.ClientConfigRepository;

/**
 * The default sign-in, with e-mail and password; always registered last.
 */
public final class DefaultProvider implements ClientConfigRepository.LoginProvider {
    @Override
    public String getName() {
        return "default";
    }
}
