/*
 * Keeps per-service caches of newspaper issues and loads them asynchronously. Title lists are
 * keyed by a (Service, key string) pair, and each key owns one subject that getIssuesSubject
 * creates on demand and seeds with a Cleared resource; section lists are keyed by (Service,
 * Section) and held as plain resources in sectionIssues. getIssues, observeIssues and
 * loadAllIssuesIfNeeded look at the current resource to decide whether to call fetchIssues, which
 * marks the subject loading and runs a chain of ConfigTask, FilterFallbackMapper and
 * IssueDatesMapper whose observer joins compositeDisposable. clear() empties the caches, and
 * release() also ends the two event subscriptions set up in the constructor.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfigurationKt;
import com.evsanor.pressreader.android.publications.model.Section;

import app.core.ServiceLocator;
import app.catalog.Newspaper;
import app.catalog3.ConfigTask;
import app.catalog3.ImagesUrlTask;
import app.catalog3.ResultMapper2;
import app.catalog4.CategoryKeyMapper;
import app.catalog4.ResultConsumer;
import app.activation.ResultConsumer2;
import app.model.Resource;
import app.model.ResultHolder;
import app.resource.ResourceUtils;
import bus.EventBus;
import app.events.ServiceChangedEvent;
import app.events.AuthChangedEvent;
import app.loading.LoadResultHandler;
import account.ResultRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LatestIssuesRepository {
    /**
     * Size of one page of titles: a loaded list of exactly this size makes loadAllIssuesIfNeeded
     * fetch everything, and isPaged is true only when it is above zero.
     */
    public final int pageSize;
    public final int delayMillis;
    /**
     * Holds both the fetch observers and the observeIssues subscriptions; clear() calls d() on it.
     */
    public final mn.a_2 compositeDisposable;
    private final mn.a_2 eventDisposable;
    public final kotlin.Lazy lazyServices;
    /**
     * Read by isNewer as the time that issue dates are compared against; keyed the same way as
     * issuesSubjects.
     */
    public final HashMap<kotlin.Pair<Service, String>, Date> lastUpdatedTimes;
    /**
     * One subject per key, created by getIssuesSubject; entries are removed by clear() and by
     * pruneUnavailableServices.
     */
    public final HashMap<kotlin.Pair<Service, String>, ho.a_2<Resource<List<Newspaper>>>> issuesSubjects;
    /**
     * Set to TRUE by getIssues when it finds an Idle resource, in place of starting a fetch.
     */
    public final HashMap<kotlin.Pair<Service, String>, Boolean> reloadFlags;
    /**
     * Section lists are stored as plain resources rather than subjects, so callers read them
     * through getSectionIssues instead of observing them.
     */
    public final HashMap<kotlin.Pair<Service, Section>, Resource<List<Newspaper>>> sectionIssues;
    /**
     * Set to TRUE by getSectionIssues when the section resource is Idle.
     */
    public final HashMap<kotlin.Pair<Service, Section>, Boolean> sectionReloadFlags;
    public final boolean isPaged;

    // Bit 1 of defaults selects the default page size, bit 2 a delay of 1000 (otherwise 0).
    public LatestIssuesRepository(int pageSize, int defaults) {
        if ((defaults & 1) != 0) {
            pageSize = 31;
        }
        int delayMillis = (defaults & 2) != 0 ? 1000 : 0;
        this.pageSize = pageSize;
        this.delayMillis = delayMillis;
        this.compositeDisposable = new mn.a_2();
        this.eventDisposable = new mn.a_2();
        this.lazyServices = (kotlin.Lazy) ko.e.b(IssuesServiceSupplier.INSTANCE);
        this.lastUpdatedTimes = new HashMap<>();
        this.issuesSubjects = new HashMap<>();
        this.reloadFlags = new HashMap<>();
        this.sectionIssues = new HashMap<>();
        this.sectionReloadFlags = new HashMap<>();
        this.isPaged = pageSize > 0;

        // Both event subscriptions go into their own eventDisposable, so clear() calls d() only on
        // fetches and observers and the subscriptions stay active.
        eventDisposable.b(EventBus.instance.listen(ServiceChangedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .k(new ResultRouter(this, 26)));
        eventDisposable.b(EventBus.instance.listen(AuthChangedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .k(new androidx.fragment.app.u_2(this, 6)));
    }

    /**
     * The event subscriptions keep running. Because the subjects are dropped, the next lookup for
     * any key creates a fresh subject seeded with Cleared.
     */
    public final void clear() {
        this.reloadFlags.clear();
        this.issuesSubjects.clear();
        this.lastUpdatedTimes.clear();
        this.sectionReloadFlags.clear();
        this.sectionIssues.clear();
        this.compositeDisposable.d();
    }

    /** Empties every cache and ends the event subscriptions too, once the owner is done with the repository. */
    public final void release() {
        clear();
        this.eventDisposable.d();
    }

    /**
     * Drops cached title subjects and section resources whose service is missing from the
     * ServiceManager's current list. Removal goes through the iterators so the maps can change
     * while they are walked without a ConcurrentModificationException.
     */
    public final void pruneUnavailableServices() {
        List<Service> services = ServiceLocator.getInstance().getServiceManager().getServices();
        Iterator<Map.Entry<kotlin.Pair<Service, String>, ho.a_2<Resource<List<Newspaper>>>>> subjects = this.issuesSubjects.entrySet().iterator();
        while (subjects.hasNext()) {
            Map.Entry<kotlin.Pair<Service, String>, ho.a_2<Resource<List<Newspaper>>>> entry = subjects.next();
            if (!services.contains(entry.getKey().getFirst())) {
                subjects.remove();
            }
            this.reloadFlags.remove(entry.getKey());
        }
        Iterator<Map.Entry<kotlin.Pair<Service, Section>, Resource<List<Newspaper>>>> sections = this.sectionIssues.entrySet().iterator();
        while (sections.hasNext()) {
            Map.Entry<kotlin.Pair<Service, Section>, Resource<List<Newspaper>>> sectionEntry = sections.next();
            if (!services.contains(sectionEntry.getKey().getFirst())) {
                sections.remove();
            }
            this.sectionReloadFlags.remove(sectionEntry.getKey());
        }
    }

    /**
     * Turns the key's string into the list that fetchIssues uses. The ',' test picks the T1 path;
     * otherwise ms.a_2.T builds the list from the whole string.
     */
    public final List<String> splitKeyValues(kotlin.Pair<Service, String> key) {
        return lr.t_2.E1(key.getSecond(), ',') ? lr.t_2.T1(key.getSecond(), new char[]{','}) : ms.a_2.T(key.getSecond());
    }

    /**
     * Returns true only when it starts a full fetch. A resource still loading gives false, and a
     * loaded list gives false unless its size equals pageSize, with null data counting as 0.
     * Example: with pageSize 31, a loaded list of 31 issues starts a fetch with firstPage false,
     * while a list of 12 does not; any other resource also starts one.
     */
    public final boolean loadAllIssuesIfNeeded(kotlin.Pair<Service, String> cacheKey) {
        Resource<List<Newspaper>> current = getIssuesSubject(cacheKey).s();
        if (ResourceUtils.isLoading(current)) {
            return false;
        }
        if (ResourceUtils.isLoaded(current)) {
            List<Newspaper> data = ResourceUtils.getData(current);
            if ((data == null ? 0 : data.size()) != this.pageSize) {
                return false;
            }
        }
        ot.a_2.a.o("LatestIssuesRepository");
        ot.a_2.a.a("Loading all issues");
        fetchIssues(cacheKey, IgnoreIssuesResult.INSTANCE, false);
        return true;
    }

    /**
     * Can start a first-page fetch, then, only when loadCompletion is given, subscribes it to the
     * key's subject on the main thread.
     */
    public final void observeIssues(kotlin.Pair<Service, String> cacheKey, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, kotlin.Unit> loadCompletion) {
        ho.a_2<Resource<List<Newspaper>>> issuesSubject = getIssuesSubject(cacheKey);
        Resource<List<Newspaper>> current = issuesSubject.s();
        // Fetches only when a resource exists, is not Idle and ResourceUtils.shouldLoad agrees; a
        // freshly created subject holds Cleared, so that case is left to shouldLoad.
        if (!(current == null || current instanceof Resource.Idle) && ResourceUtils.shouldLoad(current)) {
            ot.a_2.a.o("LatestIssuesRepository");
            ot.a_2.a.a("Loading first page of issues");
            fetchIssues(cacheKey, IgnoreFirstPageResult.INSTANCE, true);
        }

        if (loadCompletion != null) {
            mn.a_2 compositeDisposable = this.compositeDisposable;
            CategoryKeyMapper filter = CategoryKeyMapper.INSTANCE;
            // The holder goes to the ResultConsumer before the subscription exists and is filled
            // with the subscription once n returns.
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.value = issuesSubject.m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .n(new ResultConsumer(filter, loadCompletion, compositeDisposable, resultHolder, 0));
            // Only a subscription still active after n returns is added to compositeDisposable,
            // where clear() can reach it.
            if (!((rn.k_2) resultHolder.value).isDisposed()) {
                compositeDisposable.b((io.reactivex.disposables.Disposable) resultHolder.value);
            }
        }
    }

    /**
     * previous and firstPage go on to the mappers and the handlers. One arrayList per fetch is
     * shared by FilterFallbackMapper, IssueDatesMapper and IssueCatalogConsumer.
     */
    public final void fetchIssues(kotlin.Pair<Service, String> cacheKey, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, kotlin.Unit> loadCompletion, boolean firstPage) {
        ho.a_2<Resource<List<Newspaper>>> subject = getIssuesSubject(cacheKey);
        Resource<List<Newspaper>> previous = subject.s();
        Service service = cacheKey.getFirst();
        // The subject gets asLoading(previous) before any work starts, and previous is kept for
        // the success and failure handlers.
        subject.c(ResourceUtils.asLoading(previous));

        List<String> splitKeyValues = splitKeyValues(cacheKey);
        // With more than one value the single-value argument is null and the list argument carries
        // them all; with one value it is the other way round. Example: a list of three values
        // passes null and the list, while a list of one passes lo.q.E1 of it and lo.s_2.a.
        NewspaperFilter filter = new NewspaperFilter(
                NewspaperFilter.FilterKind.All,
                "",
                NewspaperFilter.SortType.Date,
                null,
                splitKeyValues.size() > 1 ? null : lo.q.E1(splitKeyValues),
                false,
                true,
                splitKeyValues.size() <= 1 ? lo.s_2.a : splitKeyValues,
                Collections.singletonList(cacheKey.getFirst()),
                -176168968);

        ArrayList arrayList = new ArrayList();

        mn.a_2 compositeDisposable = this.compositeDisposable;
        xn.n_2 configSource = new xn.n_2<>(new ConfigTask(service, 1));
        xn.l_2 filtered = new xn.l_2<>(configSource, new FilterFallbackMapper(arrayList, this, filter));
        // The chain runs ConfigTask for the key's service and then the two mappers, and u is given
        // AndroidSchedulers.mainThread().
        jn.u_2 single = new xn.l_2<>(filtered, new IssueDatesMapper(arrayList, previous, this, cacheKey, firstPage))
                .E(go.a_2.b)
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        IssueCatalogConsumer onSuccess = new IssueCatalogConsumer(this, cacheKey, arrayList, firstPage, loadCompletion, previous, subject.subject);
        // The failure handler receives previous, the subject and loadCompletion.
        LoadResultHandler loadResultHandler = new LoadResultHandler(previous, subject, loadCompletion, 5);
        rn.g_2 observer = new rn.g_2<>(onSuccess, loadResultHandler);
        single.d(observer);
        // Pending fetches share the lifetime of the observer subscriptions.
        compositeDisposable.b(observer);
    }

    /**
     * An Idle resource only records a reload flag and is returned as it is. When shouldLoad holds,
     * the method fetches the first page and reads s() again, after fetchIssues has passed
     * asLoading(previous) to c. In every other case the current resource is returned unchanged.
     */
    public final Resource<List<Newspaper>> getIssues(kotlin.Pair<Service, String> cacheKey, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, kotlin.Unit> loadCompletion) {
        ho.a_2<Resource<List<Newspaper>>> issuesSubject = getIssuesSubject(cacheKey);
        Resource<List<Newspaper>> current = issuesSubject.s();
        if (current instanceof Resource.Idle) {
            this.reloadFlags.put(cacheKey, Boolean.TRUE);
        } else if (ResourceUtils.shouldLoad(current)) {
            fetchIssues(cacheKey, loadCompletion, true);
            return issuesSubject.s();
        }
        return current;
    }

    /**
     * Makes the same decisions as getIssues but works on sectionIssues directly; a missing entry
     * gives null, and that null is what goes to ResourceUtils.shouldLoad.
     */
    public final Resource<List<Newspaper>> getSectionIssues(kotlin.Pair<Service, Section> cacheKey, kotlin.jvm.functions.Function1<? super Resource<List<Newspaper>>, kotlin.Unit> loadCompletion) {
        Resource<List<Newspaper>> current = this.sectionIssues.get(cacheKey);
        if (current instanceof Resource.Idle) {
            this.sectionReloadFlags.put(cacheKey, Boolean.TRUE);
        } else if (ResourceUtils.shouldLoad(current)) {
            Resource<List<Newspaper>> stored = this.sectionIssues.get(cacheKey);
            // With no stored entry, the loading state is built from a new Cleared resource.
            if (stored == null) {
                stored = new Resource.Cleared<>();
            }
            Resource<List<Newspaper>> previous = stored;
            Service service = cacheKey.getFirst();
            // Stored before subscribing; the method ends by returning whatever sectionIssues then
            // holds for the key.
            this.sectionIssues.put(cacheKey, Resource.toLoading(previous, null, false, 3, null));

            // Sort comes from the section, and the boolean is true for any CidFilter other than
            // CidFilter.All.
            NewspaperFilter filter = new NewspaperFilter(
                    NewspaperFilter.FilterKind.All,
                    "",
                    PubHubConfigurationKt.toNewspaperFilterSortType(cacheKey.getSecond().getSort()),
                    null,
                    null,
                    !(cacheKey.getSecond().getCidFilter() instanceof CidFilter.All),
                    false,
                    null,
                    Collections.singletonList(cacheKey.getFirst()),
                    -134250504);

            ArrayList arrayList = new ArrayList();

            mn.a_2 compositeDisposable = this.compositeDisposable;
            xn.n_2 imagesSource = new xn.n_2<>(new ImagesUrlTask(service, 2));
            jn.u_2 single = new xn.l_2<>(imagesSource, new ResultMapper2(arrayList, this, filter, 2))
                    .E(go.a_2.b)
                    .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // Success and failure handlers both get previous and loadCompletion, and the results
            // list is shared with ResultMapper2.
            IssueDatesConsumer onSuccess = new IssueDatesConsumer(this, cacheKey, arrayList, previous, loadCompletion);
            ResultConsumer2 resultConsumer2 = new ResultConsumer2(previous, this, cacheKey, loadCompletion, 2);
            rn.g_2 observer = new rn.g_2<>(onSuccess, resultConsumer2);
            single.d(observer);
            compositeDisposable.b(observer);

            return this.sectionIssues.get(cacheKey);
        }
        return current;
    }

    /**
     * A key keeps one subject until clear() or pruneUnavailableServices removes it; a replacement
     * starts again from Cleared.
     */
    public final ho.a_2<Resource<List<Newspaper>>> getIssuesSubject(kotlin.Pair<Service, String> cacheKey) {
        ho.a_2<Resource<List<Newspaper>>> subject = this.issuesSubjects.get(cacheKey);
        if (subject == null) {
            subject = ho.a_2.r(new Resource.Cleared<>());
            this.issuesSubjects.put(cacheKey, subject);
        }
        return subject;
    }

    /** Whether the title's loaded issues hold one dated after its last update. */
    public final boolean isNewer(ko.h_2<Service, String> key) {
        // Rebuilt as a kotlin.Pair from a and b because every map here is keyed by kotlin.Pair.
        kotlin.Pair<Service, String> cacheKey = new kotlin.Pair<>(key.a, key.b);
        Date updated = this.lastUpdatedTimes.get(cacheKey);
        List<Newspaper> issues = getIssuesSubject(cacheKey).getValue().data;
        // No recorded update time, or no loaded data, means false; issues with a null date are
        // skipped.
        if (updated == null || issues == null) {
            return false;
        }
        for (Newspaper issue : issues) {
            if (issue.date != null && issue.date.after(updated)) {
                return true;
            }
        }
        return false;
    }

    public LatestIssuesRepository() {
        // Passes defaults 3, so both bits apply: pageSize becomes 31, delayMillis becomes 1000,
        // and isPaged is true.
        this(0, 3);
    }
}
