/*
 * Bundles four untyped values and a kind code into one Runnable, and run() uses kind to choose a
 * job and cast the fields to the types it needs. Kind 0 reloads feeds for a ContextMenuPopup and
 * then adds the article to collections. Any other kind swaps a page preview's image and starts its
 * two animations.
 */
package app.article;

import android.graphics.drawable.Drawable;
import android.view.animation.AnimationSet;

import com.evsanor.pressreader.android.reading.nativeflow.views.AnimatedPagePreview;

import account.ZipFunction;
import app.issue.Article;
import app.pageset.ArticleSource2;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Set;

public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final Object article;
    public final Object items;
    public final Object payload;
    /**
     * Selects the branch in run(): 0 runs the collection flow and every other value runs the
     * preview flow. The four Object fields must hold the matching types, or the casts throw
     * ClassCastException.
     */
    public final int kind;

    public ActionRunnable(Object owner, Object article, Object items, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.article = article;
        this.items = items;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ContextMenuPopup owner = (ContextMenuPopup) this.owner;
                Article article = (Article) this.article;
                Set items = (Set) this.items;
                ArticleSource2 payload = (ArticleSource2) this.payload;
                mn.CompositeDisposable compositeDisposable = owner.disposables;
                // Waits for both the issue's feed and the full feed list, and ZipFunction combines
                // the two results.
                Single result = Single.zip(owner.feedCache.fetchIssueFeed(owner.service, article.getIssueId()), owner.feedCache.fetchAll(owner.service), new ZipFunction(owner, 18));
                // Discards the zipped value and keeps only completion, delivered on the main
                // thread.
                Completable completable = Completable.fromSingle(result).observeOn(AndroidSchedulers.mainThread());
                Disposable disposable = completable.subscribe(new ArticleStateRunnable(owner, article, items, payload));
                compositeDisposable.add(disposable);
                return;
            }
            default: {
                AnimatedPagePreview.PreviewTarget paneView = (AnimatedPagePreview.PreviewTarget) this.owner;
                Drawable drawable = (Drawable) this.article;
                AnimationSet set = (AnimationSet) this.items;
                AnimationSet duration = (AnimationSet) this.payload;

                // Sets the new drawable before animating the two preview views with the given
                // sets.
                paneView.this$0.imageView.setImageDrawable(drawable);
                paneView.this$0.firstView.startAnimation(set);
                paneView.this$0.secondView.startAnimation(duration);

                return;
            }
        }
    }
}
