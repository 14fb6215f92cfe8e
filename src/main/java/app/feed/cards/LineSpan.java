/*
 * Text span that draws a horizontal line of fixed pixel width in place of its characters.
 */
package app.feed.cards;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class LineSpan extends ReplacementSpan {
   public final int lineWidth;

   public LineSpan(int lineWidth) {
      this.lineWidth = lineWidth;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence charSequence, int i, int i1, float f, int i2, int i3, int i4, Paint paint) {
      // Draws from x 0, not the span's x offset, along the line's top edge given by the sixth
      // parameter, using the text paint.
      canvas.drawLine(0.0F, (float) i2, (float) this.lineWidth, (float) i2, paint);
   }

   @Override
   public final int getSize(Paint paint, CharSequence charSequence, int i, int i1, Paint.FontMetricsInt fontMetricsInt) {
      // Reports one pixel of width so the span takes almost no horizontal room; the font metrics
      // are left unchanged.
      return 1;
   }
}
