package items;

import java.util.ArrayList;

import app.catalog.Newspaper;

/** A newspaper card of the home feed: the newspaper and the articles shown on it. */
public final class NewspaperItem implements ArticleItem {
    public static final int TYPE = 9;

    public final Newspaper newspaper;
    public final ArrayList articles;

    public NewspaperItem(Newspaper newspaper, ArrayList articles) {
        this.newspaper = newspaper;
        this.articles = articles;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getKey() {
        return "newspaper_" + newspaper.cid;
    }

    @Override
    public long getItemId() {
        return getKey().hashCode();
    }
}
