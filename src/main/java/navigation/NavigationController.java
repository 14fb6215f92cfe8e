package navigation;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import transitions.NavigationTargets;

/** Keeps which main screen is shown now, and the fragment that shows it. */
public final class NavigationController {
    public static final NavigationController INSTANCE = new NavigationController();

    /** The main screens. */
    public enum Screen {
        HOME
    }

    public Screen current;
    public WeakReference<Fragment> currentFragment = new WeakReference<>(null);

    public void setCurrent(Fragment fragment, Screen screen) {
        this.current = screen;
        this.currentFragment = new WeakReference<>(fragment);
    }

    public void navigate(Fragment fragment, NavigationTargets.Target target) {
        setCurrent(fragment, Screen.valueOf(target.name()));
    }
}
