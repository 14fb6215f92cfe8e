package galvevex.home;

import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the toolbar's title and logo as the app bar collapses: fully shown at rest, gone once the
 * bar has moved by toolbarOffset pixels.
 */
public final class ViewportListener implements AppBarLayout.OnOffsetChangedListener {
    public final BaseFragment fragment;
    public final float toolbarOffset;

    public ViewportListener(BaseFragment fragment, float toolbarOffset) {
        this.fragment = fragment;
        this.toolbarOffset = toolbarOffset;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alpha = 1f - Math.min(1f, Math.abs(verticalOffset) / toolbarOffset);
        View title = appBarLayout.findViewById(R.id.toolbar_title);
        View logo = appBarLayout.findViewById(R.id.toolbar_logo);
        if (title != null) {
            title.setAlpha(alpha);
        }
        if (logo != null) {
            logo.setAlpha(alpha);
        }
    }
}
