package cards;

import com.appboy.models.cards.CaptionedImageCard;

import java.util.List;

import app.catalog2.CaptionedCardStore;
import io.reactivex.functions.Consumer;

/**
 * Takes each new list of captioned image cards into the store (kind 2) and publishes it.
 */
public final class CardsUpdateHandler implements Consumer<List<CaptionedImageCard>> {
    public final CaptionedCardStore store;
    public final int kind;

    public CardsUpdateHandler(CaptionedCardStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void accept(List<CaptionedImageCard> cards) {
        this.store.captionedCards = cards;
        this.store.mutableCards.setValue(cards);
    }
}
