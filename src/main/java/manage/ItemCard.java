package manage;

/** A card of the manage screen's subscription list. */
public class ItemCard {
    public final SubscriptionsViewModel viewModel;

    public ItemCard(SubscriptionsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
