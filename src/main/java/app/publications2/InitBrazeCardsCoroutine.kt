/*
 * Collects the view model's cards, storing every emitted list but calling showBrazeCards only for
 * non-empty ones.
 */
package app.publications2

import viewmodel.PublicationsHubViewModel

suspend fun PublicationsHubViewModel.initBrazeCards() {
    this.cardsSource.cards.collect {
        this.brazeCards = it
        if (it.isNotEmpty()) this.showBrazeCards()
    }
}
