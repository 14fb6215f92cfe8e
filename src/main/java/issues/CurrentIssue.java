package issues;

import app.catalog2.LatestIssuesRepository;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The latest issues of the newspaper the hub has selected: its cid, the repository they come
 * from, the subject their updates go to, and the subscriptions of its loads and refreshes.
 */
public final class CurrentIssue extends reading.CurrentIssue {
    public final String cid;
    public final LatestIssuesRepository repository;
    public final ho.a_2 updates = new ho.a_2();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable refreshDisposables = new CompositeDisposable();

    public CurrentIssue(String cid, LatestIssuesRepository repository) {
        super(cid);
        this.cid = cid;
        this.repository = repository;
    }
}
