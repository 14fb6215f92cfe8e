/*
 * Callback that receives a decoded bitmap to show on some view.
 */
package app.feed.cards;

import android.graphics.Bitmap;

public interface BitmapTarget {
   void setViewImageBitmap(Bitmap bitmap);
}
