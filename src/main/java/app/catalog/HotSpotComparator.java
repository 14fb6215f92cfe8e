package app.catalog;

import java.util.Comparator;
import java.util.List;

/**
 * Orders newspapers as the hot spot lists their cids; cids it does not list come last.
 */
public final class HotSpotComparator implements Comparator<Newspaper> {
    public final List<String> hotSpotIds;
    public final int kind;

    public HotSpotComparator(List<String> hotSpotIds, int kind) {
        this.hotSpotIds = hotSpotIds;
        this.kind = kind;
    }

    @Override
    public int compare(Newspaper first, Newspaper second) {
        return Integer.compare(position(first), position(second));
    }

    private int position(Newspaper newspaper) {
        int index = hotSpotIds == null ? -1 : hotSpotIds.indexOf(newspaper.cid);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
