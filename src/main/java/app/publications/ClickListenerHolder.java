/*
 * Serves as one click handler for three unrelated views. kind picks the behaviour, and the three
 * untyped slots are read as different objects in each branch. Kind 0 raises a language filter
 * event on a toolbar model. Kind 1 removes an attachment from a comment view. Any other kind
 * reports a date click from a newsfeed header to an ArticleActionListener.
 */
package app.publications;

import android.view.View;

import app.account.ArticleActionListener;
import app.account.HomeFeedListener;
import model.Attachment;
import app.download.NewsfeedBaseViewHolder;
import app.download.NewsfeedMoreViewHolder;
import home.HomeSection;
import home.NewsfeedHeaderItem;
import publications2.ToolbarModel;
import events.LanguageFilterEvent;
import events.ToolbarEvent;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import java.util.List;

public final class ClickListenerHolder implements View.OnClickListener {

    /**
     * Selects the branch in onClick. first, second and third must hold the types that branch casts
     * them to, or the click fails with a ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickListenerHolder(Object first, Object second, Object third, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ToolbarModel model = (ToolbarModel) this.first;
                NewspaperFilter filter = (NewspaperFilter) this.second;
                List languages = (List) this.third;

                androidx.lifecycle.g0_2<ToolbarEvent> toolbarEvents = model.getEvents();
                // The event carries the clicked view as well as the filter and the language list.
                // The same events object then receives null straight after.
                toolbarEvents.l(new LanguageFilterEvent(filter, languages, view));
                model.getEvents().l(null);
                break;
            }
            case 1: {
                AddCommentView commentView = (AddCommentView) this.first;
                View child = (View) this.second;
                Attachment attachment = (Attachment) third;

                // Both the displayed child and the attachment entry are removed, so the view and
                // the attachments list stay in step.
                commentView.attachmentList.removeView(child);
                commentView.attachments.remove(attachment);
                break;
            }
            default: {
                HomeFeedListener listener = (HomeFeedListener)this.first;
                HomeSection model = (HomeSection)this.second;
                // second is also cast to NewsfeedHeaderItem below for its date text and date, so
                // it must be both a HomeSection and a NewsfeedHeaderItem.
                NewsfeedBaseViewHolder viewHolder = (NewsfeedMoreViewHolder)this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                ((ArticleActionListener)listener).onDateClick(model.type, viewHolder.titleView, ((NewsfeedHeaderItem)model).dateText, ((NewsfeedHeaderItem)model).date);
            }
        }
    }
}
