package qe;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.util.concurrent.Callable;

import app.core.ServiceLocator;
import pi.RadioArticle;
import player.BasePlayer;

/**
 * Loads the image of the article the radio plays (kind 2), for the player's image subject. Fails
 * when the article has no image.
 */
public final class ArticleImageCallable implements Callable<Bitmap> {
    public final BasePlayer player;
    public final RadioArticle article;
    public final int kind;

    public ArticleImageCallable(BasePlayer player, RadioArticle article, int kind) {
        this.player = player;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public Bitmap call() throws Exception {
        String url = article.article.imageUrl;
        if (url == null) {
            throw new IllegalStateException("The article has no image");
        }
        return Glide.with(ServiceLocator.getInstance().appContext).asBitmap().load(url).submit().get();
    }
}
