package app.issue;

import java.util.List;

import app.articles.TextBlock;

/** How an article is laid out in a feed: its page and its text blocks, in order. */
public class ArticleLayout {
    public final IssuePage page;
    public final List<TextBlock> blocks;

    public ArticleLayout(IssuePage page, List<TextBlock> blocks) {
        this.page = page;
        this.blocks = blocks;
    }
}
