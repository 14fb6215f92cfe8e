package app.popup;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

import app.actions.ArticleActionListener;
import app.article.ListMode;
import app.issue.SourceType;

/** Collects what an article popup needs; without settings the popup gets the default ones. */
public final class ArticlePopupBuilder {
    public final Activity activity;
    public Service service;
    public SourceType source;
    public ArticlePopupSettings settings;
    public ListMode listMode;
    public ArticleActionListener listener;

    public ArticlePopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public ArticlePopup build() {
        ArticlePopupSettings popupSettings = settings != null ? settings : ArticlePopupSettings.createSettings(service, null);
        return new ArticlePopup(activity, service, source, listMode, listener, popupSettings);
    }
}
