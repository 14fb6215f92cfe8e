package hj;

/** An item of an article list; getType says which kind. */
public abstract class ArticleItem {
    public abstract int getType();
}
