package consumer;

import account.ui.SignInPresenter;
import io.reactivex.functions.Action;

/** Completion of a presenter's request; kind picks the presenter. Kind 2: SignInPresenter's changes are saved. */
public final class ResultConsumer implements Action {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // Kind 5: the favorite request of a newspaper card went through.
            app.download.NewspaperViewHolder holder = (app.download.NewspaperViewHolder) target;
            holder.newspaper.isFavorite = holder.favorite;
            holder.updateFavoriteState();
            return;
        }
        SignInPresenter presenter = (SignInPresenter) target;
        presenter.finished = true;
        presenter.view.proceed();
    }
}
