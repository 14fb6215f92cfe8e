/*
 * Mutable integer hash set seeded at construction with the page-set id of the given context view.
 */
package app.feed.cards;

import com.evsanor.pressreader.android.view.CreatePageSetContextView;

import java.util.HashSet;

public final class PageSetIdSet extends HashSet<Integer> {
   public PageSetIdSet(CreatePageSetContextView createPageSetContextView) {
      super();
      this.add(createPageSetContextView.pageSetId);
   }
}
