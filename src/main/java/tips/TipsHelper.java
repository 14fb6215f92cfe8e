package tips;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a screen's tips, each one once: show() offers the tips not shown yet, a subclass narrows
 * the list in prepareTips and shows what is left in showTips, and those are then remembered.
 */
public abstract class TipsHelper {
    public final Activity activity;
    public final View rootView;
    public final SharedPreferences shown;

    public TipsHelper(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.shown = activity.getSharedPreferences("tips", 0);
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
        List<String> pending = new ArrayList<>();
        for (String tip : tips) {
            if (!shown.getBoolean(tip, false)) {
                pending.add(tip);
            }
        }
        prepareTips(pending);
        showTips(rootView, pending);
        SharedPreferences.Editor editor = shown.edit();
        for (String tip : pending) {
            editor.putBoolean(tip, true);
        }
        editor.apply();
    }
}
