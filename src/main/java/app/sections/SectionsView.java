package app.sections;

import app.issue.FeedSectionData;

/** A list of feed sections that the user may follow. */
public class SectionsView {

    public interface Listener {
        void onSectionFollowed(FeedSectionData section);
    }
}
