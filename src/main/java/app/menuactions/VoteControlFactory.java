package app.menuactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;

import app.catalog3.SocialVoter;
import app.core.ServiceLocator;
import app.issue.Article;
import app.menu.MenuItem;

/** The vote row of the article popup: up and down votes, and the rating they give. */
public final class VoteControlFactory implements MenuItem.ViewFactory {
    public final MenuItem item;
    public final Article article;

    public VoteControlFactory(MenuItem item, Article article) {
        this.item = item;
        this.article = article;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_vote_control, parent, false);
        TextView rating = view.findViewById(R.id.vote_rating);
        view.findViewById(R.id.vote_up).setOnClickListener(v -> vote(rating, 1));
        view.findViewById(R.id.vote_down).setOnClickListener(v -> vote(rating, -1));
        return view;
    }

    public void vote(TextView rating, int value) {
        SocialVoter.requestVote(ServiceLocator.getInstance().getServiceManager().getService(), article.getId(), value)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(votes -> rating.setText(String.valueOf(votes[1] - votes[2])), error -> logging.Log2.logError(error));
    }
}
