package app.database;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders publication type counts by their localized names with the given collator.
 */
public final class NameComparator implements Comparator<FilterDatabase.PublicationCount> {
    public final Collator collator;

    public NameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public int compare(FilterDatabase.PublicationCount first, FilterDatabase.PublicationCount second) {
        return collator.compare(first.type.getLocalizedName(), second.type.getLocalizedName());
    }
}
