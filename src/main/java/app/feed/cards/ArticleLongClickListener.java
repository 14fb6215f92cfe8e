/*
 * On a long press, puts the article text into selection mode and opens a context menu anchored to
 * the pressed text view. Item clicks go to MenuActions and dismissal goes to
 * ArticleDismissListener.
 */
package app.feed.cards;

import android.view.View;
import android.widget.TextView;

import app.core.ServiceLocator;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.view.ArticleText;
import com.evsanor.pressreader.android.view.MenuActions;
import ui.dismiss.ArticleDismissListener;

public final class ArticleLongClickListener implements View.OnLongClickListener {

    public final ArticleText articleText;

    public final TextView textView;

    public ArticleLongClickListener(ArticleText articleText, TextView textView) {
        this.articleText = articleText;
        this.textView = textView;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArticleText articleText = this.articleText;
        TextView textView = this.textView;
        int i = ArticleText.$r8$clinit;
        // Clearing first drops any earlier selection before selection is enabled on this view.
        articleText.clearSelection();
        articleText.enableSelection(textView);
        // Items keep the order copy, select all, share, so positions 0 and 1 mean the same whether
        // or not share is shown.
        String[] strArr = {articleText.getLocalizedString(R.string.menu_copy), articleText.getLocalizedString(R.string.select_all), articleText.getLocalizedString(R.string.btn_share)};
        // Without sharing, the menu offers only copy and select all
        String[] items = ServiceLocator.getInstance().getAppConfiguration().options.hideShare
                ? new String[]{articleText.getLocalizedString(R.string.menu_copy), articleText.getLocalizedString(R.string.select_all)}
                : strArr;
        ContextMenuPopup contextMenuPopup = new ContextMenuPopup(textView.getContext(), items);
        contextMenuPopup.setItemClickListener(new MenuActions(articleText, contextMenuPopup));
        contextMenuPopup.setOnDismissListener(new ArticleDismissListener(articleText, 1));
        contextMenuPopup.showAnchoredTo(textView);
        // Returning false reports the long click as not handled to the framework, even though the
        // menu is already open.
        return false;
    }
}
