package votes;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Consumer;

/** Kind 8: the article vote of a comments thread went through; the thread shows it. */
public final class VoteResultHandler implements Consumer<int[]> {
    public final Object target;
    public final int kind;

    public VoteResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(int[] votes) {
        BaseCommentsThreadView view = (BaseCommentsThreadView) target;
        view.dismissProgressDialog();
        view.refreshAll();
    }
}
