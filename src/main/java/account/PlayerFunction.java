package account;

import java.util.List;

import hj.ArticleItem;
import io.reactivex.functions.Function;
import player.ArticleListPlayer;

/**
 * Map step of a radio player's loads; kind 7 turns loaded feed items into the player's articles.
 */
public final class PlayerFunction implements Function<Object, Object> {
    public final ArticleListPlayer player;
    public final int kind;

    public PlayerFunction(ArticleListPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        return player.buildArticles((List<? extends ArticleItem>) value);
    }
}
