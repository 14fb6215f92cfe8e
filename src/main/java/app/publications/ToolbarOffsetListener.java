/*
 * Animates the publications toolbar title as its AppBarLayout collapses. The title is shifted,
 * raised and shrunk in proportion to how far the bar has collapsed.
 */
package app.publications;

import android.view.View;

import app.core.ServiceLocator;
import com.google.android.material.appbar.AppBarLayout;
import com.evsanor.pressreader.android.publications.view.PublicationsToolbar;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final PublicationsToolbar toolbar;

    public ToolbarOffsetListener(PublicationsToolbar toolbar) {
        super();
        this.toolbar = toolbar;
    }

    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        PublicationsToolbar toolbar = this.toolbar;
        // While locked, the title is left as it is.
        if (toolbar.locked) {

        } else {
            int totalScrollRange = layout.getTotalScrollRange();
            // This is the collapse fraction, set to 0 when the scroll range is 0 to avoid dividing
            // by zero. With range 200 and offset -100 it is 0.5, which shifts the title by half of
            // titleShift.
            float percentage = totalScrollRange != 0 ? Math.abs((float) verticalOffset / totalScrollRange) : 0.0F;
            toolbar.getToolbarTitle().setTranslationX(toolbar.titleShift * percentage);
            if (toolbar.isTitleCentered()) {
                // A centered title starts titleOffsetY above its place and reaches 0 when fully
                // collapsed: fraction 0 gives -titleOffsetY, fraction 1 gives 0.
                toolbar.getToolbarTitle().setTranslationY(toolbar.titleOffsetY * (percentage - 1));
            } else {
                toolbar.getToolbarTitle().setTranslationY(0.0F);
            }

            // Scaling pivots on the left edge and vertical middle, so the title shrinks toward its
            // start. The half height uses integer division, for example 45 / 2 = 22.
            toolbar.getToolbarTitle().setPivotX(0.0F);
            toolbar.getToolbarTitle().setPivotY((float) (toolbar.getToolbarTitle().getHeight() / 2));
            View toolbarTitle = toolbar.getToolbarTitle();
            // Scale runs from 1.0 when expanded to 0.6 when collapsed. Fraction 0.5 gives 0.5 *
            // 0.4 + 0.6 = 0.8.
            float scale = (1 - percentage) * 0.4F + 0.6F;
            toolbarTitle.setScaleX(scale);
            toolbar.getToolbarTitle().setScaleY(scale);
            // With toolbarConfig enabled, the values above are overwritten with a full shift and a
            // 0.6 scale. The title is also moved up by the toolbar's scroll range plus the offset,
            // so range 200 and offset -50 give -150.
            if (ServiceLocator.getInstance().getAppConfiguration().toolbarConfig.enabled) {
                toolbar.getToolbarTitle().setTranslationX(toolbar.titleShift);
                toolbar.getToolbarTitle().setTranslationY(-((float) (toolbar.getTotalScrollRange() + verticalOffset)));
                toolbar.getToolbarTitle().setPivotX(0.0F);
                toolbar.getToolbarTitle().setPivotY((float) (toolbar.getToolbarTitle().getHeight() / 2));
                toolbar.getToolbarTitle().setScaleX(0.6F);
                toolbar.getToolbarTitle().setScaleY(0.6F);
            }

        }
    }
}
