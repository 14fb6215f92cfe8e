package actions;

/** What the article actions menu offers. */
public class ArticleActionsOptions {
    public boolean pageMode;
    public boolean showOpenArticle = true;
    public boolean showHeader = true;
    public boolean canSave = true;
    public boolean canBookmark = true;
    public boolean textToSpeech = true;
}
