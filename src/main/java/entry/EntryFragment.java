package entry;

import androidx.fragment.app.Fragment;

/** The entry screen; proceed moves on to the step given. */
public abstract class EntryFragment extends Fragment {
    public static int initTrigger;

    public abstract void proceed(int step);
}
