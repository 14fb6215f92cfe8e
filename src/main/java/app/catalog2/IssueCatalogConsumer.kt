/*
 * Turns one catalog result (a pair of issue dates and newspaper items for a service and key) into
 * list resources. If the result is empty, accept either clears the list or pushes the fallback.
 * Otherwise it builds cloned newspapers stamped with each date's issue data, emits them to the
 * subject (replacing on reload, appending otherwise) and reports them through loadCallback. It
 * shares reloadFlags and lastUpdatedTimes with owner. A pending reload flag for the key makes it
 * start another getIssues once this result is handled.
 */
package app.catalog2

import app.catalog.Newspaper
import app.model.Resource
import app.resource.ResourceUtils
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Date

internal class IssueCatalogConsumer(
    val owner: LatestIssuesRepository,
    val key: Pair<Service, String>,
    private val emptyCatalogResponse: List<Newspaper>,
    private val reload: Boolean,
    private val loadCallback: (Resource<List<Newspaper>>) -> Unit,
    private val fallback: Resource<List<Newspaper>>?,
    private val subject: BehaviorSubject<Resource<List<Newspaper>>>
) : Consumer<Any> {

    override fun accept(it: Any) {
        // The flag is read before this result is handled, so only a flag already pending now
        // triggers the follow-up load at the end.
        val reloadAction = owner.reloadFlags.getOrElse(key) { false }

        it as Pair<List<IssueDateInfo>?, List<Newspaper>>

        val (publications, latest) = it

        // The empty response is matched by identity, not by content. When not reloading and there
        // is no fallback, nothing is emitted and loadCallback is not called.
        if (publications == null || latest === emptyCatalogResponse) {
            if (reload) {
                loadCallback.invoke(Resource.Cleared())
            } else {
                // Check fallback value
                fallback?.let { subject.onNext(it) }
            }
        } else {
            // Paged owners take every date; otherwise the count is capped at owner.delayMillis.
            val count = if (owner.isPaged) {
                publications.size
            } else {
                publications.size.coerceAtMost(owner.delayMillis)
            }

            val file = latest.firstOrNull()
            val response: Resource.Loaded<List<Newspaper>> = if (count <= 0 || file == null) {
                Resource.Loaded(emptyList(), false)
            } else {
                // A comma in the key's string marks several titles merged together; each date is
                // then matched to its newspaper by cid.
                val areMergeInterleaved = key.second.contains(',')

                // Remember the date of the last loaded issue; a single title steps back one day
                var date: Date? = publications.lastOrNull()?.date
                if (date != null) {
                    if (!areMergeInterleaved) {
                        date = DateTime(date).plusDays(-1).toDate()
                    }
                    owner.lastUpdatedTimes[key] = date
                }

                // For a single title every date reuses the first newspaper; for example, three
                // dates give three clones of it with different issue data.
                val strategy = if (areMergeInterleaved) null else file
                val list = ArrayList<Newspaper>()
                for (i in 0 until count) {
                    val latestPublication = publications[i]
                    val issue = strategy ?: latest.firstOrNull { item ->
                        item.cid == latestPublication.cid
                    }

                    if (issue != null) {
                        issue.header?.also {
                            if (i == 0) {
                                list.add(it.clone() as Newspaper)

                                // The header is cleared on the shared item, so it is emitted at
                                // most once.
                                issue.header = null
                            }
                        }

                        val newspaper = issue.clone() as Newspaper
                        newspaper.issueDate = latestPublication.date
                        newspaper.version = latestPublication.version
                        newspaper.revision = latestPublication.revision

                        list.add(newspaper)
                    }
                }

                Resource.Loaded(list, false)
            }

            if (reload) {
                subject.onNext(response)
            } else {
                val oldList = ResourceUtils.getData(subject.value).orEmpty()
                val newList = ArrayList(oldList)
                newList.addAll(response.data)

                val hasMore = if (!reload) {
                    // More pages are assumed only when this page was full. For example, with
                    // pageSize 20, a page of 20 items gives true and 12 gives false.
                    response.data.size == owner.pageSize && !response.data.isNullOrEmpty()
                } else {
                    true
                }

                subject.onNext(Resource.Loaded(newList, hasMore))
            }

            loadCallback.invoke(response)
        }

        if (reloadAction) {
            owner.reloadFlags.remove(key)
            // This runs after the emissions and the callback above, so the fresh load follows the
            // delivered result.
            owner.getIssues(key, loadCallback)
        }
    }
}
