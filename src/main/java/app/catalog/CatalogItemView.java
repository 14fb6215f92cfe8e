package app.catalog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A title's cell in a catalog screen, run by the screen's presenter. */
public class CatalogItemView extends FrameLayout {
    public CatalogPresenter presenter;

    public CatalogItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
