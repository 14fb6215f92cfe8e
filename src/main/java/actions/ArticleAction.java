package actions;

/** An action chosen for an article in its popup menu, known by the menu item's id. */
public class ArticleAction {
    public final int id;

    public ArticleAction(int id) {
        this.id = id;
    }
}
