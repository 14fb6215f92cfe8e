package ob;

import com.evsanor.pressreader.android.NewspaperView;

import app.issue.IssueData;

/**
 * The issue's document is loaded (a lambda of the reader, under its shrunk name): the page is
 * shown, page downloads are followed and an article handed over to this screen is opened.
 */
public final class t_2 implements io.reactivex.functions.Consumer<IssueData> {
    public final NewspaperView view;
    public final boolean visible;
    public final int kind;

    public t_2(NewspaperView view, boolean visible, int kind) {
        this.view = view;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public void accept(IssueData document) {
        if (view.isFinishing())
            return;
        view.item.document = document;
        view.renderView.setCurrentPage(document.getPage(Math.max(view.pageNumber, 1)));
        view.subscribeToPageDownloads();
        view.refreshPageState();
        if (view.openedArticleId != null) {
            view.showArticleDelayed(document.findArticle(view.openedArticleId), false);
            view.openedArticleId = null;
        }
    }
}
