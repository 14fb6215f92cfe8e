package styling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;

import app.catalog3.SocialVoter;
import app.core.ServiceLocator;
import app.issue.Article;

/**
 * The voting row of an article, in the view given: up and down votes go to the backend, and the rating shows the
 * likes less the dislikes it answers with; its requests go into disposables.
 */
public class VotePanel {
    public final Article article;
    public final View rootView;
    public final mn.a_2 disposables;
    public final boolean compact;
    public final TextView rating;

    public VotePanel(Article article, View rootView, mn.a_2 disposables, boolean compact) {
        this.article = article;
        this.rootView = rootView;
        this.disposables = disposables;
        this.compact = compact;
        ViewGroup parent = (ViewGroup) rootView;
        parent.removeAllViews();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_vote_control, parent, true);
        rating = view.findViewById(R.id.vote_rating);
        view.findViewById(R.id.vote_up).setOnClickListener(v -> vote(1));
        view.findViewById(R.id.vote_down).setOnClickListener(v -> vote(-1));
    }

    public void vote(int value) {
        disposables.b(SocialVoter.requestVote(ServiceLocator.getInstance().getServiceManager().getService(), article.getId(), value)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(votes -> rating.setText(String.valueOf(votes[1] - votes[2])), ot.a_2::a));
    }
}
