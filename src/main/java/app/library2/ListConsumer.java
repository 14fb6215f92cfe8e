package app.library2;

import java.util.List;

import io.reactivex.functions.Consumer;
import pi.RadioArticle;
import player.ArticleListPlayer;

/**
 * Result step of a radio player's loads; kind 6 puts the articles fetched before the player's
 * list in front of it, keeping the player on the article it plays.
 */
public final class ListConsumer implements Consumer<Object> {
    public final ArticleListPlayer player;
    public final int kind;

    public ListConsumer(ArticleListPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        List<RadioArticle> earlier = (List<RadioArticle>) value;
        player.articles.addAll(0, earlier);
        player.index += earlier.size();
    }
}
