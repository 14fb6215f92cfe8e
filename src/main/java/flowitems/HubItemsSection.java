package flowitems;

import data.HubData;
import home.HomeSection;

/** A home section that shows a block of hub publications. */
public class HubItemsSection extends HomeSection {
    public final HubData hubItems;

    public HubItemsSection(HubData hubItems) {
        super(HomeSection.SectionType.NEWSPAPER);
        this.hubItems = hubItems;
    }
}
