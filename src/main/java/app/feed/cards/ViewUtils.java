/*
 * Static helpers for view geometry and layout insets: rectangles relative to an ancestor or to the
 * window's visible frame, navigation and system bar sizes, screen size, and top margins. The
 * navigation insets read the reader config through the service locator and are 0 when navigation
 * is hidden.
 */
package app.feed.cards;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import logging.Log2;
import app.device.DeviceUtils;

public final class ViewUtils {
   /**
    * Walks up the parents, adding each view's left and top, until it reaches the ancestor or runs
    * out of parents; the ancestor's own offset is not added. Example: a view at (10, 20) inside a
    * parent at (5, 5) inside the ancestor gives an offset of (15, 25). It uses measured size, so
    * an unmeasured view yields an empty rect.
    */
   public static Rect getRelativeRect(View v, ViewGroup ancestor) {
      Rect rect = new Rect(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
      while (v != ancestor && v != null) {
         rect.offset(v.getLeft(), v.getTop());
         v = v.getParent() instanceof View ? (View) v.getParent() : null;
      }
      return rect;
   }

   /**
    * A null argument is ignored, and an exception from the call is logged, not rethrown.
    */
   public static void cancelQuietly(s.e cache) {
      if (cache == null) {
         return;
      }
      try {
         cache.e(-1);
      }
      catch (Exception e) {
         Log2.logException(e);
      }
   }

   public static int getNavigationBottomInset() {
      if (!ServiceLocator.getInstance().getReaderConfig().hideNavigation) {
         if (DeviceUtils.isTablet()) {
            // Tablet example: at density 2.0, 44 dp truncates to 88 px, plus 2, giving 90.
            return (int) (44 * DeviceUtils.density) + 2;
         } else {
            Resources res = ServiceLocator.getInstance().appContext.getResources();

            // The phone inset is 8 dp plus 2 plus the bottom navigation height resource; at
            // density 3.0 with a 150 px dimension, that is 24 + 2 + 150 = 176.
            return (int) (8 * DeviceUtils.density) + 2 +
                  res.getDimensionPixelSize(R.dimen.newspaper_view_navigation_bottom_height);
         }
      }
      return 0;
   }

   public static int getNavigationTopInset() {
      // getDimensionPixelOffset truncates, while the bottom inset's getDimensionPixelSize rounds
      // and never returns 0 for a nonzero size.
      return ServiceLocator.getInstance().getReaderConfig().hideNavigation ? 0 :
                  ServiceLocator.getInstance().appContext.getResources().getDimensionPixelOffset(R.dimen.newspaper_view_navigation_top_height) +
            2;
   }

   public static Pair<Integer, Integer> getScreenSize() {
      WindowManager windowManager =
            (WindowManager) ServiceLocator.getInstance().appContext.getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      Point point = new Point();

      try {
         // Display.getSize is absent on older platform versions; the fallback reads the older
         // width and height getters.
         display.getSize(point);
      }
      catch (java.lang.NoSuchMethodError e) {
         Log2.logException(e);
         point.x = display.getWidth();
         point.y = display.getHeight();
      }

      return new Pair<>(point.x, point.y);
   }

   /**
    * Returns the rect of a view relative to the window's visible display frame.
    *
    * @param v Such view.
    */
   public static Rect getVisibleRect(View v, Activity activity) {
      Rect r = new Rect();

      android.graphics.Rect w = new android.graphics.Rect(
            0,
            0,
            activity.getWindow().getDecorView().getWidth(),
            activity.getWindow().getDecorView().getHeight()
      );
      computeVisibleRect(v, r, w);
      return r;
   }

   /**
    * Computes the coordinates of a view on screen.
    *
    * @param v The view.
    * @param r The resulting coordinates.
    * @param w The screen coordinates.
    */
   public static void computeVisibleRect(View v, Rect r, android.graphics.Rect w) {
      // Subtracts the visible frame's origin from the screen location, and w is overwritten as an
      // output. Example: a view at screen y 60 with the frame starting at y 60 gets top 0.
      int[] location = new int[2];
      v.getLocationOnScreen(location);
      v.getWindowVisibleDisplayFrame(w);
      r.left = location[0] - w.left;
      r.top = location[1] - w.top;
      r.right = r.left + v.getWidth();
      r.bottom = r.top + v.getHeight();
   }

   /** The system status bar's height in pixels; 0 when the system names none. */
   /** Sets the view's top margin, in pixels; the view must sit in a layout with margins. */
   public static void setTopMargin(View v, int margin) {
      // Throws ClassCastException unless the parent's layout params carry margins; setting the
      // params again requests a new layout.
      android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) v.getLayoutParams();
      params.topMargin = margin;
      v.setLayoutParams(params);
   }

   /**
    * Height of the system status bar in pixels, or 0 if the platform defines no such resource.
    */
   public static int getStatusBarHeight() {
      return systemDimension("status_bar_height");
   }

   /** The system navigation bar's height in pixels; 0 when the system names none. */
   public static int getNavigationBarHeight() {
      return systemDimension("navigation_bar_height");
   }

   /**
    * Looks the name up among the platform's dimension resources; an id of 0 means none was found,
    * and the result is then 0 rather than an exception.
    */
   public static int systemDimension(String name) {
      Resources res = ServiceLocator.getInstance().appContext.getResources();
      int id = res.getIdentifier(name, "dimen", "android");
      return id > 0 ? res.getDimensionPixelSize(id) : 0;
   }
}
