package eg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.SocialProfileProvider;

/**
 * Gives the rows of a social profile's feed page online (kind 1): the page as the feed prepared it,
 * in a list of its own.
 */
public final class SocialProfileTask implements Callable<List> {
    public final SocialProfileProvider provider;
    public final List loaded;
    public final List page;
    public final int kind;

    public SocialProfileTask(SocialProfileProvider provider, List loaded, List page, int kind) {
        this.provider = provider;
        this.loaded = loaded;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final List call() {
        return new ArrayList(this.page);
    }
}
