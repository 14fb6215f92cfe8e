/*
 * Base for listeners of article list events. Subclasses must implement moving, clearing, member
 * selection and replacement, teardown and item mapping. The other methods default to doing
 * nothing, except addItems, which stores the collection on the member.
 */
package app.article;

import java.util.Collection;

import app.community.Member;
import app.issue.Article;
import app.lists.ListItem;
import model.ArticleAction;

public abstract class ArticleActionsCallback {
    public abstract void onItemMoved(ListItem to, ListItem from);
    public void onArticleChanged(Article article, boolean isParsedSuccess, boolean isArticleViews) {}
    public abstract void onClear();
    public abstract void onMemberSelected(Member member);
    public abstract void replaceMember(Member member, Member newMember);
    public abstract void onDestroy2();
    public void addItems(Member member, Collection collection) { member.setItems(collection); }
    public void onCommentAdded(Article article, ArticleAction comment) {}
    public abstract ListItem mapItem(ListItem listItem);

    public void onRefresh() {}
}
