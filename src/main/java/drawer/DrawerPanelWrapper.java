package drawer;

import android.view.View;

/** A navigation panel put in the side drawer, on the side of the reading direction. */
public class DrawerPanelWrapper {
    public final View view;
    public final boolean rightToLeft;

    public DrawerPanelWrapper(View view, boolean rightToLeft) {
        this.view = view;
        this.rightToLeft = rightToLeft;
    }
}
