package app.popup;

import android.content.Intent;
import android.view.View;

import app.issue.Article;
import model.ArticleAction;
import app.pageset.ArticleSource2;
import app.presenter.StringListUtils;

/**
 * A popup menu of an article, as its presenter drives it.
 */
public interface AppView {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void show(Article article, ArticleSource2 source, int x, int y, int code);

    void showDefaultMenu();

    void showHtmlPopup(String func);

    void showAt(int x, int y, int code, boolean settings, boolean isFullLayout, boolean replica);

    void showComments(Article article, String topic);

    void showVoteComments(Article article, ArticleAction action);

    void clearPresenter();

    MenuOptions getMenuOptions();

    void setAnchorView(View anchorView);

    void setPresenter(StringListUtils presenter);

    void onHidden();
}
