/*
 * Responds to layout changes for two kinds of fragment chosen by type. Type 0 rebuilds the
 * authorization fragment's toolbar on every layout pass. Any other type passes a flow router
 * fragment's new size to its layout helper only when the size changed and both sides are positive.
 */
package app.account2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Fragment fragment;

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) this.fragment;
                authorizationFragment.initToolbar();
                return;
            default:
                FlowRouterFragment routerFragment = (FlowRouterFragment) this.fragment;
                // Only react when the size actually changed.
                if (top - bottom == oldTop - oldBottom && left - right == oldLeft - oldRight) {
                    return;
                }
                int width = right - left;
                // A collapsed or zero-size view, with width or height of 0, never reaches the
                // layout helper.
                if (width > 0) {
                    int height = bottom - top;
                    if (height > 0) {
                        // Width and height here are the new size, e.g. left 0, right 1080 gives
                        // width 1080.
                        routerFragment.getFlowViewModel().layoutHelper.onSizeChanged(routerFragment.getContext(), width, height);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public LayoutChangeListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
