package issues;

import app.catalog.Newspaper;
import app.catalog2.LatestIssuesRepository;
import app.model.Resource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest issues of the newspaper the hub has selected: its cid, the repository they come
 * from, the subject their updates go to, and the subscriptions of its loads and refreshes. Their
 * dates are the dates it has issues on, the newest selected until another is picked.
 */
public final class CurrentIssue extends reading.CurrentIssue {
    public final String cid;
    public final LatestIssuesRepository repository;
    public final ho.a_2 updates = new ho.a_2();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable refreshDisposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public CurrentIssue(String cid, LatestIssuesRepository repository) {
        super(cid);
        this.cid = cid;
        this.repository = repository;
        kotlin.Pair<com.evsanor.pressreader.android.core.Service, String> key = new kotlin.Pair<>(android.support.v4.media.b_2.c(), cid);
        disposables.add(updates.n(update -> {
            List<Newspaper> issues = ((Resource<List<Newspaper>>) update).getData();
            if (issues != null) {
                List<java.util.Date> dates = new ArrayList<>();
                for (Newspaper issue : issues) {
                    dates.add(issue.getIssueDate());
                }
                if (selectedDate == null && !dates.isEmpty()) {
                    selectedDate = java.util.Collections.max(dates);
                }
                setAvailableDates(dates);
            }
        }));
        disposables.add(repository.getIssuesSubject(key).n(new account.ResultRouter(this, 24)));
        repository.observeIssues(key, null);
    }
}
