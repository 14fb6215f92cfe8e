package flowitems;

import home.HomeSection;
import hub.NewspaperHubItems;

/** A home section that shows a block of hub publications. */
public class HubItemsSection extends HomeSection {
    public final NewspaperHubItems hubItems;

    public HubItemsSection(NewspaperHubItems hubItems) {
        super(HomeSection.SectionType.NEWSPAPER);
        this.hubItems = hubItems;
    }
}
