/*
 * Holds the card state for captioned image cards. One state flow starts out holding an empty list,
 * and a second field exposes that same flow object. A card update handler is built with a
 * reference to this store.
 */
package app.catalog2;

import com.appboy.Appboy;
import com.appboy.models.cards.CaptionedImageCard;

import java.util.List;

import cards.CardsUpdateHandler;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import mappers.CardMapper;

public final class CaptionedCardStore {

    public final Appboy appBoy;

    public final CardMapper mapper;

    public final MutableStateFlow<List<CaptionedImageCard>> mutableCards;

    /**
     * Same object as mutableCards, not a copy, so values set through either field are seen through
     * both.
     */
    public final MutableStateFlow<List<CaptionedImageCard>> cards;

    public List<CaptionedImageCard> captionedCards;

    public CardsUpdateHandler cardsListener;

    public CaptionedCardStore(Appboy appBoy, CardMapper mapper) {
        Intrinsics.checkNotNullParameter(appBoy, "appBoy");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.appBoy = appBoy;
        this.mapper = mapper;
        List empty = EmptyList.INSTANCE;
        this.mutableCards = StateFlowKt.MutableStateFlow(empty);
        this.cards = this.mutableCards;
        this.captionedCards = empty;
        this.cardsListener = new CardsUpdateHandler(this, 2);
    }
}
