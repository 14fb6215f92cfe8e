package lifecycle;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import functions.TwoArgFunction;

/** Tells callback (fragment manager, fragment) each time a fragment is attached to the watched manager. */
public final class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
    public TwoArgFunction callback;

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (callback != null) {
            callback.invoke(fm, f);
        }
    }
}
