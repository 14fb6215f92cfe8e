/*
 * Copies the text of a SAX element into the limitInfo field of the ServiceRequest given at
 * construction and does nothing when the element starts.
 */
package app.catalog3;

import android.sax.TextElementListener;

import org.xml.sax.Attributes;

public final class ArticleTextListener implements TextElementListener {
   public final ServiceRequest article;

   @Override
   public final void start(Attributes attrs) {
   }

   @Override
   public final void end(String text) {
      this.article.limitInfo = text;
   }

   public ArticleTextListener(ServiceRequest request) {
      this.article = request;
   }
}
