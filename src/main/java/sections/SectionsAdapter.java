package sections;

import issue.Section;

/** The list of an issue's sections; a tapped section goes to the listener. */
public class SectionsAdapter {
    public interface Listener {
        void onSectionClicked(Section section);
    }
}
