package app.database;

import java.text.Collator;
import java.util.Comparator;

import app.catalog.CountryInfo;

/**
 * Orders countries by name with the given collator; direction 1 is ascending, -1 descending.
 */
public final class CountryComparator implements Comparator<CountryInfo> {
    public final Collator collator;
    public final int direction;

    public CountryComparator(Collator collator, int direction) {
        this.collator = collator;
        this.direction = direction;
    }

    @Override
    public int compare(CountryInfo first, CountryInfo second) {
        return direction * collator.compare(first.name == null ? "" : first.name, second.name == null ? "" : second.name);
    }
}
