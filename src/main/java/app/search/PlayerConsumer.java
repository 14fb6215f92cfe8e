package app.search;

import java.util.List;

import io.reactivex.functions.Consumer;
import ni.ArticleEvent;
import ni.Refresh;
import pi.RadioArticle;
import pi.RadioIssue;
import player.ArticleListPlayer;
import player.BasePlayer;
import player.IssuePlayer;

/**
 * Result step of a radio player's first load; kind picks the player. Kind 5: an article list
 * player gets its articles. Kind 6: an issue player gets its issue. Either then plays its current
 * article.
 */
public final class PlayerConsumer implements Consumer<Object> {
    public final BasePlayer player;
    public final int kind;

    public PlayerConsumer(BasePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 5: {
                ArticleListPlayer listPlayer = (ArticleListPlayer) player;
                listPlayer.articles.addAll((List<RadioArticle>) value);
                if (!listPlayer.articles.isEmpty()) {
                    listPlayer.refresh();
                }
                return;
            }
            default: {
                IssuePlayer issuePlayer = (IssuePlayer) player;
                issuePlayer.issue = (RadioIssue) value;
                issuePlayer.initialized.set(true);
                RadioArticle current = issuePlayer.issue.getCurrentArticle();
                if (current != null) {
                    issuePlayer.dispatchEvent(new ArticleEvent(current, Refresh.INSTANCE));
                }
            }
        }
    }
}
