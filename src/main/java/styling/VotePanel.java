package styling;

import android.view.View;

import app.issue.Article;

/** The voting row of an article, in the view given; its requests go into disposables. */
public class VotePanel {
    public final Article article;
    public final View rootView;
    public final mn.a_2 disposables;
    public final boolean compact;

    public VotePanel(Article article, View rootView, mn.a_2 disposables, boolean compact) {
        this.article = article;
        this.rootView = rootView;
        this.disposables = disposables;
        this.compact = compact;
    }
}
