package e0;

import android.graphics.Bitmap;

import java.util.List;

import io.reactivex.functions.Consumer;
import pi.RadioArticle;
import player.ArticleListPlayer;
import player.BasePlayer;

/**
 * Result step of the radio players; kind picks what it does with the value. Kind 3: the articles
 * loaded for an article list player are added at its end. Kind 4: the image of the current
 * article goes to the player's image subject.
 */
public final class PlayerCallback implements Consumer<Object> {
    public final BasePlayer player;
    public final int kind;

    public PlayerCallback(BasePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 3:
                ((ArticleListPlayer) player).articles.addAll((List<RadioArticle>) value);
                return;
            default:
                player.imageSubject.c((Bitmap) value);
        }
    }
}
