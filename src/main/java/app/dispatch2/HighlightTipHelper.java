/*
 * Decides whether to show, and where to place, the tooltip that points at a highlighted region of
 * the current newspaper page. prepareTips filters the pending tip ids, finds the largest highlight
 * rectangle and stores it on the view. It then drops the highlight tip id unless that rectangle
 * exists and the tooltip is visible after being shown. showTips later shows or hides the tooltip
 * depending on whether that id survived.
 */
package app.dispatch2;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.tooltips.ToolTipView;

import app.core.ServiceLocator;
import app.issue.IssueData;
import app.library.LibraryItem;
import tips.TipsHelper;
import app.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public final class HighlightTipHelper extends TipsHelper {
    public final NewspaperView view;

    public HighlightTipHelper(NewspaperView view, Activity activity, View view1) {
        super(activity,view1);
        this.view = view;
    }

    @Override
    public final boolean shouldShow() {
        // Tips are suppressed when disabled in the app configuration, while the router is
        // expanded, or while the page is zoomed; only after these checks does the base class
        // decide.
        if(!ServiceLocator.getInstance().getAppConfiguration().tips.enabled)
            return false;
        if(view.router != null && view.router.isExpanded())
            return false;
        if(view.renderView.isZoomed())
            return false;
        return super.shouldShow();
    }

    @Override
    public final void showTips(View arg0, List<String> arg1) {
        ((ToolTipView)this.rootView.findViewById(R.id.tipsHighlight)).setVisibility(arg1.contains("newspaper_view_highlight_invisibility")?View.VISIBLE:View.GONE);
    }

    @Override
    public final void prepareTips(List<String> arg0) {
        // Reset first, so a rectangle from an earlier page is not reused when no region is found
        // now.
        view.highlightRect = null;
        view.bottomBar.filterTips(arg0,new String[]{"newspaper_view_highlight_invisibility"});

        if(arg0.contains("newspaper_view_highlight_invisibility")) {
            IssueData data = view.item.issueData;
            if(data != null && data.isReady()) {
                BaseRenderView renderView;
                // Across all rectangles of all highlight regions the largest area wins. For
                // example, a 100×50 rectangle (5000) replaces a 60×60 one (3600), and on a tie the
                // earlier rectangle is kept.
                if((renderView = view.getCurrentRenderView()) != null) {
                    renderView.invalidate();
                    // pick the largest highlight rectangle
                    for(com.evsanor.pressreader.android.newspaperview.HighlightRegion region : renderView.getDisplayBox().getHighlightRegions())
                        if(region != null)
                            for(RectF r : region.rects)
                                if(view.highlightRect == null || view.highlightRect.width() * view.highlightRect.height() < r.width() * r.height())
                                    view.highlightRect = r;
                }
            }
        }
        LibraryItem libitem;
        // The tip id is removed if no rectangle was found or the issue data is missing or not
        // ready, so showTips will hide the tooltip.
        if(!(view.highlightRect != null && (libitem = view.item) != null && libitem.issueData != null && libitem.issueData.isReady()))
            arg0.remove("newspaper_view_highlight_invisibility");
        if(arg0.contains("newspaper_view_highlight_invisibility")) {
        ToolTipView tipView = (ToolTipView)this.rootView.findViewById(R.id.tipsHighlight);
        // The text width is capped at 300 density-independent pixels, and the highlight and
        // long-tap hints go on two lines.
        tipView.getTextView().setMaxWidth((int)(300 * DeviceUtils.density));
        tipView.getTextView().setText(view.getString(R.string.tips_newspaperview_highlight) + "\n" + view.getString(R.string.tips_newspaperview_long_tap));
        // The allowed area starts at the action bar height less 5dp and spans the content layout.
        // For example, with density 2 and a 112px bar it starts at y=102. When the bottom bar is
        // shown, the bottom edge is raised by 25dp.
        int statusBarHeight = (int)(view.getResources().getDimensionPixelOffset(com.appboy.ui.R.dimen.abc_action_bar_default_height_material) - (DeviceUtils.density * 5.0f));
        Rect statusBar = new Rect(0,statusBarHeight,view.contentLayout.getWidth(),view.contentLayout.getHeight());
        if(view.bottomBar.visible)
            statusBar.bottom = (int)(statusBar.bottom - (DeviceUtils.density * 25.0f));
            ArrayList<Rect> rect = new ArrayList<>();
        if(view.highlightRect != null) {
            tipView.show(rect,new Rect((int)view.highlightRect.left,(int)view.highlightRect.top,(int)view.highlightRect.right,(int)view.highlightRect.bottom),statusBar,ToolTipView.Position.values());
        }
        // If the tooltip is not visible after show, the id is dropped so it is not treated as
        // shown.
        if (tipView.getVisibility() != View.VISIBLE) {
            arg0.remove("newspaper_view_highlight_invisibility");
        }
        }
    }
}
