package transitions;

/**
 * The app's main navigation: the screens it leads to and the bottom bar's items.
 */
public final class NavigationTargets {
    /** The screens a navigation controller shows. */
    public enum Target {
        HOME
    }

    /** The items of the bottom navigation bar; MORE opens the rest of the menu. */
    public enum Item {
        HOME, PUBLICATIONS, DOWNLOADED, ACCOUNT, MORE
    }

    /** Names the analytics event of a bar item's click, or null for none. */
    public interface EventNameProvider {
        String getEventName(Item item);
    }
}
