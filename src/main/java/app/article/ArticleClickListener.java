/*
 * Handles clicks from several controls of an article details view, picking the behaviour from the
 * type code given at construction. Type 0 opens the source profile when the view's subscription or
 * paywall state calls for it. Type 11 opens an embedded image, and type 12 follows or unfollows an
 * author. Any other type asks the view's listener to open the article. Only types 11 and 12 read
 * item.
 */
package app.article;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken by onClick: 0, 11, 12, or the default branch for any other value.
     */
    public final int type;
    public final ArticleDetailsView view;

    /** The clicked item: an embedded image (type 11) or the id of the author to follow (type 12). */
    public final Object item;

    /**
     * Leaves item null, so it suits only types other than 11 and 12, because those two cast and
     * use item.
     */
    public ArticleClickListener(ArticleDetailsView articleDetailsView, int i) {
        this(articleDetailsView, null, i);
    }

    public ArticleClickListener(ArticleDetailsView articleDetailsView, Object item, int i) {
        this.type = i;
        this.view = articleDetailsView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArticleDetailsView articleDetailsView = this.view;
                ColorDrawable colorDrawable = ArticleDetailsView.overlayTint;
                // The && binds first: (requiresSubscription and text layout) or paywall. When
                // neither holds, the click does nothing.
                if (articleDetailsView.requiresSubscription() && articleDetailsView.isTextLayoutEnabled() || articleDetailsView.showsPaywall()) {
                    articleDetailsView.loadSourceProfile();
                    return;
                }
                return;
            case 11:
                this.view.openEmbeddedLink((issue.EmbeddedImage) this.item);
                return;
            case 12:
                // Follows the author, or stops following when already followed; the button shows
                // the new state once the request has gone through.
                ArticleDetailsView detailsView = this.view;
                // Read before the request is sent, so the success handler sets the opposite of the
                // state at click time, even if the flag changes meanwhile.
                boolean following = detailsView.followState.isFollowing;
                // The author id is URL-encoded into the path; for example, id "a b" gives
                // "social/profiles/a+b/follow".
                com.evsanor.pressreader.android.core.net.RestRequest request = new com.evsanor.pressreader.android.core.net.RestRequest(
                        detailsView.service, "social/profiles/" + java.net.URLEncoder.encode((String) this.item) + "/follow");
                // DELETE when already following, POST otherwise; the flag flips only in the
                // success handler, and errors go to pn.a_2.e.
                detailsView.profileSubscriptions.b((following ? request.delete() : request.post()).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).C(result -> {
                    detailsView.followState.isFollowing = !following;
                    detailsView.updateFollowButton();
                }, pn.a_2.e));
                return;
            default:
                ArticleDetailsView articleDetailsView2 = this.view;
                articleDetailsView2.listener.onOpenArticle(articleDetailsView2.article);
                return;
        }
    }
}
