/*
 * Holds drawing state for one comment marker on a page: the comment article, its position, an
 * on-page rectangle, and mutable scale, state and bitmap fields set by other code. Shared paints
 * for the like, hate and text styles are built once from app resources when the class loads. Two
 * bubbles are equal when their bounds match, whichever comment they carry.
 */
package app.feed.cards;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import app.issue.Article;
import app.issue.ExpungeRect;
import app.issue.RectList;

import java.util.ArrayList;

public class CommentBubble {
   public int state;
   public RectF bounds;
   public final int position;
   public float scale;
   public Bitmap bitmap;
   public final Article comment;

   public static final Paint likePaint;
   public static final Paint hatePaint;
   public static final TextPaint textPaint;

   static {
      likePaint = new Paint();
      likePaint.setColor(ServiceLocator.getInstance().appContext.getResources().getColor(R.color.comment_bubble_like));
      likePaint.setAntiAlias(true);

      hatePaint = new Paint();
      hatePaint.setColor(ServiceLocator.getInstance().appContext.getResources().getColor(R.color.comment_bubble_hate));
      hatePaint.setAntiAlias(true);

      textPaint = new TextPaint();
      textPaint.setColor(Color.WHITE);
      textPaint.setAntiAlias(true);
      // With centered alignment, the x given to drawText is the text's midpoint.
      textPaint.setTextAlign(Paint.Align.CENTER);
   }

   public CommentBubble(Article comment) {
      this.comment = comment;
      this.position = comment.position;

      // Bounds come from the first rectangle of the comment's rect list; if the list's items are
      // null or empty, bounds stays null.
      RectList rectList = comment.getRectList(false);
      ArrayList items = rectList.items;
      if (items != null && items.size() > 0) {
         ExpungeRect rect = (ExpungeRect) rectList.items.get(0);
         bounds = new RectF(rect.getBounds());
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof CommentBubble) {
         CommentBubble other = (CommentBubble) o;
         // Null bounds match only other null bounds; otherwise RectF's coordinate comparison
         // decides.
         return this.bounds == null ? other.bounds == null : this.bounds.equals(other.bounds);
      }
      return false;
   }
}
