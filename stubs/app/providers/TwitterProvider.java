// Stands in for the Twitter sign-in provider (Twitter login SDK, not served here).
// Registered only when twitter_app_id is set; signs nobody in.
package app.providers;

import android.content.Context;

import app.clientconfig.ClientConfigRepository;

public final class TwitterProvider implements ClientConfigRepository.LoginProvider {
    public final Context context;

    public TwitterProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "twitter";
    }
}
