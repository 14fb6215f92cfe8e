package base;

/** A page of the app's router that shows a list; the base of the list pages. */
public abstract class BasePage extends PageFragment {
    public static final int defaultValue = 0;
}
