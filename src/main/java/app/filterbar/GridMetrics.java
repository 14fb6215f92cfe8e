/*
 * Works out how many issue tiles fit and how large each is, from the display size, device type and
 * the padding of a shadow drawable. The constructor reads the display metrics, clamps the shadow
 * padding, then calls computeLayout. computeLayout can be called again with new dimensions. It
 * uses adjustColumns to tweak the count, and getScale gives the tile height-to-width ratio.
 */
package app.filterbar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.evsanor.pdi.android.hc.R;

import app.device.DeviceUtils;

public final class GridMetrics {
    public int columnCount;
    public final int edgeMargin;
    public boolean hub;
    public boolean landscape;
    public int itemSize;
    public int screenWidth;
    public final Rect shadowPadding;

    public GridMetrics(Context context, boolean hub) {
        int tablet = DeviceUtils.isTablet() ? 1 : 0;
        // 1 on phones and 0 on tablets; computeLayout picks its branch from this value.
        int phoneLayout = tablet ^ 1;
        this.hub = hub;
        this.edgeMargin = DeviceUtils.isTablet() ? (int)(DeviceUtils.density * 16.0f) : (int)(DeviceUtils.density * 14.0f);
        Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        this.landscape = displayMetrics.widthPixels >= displayMetrics.heightPixels;
        Drawable shadow = context.getResources().getDrawable(R.drawable.issue_shadow);
        Rect rect = new Rect();
        shadow.getPadding(rect);
        int minPadding = (int)(DeviceUtils.density * 8.0f);
        // Left, right and top padding are raised to at least 8dp; bottom keeps the drawable's own
        // value.
        rect.left = Math.max(minPadding, rect.left);
        rect.right = Math.max(minPadding, rect.right);
        rect.top = Math.max(minPadding, rect.top);
        this.shadowPadding = rect;
        this.computeLayout(displayMetrics.widthPixels, displayMetrics.heightPixels, phoneLayout);
    }

    /**
     * Adds one column only for a hub grid in portrait, on a tablet with density at most 1.5,
     * screenSizeClass below 4 and a long-to-short side ratio under 1.4. For example, 1200 by 1600
     * gives 1.33 and one more column. It reads the landscape field, which computeLayout sets
     * before calling it.
     */
    public final int adjustColumns(int width, int height, int columns) {
        int result = columns;
        if (this.hub) {
            if (!this.landscape) {
                if (DeviceUtils.density <= 1.5f) {
                    if (DeviceUtils.isTablet()) {
                        if (DeviceUtils.screenSizeClass < 4) {
                            // Nearly square screens get one extra column
                            if ((float)Math.max(width, height) / (float)Math.min(width, height) < 1.4f) {
                                result = columns + 1;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public final float getScale() {
        // Phone tiles are 1.36 times as tall as wide and tablet tiles are square; toString reports
        // the height as itemSize times this.
        float scale = DeviceUtils.isTablet() ? 1.0f : 1.36f;
        return scale;
    }

    public final void computeLayout(int width, int height, int phoneLayout) {
        this.landscape = width >= height;
        this.screenWidth = width;
        // Tablet branch: the count is how many 190dp tiles, times the scale, fit into the height
        // minus 44dp, with a minimum of 2. Example at density 2, height 1600: 1512 / 380 truncates
        // to 3; with top and bottom padding of 16, itemSize = 1544 / 3 - 32, about 482.
        if (phoneLayout == 0) {
            float density = DeviceUtils.density;
            float available = (float)height - 44.0f * density;
            this.columnCount = Math.max(2, this.adjustColumns(width, height, (int)(available / (this.getScale() * (int)(190 * density)))));
            float inverseScale = 1.0f / this.getScale();
            Rect padding = this.shadowPadding;
            float top = padding.top;
            float bottom = padding.bottom;
            this.itemSize = (int)(((top + available + bottom) / (float)this.columnCount - top - bottom) * inverseScale);
            Math.max(2, (int)(available / (float)((int)(124 * DeviceUtils.density))));
        } else {
            // Phone branch: the width minus both edge margins and the side shadow padding is split
            // into 190dp tiles, with a minimum of 2. Example at density 3, width 1080, side
            // padding 24: 1080 - 84 - 48 = 948, and 948 / 570 truncates to 1, raised to 2, so
            // itemSize is 474.
            float available = (float)width - this.edgeMargin * 2;
            Rect padding = this.shadowPadding;
            float contentWidth = available - (padding.left + padding.right);
            this.itemSize = (int)(contentWidth / (float)(this.columnCount = Math.max(2, this.adjustColumns(width, height, (int)(contentWidth / (float)((int)(190 * DeviceUtils.density)))))) * 1.0f);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = android.support.v4.media.b_2.h("Height=");
        stringBuilder.append((int)((float)this.itemSize * this.getScale()));
        stringBuilder.append(" Width=");
        stringBuilder.append(this.itemSize);
        stringBuilder.append(" Hub=");
        stringBuilder.append(this.hub);
        return stringBuilder.toString();
    }
}
