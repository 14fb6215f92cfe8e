package base;

/** A page that its router shows in a child router of its own. */
public class RoutedFragment extends PageFragment {
    public static final int defaultValue = 0;
}
