package viewmodel;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

import app.catalog.Newspaper;
import app.catalog2.LatestIssuesRepository;
import app.model.Resource;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;

/** The latest issues of the publications a service query names (the service and its cids). */
public final class PublicationsListRepository {
    public final LatestIssuesRepository issues = new LatestIssuesRepository(20, 2);

    /** Every state of the query's issues, as the repository reports it. */
    public Observable<Resource<List<Newspaper>>> load(final Pair<Service, String> query) {
        return Observable.create(emitter -> issues.observeIssues(query, resource -> {
            emitter.onNext((Resource<List<Newspaper>>) resource);
            return Unit.INSTANCE;
        }));
    }
}
