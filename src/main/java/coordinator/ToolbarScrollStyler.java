package coordinator;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.feed.cards.HeaderStyler;

import java.util.ArrayList;

/** Styles the toolbar over an article while its content scrolls, and reports the header offset. */
public class ToolbarScrollStyler extends HeaderStyler {
    public final boolean hasImage;
    public int scrollY;
    public final Listener listener;

    public ToolbarScrollStyler(Toolbar toolbar, boolean hasImage, int scrollY, Listener listener) {
        super(toolbar, new ArrayList<View>());
        this.hasImage = hasImage;
        this.scrollY = scrollY;
        this.listener = listener;
    }

    @Override
    public void onContentScrolled(int dx, int dy) {
        scrollY += dy;
        // Over a header image the toolbar stays light until the content has scrolled past it.
        applyHeaderStyle(!hasImage || scrollY > toolbarContainer.getHeight());
        if (hasImage) {
            listener.onScroll(scrollY);
        }
    }

    public interface Listener {
        void onScroll(float offset);
    }
}
