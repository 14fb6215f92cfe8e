package app.feed;

import app.feedstore.FeedRepository;

/**
 * A feed load's source: the repository its pages come from.
 */
public final class RepositorySource {
    public final FeedRepository repository;

    public RepositorySource(FeedRepository repository) {
        this.repository = repository;
    }
}
