package app.toolbar;

import android.view.View;
import android.view.ViewGroup;

import app.feed.cards.HeaderStyler;

import java.util.List;

/**
 * A header styler that also knows when the toolbar shows the publication logo: always, or when
 * the toolbar tint equals logoTintColor.
 */
public abstract class ToolbarState extends HeaderStyler {
    public boolean alwaysShowLogo;
    public int logoTintColor;

    public ToolbarState(ViewGroup toolbarContainer, List<View> views) {
        super(toolbarContainer, views);
    }
}
