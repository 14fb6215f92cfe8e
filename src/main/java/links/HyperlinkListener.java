package links;

import com.evsanor.pressreader.android.view.ArticleText;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import transitions.AccountAuthorizer;

/** Opens a link tapped in the article text. */
public final class HyperlinkListener implements ArticleText.LinkListener {
    public final ArticleDetailsView view;
    public final int kind;

    public HyperlinkListener(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLinkClick(String url) {
        ArticleDetailsView.pageControllerOf(view).openUrl(AccountAuthorizer.getActivity(view.getContext()), url);
    }
}
