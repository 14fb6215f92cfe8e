/*
 * Models one page of an issue layout, with its number, label, articles (zones), links, tap
 * regions, blocks and viewport. Navigation methods compare pageNumber, which counts from 1,
 * against the layout's page list, where page n sits at index n - 1, and flip their answers when
 * the layout is not left-to-right, so layout must be set before any of them runs. findZoneAt and
 * findClosestBlock hit-test rectangles against offsets, and the static loadPageSize builds a page
 * rectangle from the local pages table.
 */
package app.issue;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import app.library.LibraryItem;

import storage.LocalDatabase;

import model.PageLink;

import java.util.ArrayList;
import java.util.List;

public class IssuePage {
    public LoadRequest layout;
    public LibraryItem issue;

    // Position of current page in Issue.
    public int pageNumber;
    // Page label; may differ from the page number
    public String pageLabel;

    public String sectionName;
    public int[] pageIndices;
    // Articles
    public List<Article> zones;
    public List<PageLink> links;
    public ArrayList<com.evsanor.pressreader.android.core.layout.expunges.Expunge> tapRegions;
    public List<Block> blocks;
    public ExpungeRect viewport;

    public IssuePage() {
    }

    public IssuePage(int i) {
        pageNumber = 1;
    }

    /**
     * Builds a rectangle at origin 0,0 from the width and height columns of the first row that
     * LocalDatabase.queryPages returns for the issue, e.g. width 1200 and height 1600 give "0 0
     * 1200 1600". Returns null when there is no cursor or no row, and the finally block closes the
     * cursor on both paths.
     */
    public static ExpungeRect loadPageSize(LibraryItem issue) {
        Cursor cursor = LocalDatabase.queryPages(issue);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex("width");
            int columnIndex = cursor.getColumnIndex("height");
            if (cursor.moveToNext()) {
                return ExpungeRect.parse("0 0 " + cursor.getInt(index) + " " + cursor.getInt(columnIndex));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Truncates both offsets to int and tests them against each area with inclusive edges,
     * returning the first article in list order that has any containing area, or null. For an area
     * with x 10 and width 100, offset 110.9 truncates to 110 and still hits, while 111.0 misses.
     */
    public final Article findZoneAt(float xRelativeOffset, float yRelativeOffset) {
        if (zones != null) {
            for (Article zone : zones) {
                if (zone.areas != null && !zone.areas.isEmpty()) {
                    for (ExpungeRect rect : (ArrayList<ExpungeRect>) zone.areas) {
                        int x = (int) xRelativeOffset;
                        int y = (int) yRelativeOffset;
                        if (x >= rect.x && x <= rect.x + rect.width && y >= rect.y && y <= rect.y + rect.height) {
                            return zone;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void scrollToPage() {
        layout.getIssue().setCurrentPage(pageNumber);
    }

    /**
     * Finds the visible rect whose edge lies closest to the matching edge of the visible area:
     * the right edges when the layout is left-to-right, otherwise the left edges.
     */
    public final ExpungeRect findClosestBlock(View parent, List<ExpungeRect> zones, float scale, float xRelativeOffset, float yRelativeOffset) {
        ExpungeRect closest = null;
        // Converts the parent's pixel width into the zones' units; a 1080-pixel parent at scale 2
        // covers 540 units from xRelativeOffset.
        float width = parent.getWidth() / scale;
        for (ExpungeRect zone : zones) {
            //if is zone is out of parent screen
            boolean zonePositionOut = zone.y + zone.height < yRelativeOffset || zone.y > yRelativeOffset + parent.getHeight() / scale;
            boolean zoneSizeOut = zone.x + zone.width < xRelativeOffset || zone.x >= xRelativeOffset + width;
            if (!zonePositionOut && !zoneSizeOut) {
                // The first visible zone is taken as is; later ones replace it only when strictly
                // closer, so on a tie the earlier zone in the list wins.
                if (closest != null) {
                    if (layout.isLeftToRight()) {
                        if (!(Math.abs((zone.x + zone.width) - xRelativeOffset - width) < Math.abs((closest.x + closest.width) - xRelativeOffset - width))) {
                            continue;
                        }
                    } else {
                        if (!(Math.abs(zone.x - xRelativeOffset) < Math.abs(closest.x - xRelativeOffset))) {
                            continue;
                        }
                    }
                }
                closest = zone;
            }
        }
        return closest;
    }

    /**
     * Last is judged in reading order: right-to-left it is page 1, while left-to-right it is the
     * page whose number equals the page count, e.g. 12 of 12.
     */
    public boolean isLastPage() {
        return layout.isLeftToRight() ? pageNumber == layout.getPages(false).size() :
                pageNumber == 1;
    }

    public boolean isFirstPage() {
        return layout.isLeftToRight() ? pageNumber == 1 :
                pageNumber == layout.getPages(false).size();
    }

    public final IssuePage getNextPage() {
        // Index pageNumber - 1 is this page's own slot; next is the slot after it left-to-right
        // and the one before it right-to-left. Out-of-range steps give null through getPageAt.
        return getPageAt(layout.isLeftToRight() ? pageNumber : pageNumber - 2);
    }

    public final IssuePage getPreviousPage() {
        return getPageAt(layout.isLeftToRight() ? pageNumber - 2 : pageNumber);
    }

    public final IssuePage getPageAt(int index) {
        if (index >= 0 && index < layout.getPages(false).size()) {
            return (IssuePage) layout.getPages(false).get(index);
        }
        return null;
    }

    /**
     * Joins the indices with commas and no spaces, e.g. {3, 4} becomes "3,4"; an empty array gives
     * an empty string.
     */
    public final String formatPageIndices() {
        StringBuilder builder = new StringBuilder();
        int[] indices = this.pageIndices;
        boolean first = true;
        for (int index : indices) {
            if (first) {
                first = false;
            } else {
                builder.append(',');
            }
            builder.append(index);
        }
        return builder.toString();
    }

    /**
     * Left-to-right, even pages sit on the left and odd pages, including page 1, on the right;
     * right-to-left this is reversed, so page 1 and every odd page are on the left.
     */
    public final boolean isLeftPage() {
        if (layout.isLeftToRight()) {
            return pageNumber != 1 && pageNumber % 2 == 0;
        } else
            return pageNumber == 1 || pageNumber % 2 != 0;
    }

    /**
     * With an even page count only page 1 (left-to-right) or the final page (right-to-left) ends a
     * row; with an odd count right-to-left, the last two pages both do, e.g. pages 6 and 7 of 7.
     */
    public final boolean isLastInRow() {
        if (layout.getPages(false).size() % 2 == 0) {
            return layout.isLeftToRight() ? pageNumber == 1 : pageNumber ==
                    layout.getPages(false).size();
        } else
            return layout.isLeftToRight() ? pageNumber == 1 :
                    pageNumber == layout.getPages(false).size() || pageNumber + 1 == layout.getPages(false).size();
    }

    @Override
    public final String toString() {
        return "Page " + pageNumber + " " +
                ((!TextUtils.isEmpty(pageLabel) && !String.valueOf(pageNumber).equals(pageLabel)) ? pageLabel : "") +
                (!TextUtils.isEmpty(sectionName) ? " Section=" + sectionName : "") +
                (layout != null && layout.getIssue() != null ? "From Issue Layout: " + layout.getIssue().getTitle() : "") +
                (this.issue != null ? " From Issue: " + issue.getTitle() : "");
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Starts from 17 (527 is 17 times 31) and folds in layout, issue, pageNumber, pageLabel,
        // sectionName and viewport with multiplier 31, counting null fields as 0; zones, links,
        // blocks, tap regions and pageIndices do not affect the result.
        LoadRequest layout = this.layout;
        int hashCode = ((layout != null ? layout.hashCode() : 0) + 527) * 31;
        LibraryItem issue = this.issue;
        int hashCode2 = (((hashCode + (issue != null ? issue.hashCode() : 0)) * 31) + this.pageNumber) * 31;
        String label = this.pageLabel;
        int hashCode3 = (hashCode2 + (label != null ? label.hashCode() : 0)) * 31;
        String section = this.sectionName;
        int hashCode4 = (hashCode3 + (section != null ? section.hashCode() : 0)) * 31;
        ExpungeRect viewport = this.viewport;
        return hashCode4 + (viewport != null ? viewport.hashCode() : 0);
    }
}
