package com.evsanor.pressreader.android.newspaperview;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages a render view shows side by side (one, or a left and right page of a spread) at the
 * page width, with the highlighted regions.
 */
public class DisplayBox {
    public PageBox[] boxes = new PageBox[0];
    public int pageWidth;
    public final List<HighlightRegion> highlightRegions = new ArrayList<>();

    public PageBox[] getBoxes() {
        return boxes;
    }

    public int getContentWidth() {
        return pageWidth * boxes.length;
    }

    public int getScaledWidth(float scale) {
        return (int) (getContentWidth() * scale);
    }

    public boolean isLeftEmpty() {
        return boxes.length == 0 || boxes[0] == null || boxes[0].page == null;
    }

    public boolean isRightEmpty() {
        return boxes.length < 2 || boxes[1] == null || boxes[1].page == null;
    }

    public List<HighlightRegion> getHighlightRegions() {
        return highlightRegions;
    }

    /** Set when the pages must be placed again before the next draw. */
    public boolean layoutInvalid;

    public void invalidateLayout() {
        layoutInvalid = true;
    }

    public void clearHighlight() {
        highlightRegions.clear();
    }
}
