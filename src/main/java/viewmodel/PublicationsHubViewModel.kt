package viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.catalog2.CaptionedCardStore
import com.appboy.models.cards.CaptionedImageCard
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import java.util.Date

/**
 * The publications hub's state: the Braze captioned cards it shows, and the one-off effects its
 * screen carries out.
 */
class PublicationsHubViewModel(val cardsSource: CaptionedCardStore) : ViewModel() {
    /** The last cards the source gave, even an empty list. */
    var brazeCards: List<CaptionedImageCard> = emptyList()

    /** The cards the hub shows; set only when there are some. */
    val shownCards = MutableLiveData<List<CaptionedImageCard>>()

    fun showBrazeCards() {
        shownCards.value = brazeCards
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
