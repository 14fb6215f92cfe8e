/*
 * Integer hash set that starts out holding one element, the pageSetId read from the given context
 * view.
 */
package app.feed.cards;

import com.evsanor.pressreader.android.view.CreatePageSetContextView;

import java.util.HashSet;

public final class PageSetIdSetAlt extends HashSet<Integer> {
   public PageSetIdSetAlt(CreatePageSetContextView createPageSetContextView) {
      super();
      this.add(createPageSetContextView.pageSetId);
   }
}
