package listing;

/** Adapter of a listing with tag filters; its listener gets the tags the user selected. */
public final class ListingAdapter {
    public interface Listener {
        void onTagsSelected(java.util.Set<String> selection);
    }
}
