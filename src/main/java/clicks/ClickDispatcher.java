/*
 * Serves as a single View.OnClickListener for four different click actions, picked by kind. owner,
 * payload and target hold each action's captured values and are cast to the types that kind
 * expects, so a mismatched constructor call fails with ClassCastException only when the view is
 * clicked. Kind 0 handles a publication cell tap, 1 an overflow tap on a home feed item, 2 an
 * article tool tap, and every other value runs an article action.
 */
package clicks;

import android.view.View;

import com.evsanor.pressreader.android.onboarding.PublicationCell;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import actions.ArticleActionHelper;

import app.download.NewsfeedBaseViewHolder;

import app.account.ArticleActionListener;
import app.account.HomeFeedListener;

import home.HomeSection;

import app.issue.Article;

import app.model.Publication;
import app.onboarding.CellPresenter;


import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner, payload, target;
    public final int kind;

    public ClickDispatcher(Object owner, Object payload, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                CellPresenter this$0 = (CellPresenter) this.owner;
                Publication publication = (Publication) this.payload;
                PublicationCell publicationCell = (PublicationCell) this.target;
                // These checks fail immediately if any captured value is null, before the listener
                // is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(publication, "$publication");
                Intrinsics.checkNotNullParameter(publicationCell, "$cell");
                // The listener is optional, but the cell is refreshed whether or not one is set.
                CellPresenter.Listener buttonListener = this$0.listener;
                if (buttonListener != null) {
                    buttonListener.onPublicationClick(publication);
                }
                this$0.updateCell(publicationCell, publication);
                return;
            }
            case 1:
                final HomeFeedListener listener = (HomeFeedListener) this.owner;
                final HomeSection.SectionType type = (HomeSection.SectionType) this.payload;
                final NewsfeedBaseViewHolder newsfeedBaseViewHolder = (NewsfeedBaseViewHolder) this.target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(newsfeedBaseViewHolder, "this$0");
                ((ArticleActionListener) listener).onOverflowClick(type, newsfeedBaseViewHolder.item);
                return;
            case 2:
                ArticleToolsBlock.onToolClick((ArticleToolsBlock) this.owner, (Article) this.payload, (ArticleToolsBlock.ToolItem) this.target);
                return;
            default:
                ((ArticleActionHelper) this.owner).execute((Article) this.payload, 1, (mn.a_2) this.target);
        }
    }
}
