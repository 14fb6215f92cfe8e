/*
 * Consumes values for an article details view, and the type code picks the branch. Type 0 takes a
 * ServiceEvent, stores its service on the view and, when the view still needs a login, rebinds
 * content and buttons. Any other type takes a ProgressDialogCallback, which becomes the view's
 * follow state that ArticleClickListener type 12 reads and flips, and then refreshes the follow
 * button.
 */
package app.article;

import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import java.util.Objects;

import profile.ProgressDialogCallback;
import app.serviceevents.ServiceEvent;

public final class ArticleDetailsConsumer implements nn.e {
    public final int type;
    public final ArticleDetailsView view;

    public ArticleDetailsConsumer(ArticleDetailsView articleDetailsView, int i) {
        this.type = i;
        this.view = articleDetailsView;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ArticleDetailsView articleDetailsView = this.view;
                ServiceEvent serviceEvent = (ServiceEvent) obj;
                ColorDrawable colorDrawable = ArticleDetailsView.overlayTint;
                Objects.requireNonNull(articleDetailsView);
                // The service is replaced on every event, but content and buttons are redrawn only
                // while needsLogin holds.
                articleDetailsView.service = serviceEvent.service;
                if (articleDetailsView.needsLogin()) {
                    articleDetailsView.bindContent();
                    articleDetailsView.updateButtons();
                    return;
                }
                return;
            default:
                ArticleDetailsView articleDetailsView2 = this.view;
                articleDetailsView2.followState = (ProgressDialogCallback) obj;
                articleDetailsView2.updateFollowButton();
                return;
        }
    }
}
