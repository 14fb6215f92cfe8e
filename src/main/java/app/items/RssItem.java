/*
 * A home section of type RSS with a mutable selected flag, reported as view type 18.
 */
package app.items;

import home.HomeSection;

public final class RssItem extends HomeSection {
    public boolean selected;

    public RssItem(boolean selected) {
        super(HomeSection.SectionType.RSS);
        this.selected = selected;
    }

    @Override
    public final int getType() {
        return 18;
    }
}
