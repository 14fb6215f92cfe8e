/*
 * Fills a recommendation prompt card from the status of a RecommendedItem, choosing the title,
 * body, button text and button click handler per status. The three text views are looked up once
 * in the constructor. Each view is null-checked before use, so a layout that lacks one of them
 * still binds the others.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import app.account.HomeFeedListener;
import banner.ArticleBannerView;
import items.ArticleItem;
import app.home.RecommendedItem;
import app.article.ListMode;
import app.observers.ViewClickListener;
import payload.ItemPayload;
import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

public final class RecommendedCardViewHolder extends ArticleHolderBase {
    public static final Companion companion = new Companion();
    
    public TextView buttonView;

    public TextView textView;

    public TextView titleView;

    public static final class Companion {

    }

    public RecommendedCardViewHolder(View view) {
        super(view);

        // findViewById returns null when the inflated layout has no view with that id, and bind
        // tolerates that.
        titleView = view.findViewById(R.id.newsfeed_recommended_card_second_title);
        textView = view.findViewById(R.id.newsfeed_recommended_card_second_text);
        buttonView = view.findViewById(R.id.newsfeed_recommended_card_button);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        RecommendedItem section = (RecommendedItem) item;

        // Canceled and NotCompleted share the "empty" texts and Completed uses the "halfempty"
        // ones. Any other status sets nothing, so a reused holder keeps whatever texts and
        // listener its previous bind left.
        switch (section.status) {
            case Canceled:
            case NotCompleted:
            {
                TextView label = this.titleView;
                if (label != null) {
                    label.setText(R.string.newsfeed_recommended_card_empty);
                }

                label = this.textView;
                if (label != null) {
                    label.setText(R.string.newsfeed_recommended_card_empty_description);
                }

                label = this.buttonView;
                if (label != null) {
                    label.setText(R.string.onboarding_choose_interests);
                }

                label = this.buttonView;
                if (label != null) {
                    // This state wraps the listener in a ViewClickListener with code 26. Completed
                    // uses an InAppMessageClickListener with code 28, so the handler gets a
                    // different object and code per state.
                    label.setOnClickListener(new ViewClickListener(listener, 26));
                }
                break;
            }

            case Completed:
            {
                TextView label = this.titleView;
                if (label != null) {
                    label.setText(R.string.newsfeed_recommended_card_halfempty);
                }

                label = this.textView;
                if (label != null) {
                    label.setText(R.string.newsfeed_recommended_card_halfempty_description);
                }

                label = this.buttonView;
                if (label != null) {
                    label.setText(R.string.newsfeed_recommended_card_halfempty_action);
                }

                label = this.buttonView;
                if (label != null) {
                    label.setOnClickListener(new InAppMessageClickListener(listener, 28));
                }
            }

            default:
                break;
        }
    }

    @Override
    public void recycle() {

    }
}
