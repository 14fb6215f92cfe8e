/*
 * Acts as the article menu host for the articles search results view. It reports the Search list
 * mode and no restore payload, and ignores clicks, option changes, details, links and tags. A menu
 * request opens an article dialog for the chosen article. refreshArticleItem redraws the single
 * adapter row holding a given article. showNewspaperInfo launches the newspaper screen for the
 * article's issue, with info and details shown.
 */
package app.publications;

import android.view.View;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;

import java.util.Iterator;
import java.util.List;

import app.dispatch2.BaseActivity;
import app.article.ArticleMenuController;
import app.article.ListMode;
import dialogs.ArticleDialog;
import app.events.CallbackAdapter;
import list.ListItem;
import app.issue.Article;
import navigation.NewspaperLauncher;
import navigation.NewspaperRequest;
import options.ArticleOptions;
import util.ContextUtils;

public final class SearchArticlesListener implements ArticleMenuController.ArticleMenuHost {

    public final SearchResultsArticlesView view;

    public SearchArticlesListener(SearchResultsArticlesView view) {
        this.view = view;
    }

    @Override
    public final ListMode getListMode() {
        // onArticleMenu gives the dialog this same Search mode, so the host and the dialog report
        // one list mode.
        return ListMode.Search;
    }

    @Override
    public final Object getRestorePayload() {
        return null;
    }

    @Override
    public final void onArticleClick(Article article) {
        // NO-OP
    }

    public final void onArticleOptionsChanged(ArticleOptions options) {
        // NO-OP
    }

    // Details, links and tags are not handled from the search list either.
    @Override
    public final void onArticleDetails(Article article) {
    }

    @Override
    public final void onLinkClicked(app.articles.ArticleLink link) {
    }

    @Override
    public final void onTagSelected(String tagName) {
    }

    @Override
    public final void onArticleMenu(Article art, View anchor) {
        // A new dialog is built for each menu request, and its article, list mode and callback
        // fields are set before show().
        ArticleDialog dialog = new ArticleDialog(view.getContext(), null);
        dialog.article = art;
        dialog.listMode = ListMode.Search;
        dialog.callback = new CallbackAdapter(art, view);
        dialog.show();
    }

    public final void refreshArticleItem(String articleId) {
        // Does nothing when the id is null or the view has no adapter yet.
        if (articleId != null && view.adapter != null) {
            SearchResultsArticlesAdapter adapter = view.adapter;
            List data = adapter.mData;
            Iterator iterator = data.iterator();
            int index = 0;
            // Finds the first row holding an article whose id equals articleId; index ends as -1
            // when nothing matches.
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                ListItem articleItem = (ListItem) iterator.next();
                // Rows whose item is not a PreviewSingleItem are skipped but still counted, so
                // index stays aligned with adapter positions.
                if (articleItem.item instanceof items.PreviewSingleItem
                        && articleId.equals(((items.PreviewSingleItem) articleItem.item).article.getId())) {
                    break;
                }
                index++;
            }
            // The bounds check also rejects the -1 from an unmatched search. Example: a match in
            // the third row gives index 2, and only that row is rebound.
            if (index >= 0 && index < adapter.mData.size()) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    public final void showNewspaperInfo(Article article) {
        if (article == null) {
            return;
        }

        // A null issue gives a null id to NewspaperInfo.create; the article's issue date is copied
        // in either case.
        NewspaperInfo ni = NewspaperInfo.create(article.issue != null ? article.issue.getId() : null);
        ni.issueDate = article.getIssueDate();

        // The view's context is resolved to its activity through ContextUtils and cast to
        // BaseActivity; an activity of another type fails the cast.
        BaseActivity activity = (BaseActivity) ContextUtils.instance.findActivity(view.getContext());
        NewspaperRequest.Builder builder = new NewspaperRequest.Builder(ni);
        builder.showInfo = true;
        builder.showDetails = true;
        NewspaperLauncher.open(activity, builder, null);
    }

}
