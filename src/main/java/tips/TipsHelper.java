package tips;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.ServiceLocator;

/**
 * Shows a screen's tips, each one once: show() offers the tips not shown yet, a subclass narrows
 * the list in prepareTips and shows what is left in showTips, and those are then remembered in the
 * settings' "tips_shown", which the settings screen's Tips item clears.
 */
public abstract class TipsHelper {
    public final Activity activity;
    public final View rootView;
    public final SharedPreferences shown;

    public TipsHelper(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.shown = ServiceLocator.getInstance().getUserSettings().preferences;
    }

    public boolean shouldShow() {
        return !activity.isFinishing();
    }

    public abstract void prepareTips(List<String> tips);

    public abstract void showTips(View rootView, List<String> tips);

    /** Offers the given tips that were never shown. */
    public void show(List<String> tips) {
        if (!shouldShow()) {
            return;
        }
        Set<String> done = new HashSet<>(shown.getStringSet("tips_shown", new HashSet<>()));
        List<String> pending = new ArrayList<>(tips);
        pending.removeAll(done);
        prepareTips(pending);
        showTips(rootView, pending);
        done.addAll(pending);
        shown.edit().putStringSet("tips_shown", done).apply();
    }
}
