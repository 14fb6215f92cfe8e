package listitems;

import itemdata.ArticleData;

/** A row of a results list that shows an article. */
public class ArticleItem extends ListItem {
    public ArticleItem(ArticleData data) {
        super(data);
    }
}
