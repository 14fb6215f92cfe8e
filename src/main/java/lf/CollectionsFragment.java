package lf;

import androidx.fragment.app.Fragment;

import java.util.List;

/** Lists the user's collections. */
public abstract class CollectionsFragment extends Fragment {
    public abstract Adapter adapter();

    /** Shows the empty or list state from the adapter's content. */
    public abstract void refreshState();

    public interface Adapter {
        void update(List<?> entries);
    }
}
