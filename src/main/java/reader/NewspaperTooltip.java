package reader;

import android.app.Activity;
import android.view.View;

import com.evsanor.pressreader.android.NewspaperView;

import tooltip.Tooltip;

/** The reader's page tooltip. */
public class NewspaperTooltip extends Tooltip {
    public final NewspaperView view;

    public NewspaperTooltip(Activity activity, NewspaperView view, View content) {
        super(activity, content);
        this.view = view;
    }
}
