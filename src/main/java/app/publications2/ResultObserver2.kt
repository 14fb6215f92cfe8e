/*
 * Works out the search screen state from four search resources each time an observed resource
 * changes. With stateType 0 it only rebuilds the newspaper sections. Otherwise it re-reads the
 * articles, publications, regions and books states and passes one outcome to booksPagedState.l.
 * Regions count only when showDownloadedFilter is set, and books only when booksOnly is set. The
 * error checks run in a fixed order and the first match returns, so reordering them changes which
 * message is shown.
 */
package app.publications2

import androidx.lifecycle.Observer
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import app.model.Resource
import mr.c0_2

/**
 * stateType picks the branch in onChanged: 0 for sections, and any other value for the combined
 * result.
 */
class ResultObserver2(val viewModel: SearchViewModel2, val stateType: Int) :
    Observer<Resource<*>?> {
    /**
     * The changed value is not read; each call re-reads every state, so the outcome is the same
     * whichever observed resource fired.
     */
    override fun onChanged(value: Resource<*>?) {
        when (stateType) {
            0 -> {
                // stateType 0 ignores all four search states and only passes the rebuilt sections
                // to newspapersResult.l.
                viewModel.newspapersResult.l(
                    viewModel.buildSections()
                )
            }
            else -> {
                // The casts are nullable, so an unset state becomes null instead of throwing.
                val articlesState = viewModel.articlesSearch.d() as Resource<*>?
                val newspapersState = viewModel.publicationsSearch.d() as Resource<*>?
                val regionsState = viewModel.regionsSearch.d()
                val booksState = viewModel.booksSearch.d()

                // At least one enabled source must be non-null, not Cleared, and either fail
                // c0_2.v or carry non-null data; if none does, the else branch resets to Idle.
                // Example: with both flags off and the articles state Cleared and the newspapers
                // state null, nothing qualifies.
                if (articlesState != null && articlesState !is Resource.Cleared && (!c0_2.v(articlesState) || articlesState.data() != null)
                    || newspapersState != null && newspapersState !is Resource.Cleared && (!c0_2.v(newspapersState) || newspapersState.data() != null)
                    || this.viewModel.showDownloadedFilter && regionsState != null && regionsState !is Resource.Cleared && (!c0_2.v(regionsState) || regionsState.data() != null)
                    || this.viewModel.booksOnly && booksState != null && booksState !is Resource.Cleared && (!c0_2.v(booksState) || booksState.data() != null)
                ) {
                    // Every enabled source failed and no publications were found
                    if (articlesState != null && c0_2.s(articlesState)) {
                        // The regions and books conditions become true when their flag is off, so
                        // with both flags off only articles and newspapers decide this branch.
                        if (!this.viewModel.showDownloadedFilter || regionsState != null && c0_2.s(regionsState)) {
                            if (!this.viewModel.booksOnly || booksState != null && c0_2.s(booksState)) {
                                // The != false test below holds when the result, its newspapers or
                                // their data is null, as well as when the list is empty.
                                val searchResult = c0_2.f(newspapersState) as PublicationsSearchResult?
                                if (searchResult?.newspapers?.data()?.isEmpty() != false) {
                                    // An articles state that passes c0_2.s must be a
                                    // Resource.Error here, or this cast throws ClassCastException;
                                    // its message is reused with the flag false.
                                    this.viewModel.booksPagedState.l(
                                        Resource.Error(
                                            (articlesState as Resource.Error<*>).message,
                                            false
                                        )
                                    )
                                    return
                                }
                            }
                        }
                    }

                    // Articles are missing or stale and the other sources failed
                    if ((articlesState == null || articlesState is Resource.Cleared || c0_2.t(articlesState) && (articlesState.data() as ArticlesSearchResult?)?.query != this.viewModel.searchRepository.query)
                        && (!this.viewModel.showDownloadedFilter || regionsState != null && c0_2.s(regionsState))
                        && (!this.viewModel.booksOnly || booksState != null && c0_2.s(booksState))
                        && newspapersState != null && c0_2.s(newspapersState)
                    ) {
                        // This is reached when articles are null, Cleared, or pass c0_2.t for a
                        // query other than searchRepository.query. && binds tighter than ||, so
                        // the query comparison applies only to the c0_2.t case. Example: articles
                        // loaded for an earlier query count as stale.
                        this.viewModel.booksPagedState.l(
                            Resource.Error(
                                this.viewModel.resourcesManager.getString(R.string.error_contacting_server),
                                true
                            )
                        )
                        return
                    }

                    // Articles are missing or stale and the other sources found nothing
                    if ((articlesState == null || articlesState is Resource.Cleared || c0_2.t(articlesState) && (articlesState.data() as ArticlesSearchResult?)?.query != this.viewModel.searchRepository.query)
                        && (!this.viewModel.showDownloadedFilter || regionsState != null && c0_2.t(regionsState) && regionsState.data()?.isEmpty() == true)
                        && (!this.viewModel.booksOnly || booksState != null && c0_2.t(booksState) && booksState.data()?.isEmpty() == true)
                        && newspapersState != null && c0_2.t(newspapersState)
                        && (newspapersState.data() as PublicationsSearchResult?)?.newspapers?.data()?.isEmpty() != false
                    ) {
                        // This uses the same stale-articles test, but every enabled source must
                        // pass c0_2.t with empty data and the newspaper list must be null or
                        // empty; String.format inserts the current query and the flag is true.
                        this.viewModel.booksPagedState.l(
                            Resource.Error(
                                String.format(
                                    this.viewModel.resourcesManager.getString(R.string.error_searching),
                                    this.viewModel.searchRepository.query
                                ),
                                true
                            )
                        )
                        return
                    }

                    // Every source succeeded but nothing was found
                    if (articlesState != null && c0_2.t(articlesState)) {
                        // Unlike the stale cases, items must be a non-null empty list, so a null
                        // articles result skips this branch.
                        val searchResult = articlesState.data() as ArticlesSearchResult?
                        if (searchResult?.items?.isEmpty() == true
                            && (!this.viewModel.showDownloadedFilter || regionsState != null && c0_2.t(regionsState) && regionsState.data()?.isEmpty() == true)
                            && (!this.viewModel.booksOnly || booksState != null && c0_2.t(booksState) && booksState.data()?.isEmpty() == true)
                            && newspapersState != null && c0_2.t(newspapersState)
                        ) {
                            val searchResultNewspapers =
                                (newspapersState.data() as PublicationsSearchResult?)?.newspapers?.data()
                            if (searchResultNewspapers?.isEmpty() != false) {
                                // The message matches the stale-articles case; only the flag,
                                // false here, differs.
                                this.viewModel.booksPagedState.l(
                                    Resource.Error(
                                        String.format(
                                            this.viewModel.resourcesManager.getString(R.string.error_searching),
                                            this.viewModel.searchRepository.query
                                        ),
                                        false
                                    )
                                )
                                return
                            }
                        }
                    }

                    // Nothing was found and at least one source failed
                    if (((c0_2.f(articlesState) as ArticlesSearchResult?)?.items?.isEmpty() == true && (!this.viewModel.showDownloadedFilter || (c0_2.f(regionsState) as List<*>?)?.isEmpty() == true) && (!this.viewModel.booksOnly || (c0_2.f(booksState) as List<*>?)?.isEmpty() == true) && !((c0_2.f(newspapersState) as PublicationsSearchResult?)?.newspapers?.data()?.isEmpty() == false))
                        && ((articlesState != null && c0_2.s(articlesState))
                            || (this.viewModel.showDownloadedFilter && regionsState != null && c0_2.s(regionsState))
                            || (newspapersState != null && c0_2.s(newspapersState)))
                    ) {
                        // Emptiness is read through c0_2.f on each state, while the c0_2.s side
                        // checks only articles, regions when filtered, and newspapers, not books.
                        // The newspapers test !(isEmpty() == false) holds for a null or empty
                        // list.
                        this.viewModel.booksPagedState.l(
                            Resource.Error(
                                this.viewModel.resourcesManager.getString(R.string.error_network_error),
                                false
                            )
                        )
                        return
                    }
                    // No error case matched but some enabled source passed the first check, so the
                    // outcome is Loaded(true, false).
                    this.viewModel.booksPagedState.l(Resource.Loaded(true, false))
                } else {
                    // No enabled source passed the first check, so the state goes back to Idle
                    // with no data.
                    this.viewModel.booksPagedState.l(Resource.Idle(null))
                }
            }
        }
    }
}
