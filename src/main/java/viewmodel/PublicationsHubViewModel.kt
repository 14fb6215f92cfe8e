package viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.Newspaper
import app.catalog.NewspaperFilters
import app.catalog3.ImageUrls
import app.catalog2.CaptionedCardStore
import app.catalog2.LatestIssuesRepository
import app.model.Resource
import app.publications2.SearchResultState
import app.publications2.initBrazeCards
import com.appboy.models.cards.CaptionedImageCard
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration
import com.evsanor.pressreader.android.publications.model.PubHubConfigurationKt
import com.evsanor.pressreader.android.publications.model.Section
import com.evsanor.pressreader.android.publications.model.Sort
import app.core.ServiceLocator
import com.evsanor.pressreader.android.core.Service
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The publications hub's state: the sections of the configuration with their titles, the Braze
 * captioned cards it shows, and the one-off effects its screen carries out.
 */
class PublicationsHubViewModel(val cardsSource: CaptionedCardStore) : ViewModel() {
    /** The last cards the source gave, even an empty list. */
    var brazeCards: List<CaptionedImageCard> = emptyList()

    /** The cards the hub shows; set only when there are some. */
    val shownCards = MutableLiveData<List<CaptionedImageCard>>()

    /** The sections' rows while they load and once loaded: each section's header, then its row of titles. */
    val loadingState = MutableStateFlow<Resource<*>>(Resource.Loading<List<Any>>())

    /** The rows of the loaded sections. */
    val listing = MutableLiveData<SearchResultState.Listing>()

    val viewEffects = MutableSharedFlow<ViewEffect>(extraBufferCapacity = 1)

    val sectionIssues = LatestIssuesRepository()

    init {
        viewModelScope.launch { initBrazeCards() }
    }

    fun showBrazeCards() {
        shownCards.value = brazeCards
    }

    /** The service's first thumbnail host, where the sections' covers load from. */
    var thumbnailUrl = ""

    /** Ends the pending thumbnail host request, if any. */
    private var thumbnailDisposal: (() -> Unit)? = null

    /** Asks for the thumbnail host, then loads the titles of each configured section of the current service. */
    fun load() {
        val service = android.support.v4.media.b_2.c() ?: return
        thumbnailDisposal?.invoke()
        val subscription = ImageUrls.getThumbnailUrl(service).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { url ->
            thumbnailUrl = url
            loadSections(service)
        }
        thumbnailDisposal = { subscription.dispose() }
    }

    override fun onCleared() {
        thumbnailDisposal?.invoke()
        thumbnailDisposal = null
        super.onCleared()
    }

    private fun loadSections(service: Service) {
        val sections = PubHubConfiguration.oemHome().items
        val loaded = LinkedHashMap<Section, List<Newspaper>>()
        for (section in sections) {
            val completion = { resource: Resource<List<Newspaper>> ->
                if (resource is Resource.Loaded) {
                    loaded[section] = resource.data ?: emptyList()
                    if (loaded.size == sections.size) {
                        publish(service, sections.map { it to loaded[it]!! })
                    }
                } else if (resource is Resource.Error) {
                    loadingState.value = Resource.Error<List<Any>>(resource.message, true, null, false)
                }
            }
            val current = sectionIssues.getSectionIssues(kotlin.Pair(service, section), completion)
            if (current is Resource.Loaded || current is Resource.Error) {
                completion(current)
            }
        }
    }

    /** Each section gives a header, whose See all opens its filter, and its titles' row. */
    private fun publish(service: Service, sections: List<kotlin.Pair<Section, List<Newspaper>>>) {
        val rows = ArrayList<Any?>()
        for ((section, newspapers) in sections) {
            val filter = NewspaperFilters.createAllFilter()
            filter.title = ServiceLocator.getInstance().context.getString(
                if (section.sort == Sort.Order) R.string.publications_featured else R.string.newspaper_details_label_placeholder)
            filter.setSortMode(PubHubConfigurationKt.toNewspaperFilterSortType(section.sort))
            filter.setService(service)
            rows.add(HubItemView.PublicationsHeader(HubItem.NewspaperFilter(filter)))
            rows.add(section to newspapers.map { HubItemView.Publication(HubItem.Newspaper(it, true)) })
        }
        loadingState.value = Resource.Loaded(rows, false)
        listing.value = SearchResultState.Listing(rows)
    }

    /** Something the hub screen does once. */
    sealed class ViewEffect {
        class ShowMessage(val message: String) : ViewEffect()
        class OpenFilter(val filter: NewspaperFilter) : ViewEffect()
        class OpenSearch(val filter: NewspaperFilter?, val query: String?, val date: Date?) : ViewEffect()
        class ShowAlert(val alert: String) : ViewEffect()
        class OpenUrl(val url: String, val intent: Intent?) : ViewEffect()
    }
}
