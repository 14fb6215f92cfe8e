package actions;

import android.app.Activity;

import app.library.MyLibraryItem;
import com.evsanor.pressreader.android.core.Service;

/** Builds the article actions menu for an issue of a service. */
public class ArticleActionsMenuBuilder {
    public final Activity activity;
    public MyLibraryItem item;
    public Service service;

    public ArticleActionsMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public ArticleActionsMenu build() {
        return new ArticleActionsMenu(activity, item, service, new ArticleActionsOptions());
    }
}
