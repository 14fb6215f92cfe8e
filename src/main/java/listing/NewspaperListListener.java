package listing;

import com.evsanor.pressreader.android.reading.nativeflow.views.NewspaperListView;

import app.download.NewspaperViewHolder;
import app.issue.Article;

/** Listens to a newspaper card's article row; kind 19: a chosen article opens through the card's feed listener. */
public final class NewspaperListListener implements NewspaperListView.Listener {
    public final Object target;
    public final int kind;

    public NewspaperListListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onArticleClick(Article article) {
        NewspaperViewHolder holder = (NewspaperViewHolder) target;
        if (holder.actions != null) {
            holder.actions.onArticleOpened(article);
        }
    }
}
