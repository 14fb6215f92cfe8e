package offers;

/** A trial offer: the sku already owned, if any, and whether the account may start a trial. */
public final class TrialOffer {
    public final String ownedSku;
    public final boolean eligible;

    public TrialOffer(String ownedSku, boolean eligible) {
        this.ownedSku = ownedSku;
        this.eligible = eligible;
    }
}
