package app.popup;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.issue.Article;
import app.library.LibraryItem;

/** Which actions an article popup offers. */
public final class ArticlePopupSettings {
    public final Service service;
    public boolean saveEnabled = true;
    public boolean restricted;
    public boolean collectionsEnabled = true;
    public boolean textViewEnabled = true;
    public boolean radioEnabled = true;
    public boolean highlightEnabled = true;
    public boolean noteEnabled = true;
    public boolean translateEnabled = true;
    public boolean shareEnabled = true;

    public ArticlePopupSettings(Service service) {
        this.service = service;
    }

    /** Everything on; translation needs the article's language (a comment popup has no article). */
    public static ArticlePopupSettings createSettings(Service service, Article article) {
        ArticlePopupSettings settings = new ArticlePopupSettings(service);
        settings.translateEnabled = article == null || article.language != null;
        return settings;
    }

    /**
     * The settings an issue's cached content restrictions allow: each action the publisher
     * restricts (its flag false in the JSON) is off, and the popup is marked restricted.
     */
    public static ArticlePopupSettings fromJson(JsonObject restrictions, LibraryItem item, Service service) {
        ArticlePopupSettings settings = new ArticlePopupSettings(service);
        settings.restricted = true;
        settings.saveEnabled = allowed(restrictions, "save");
        settings.shareEnabled = allowed(restrictions, "share");
        settings.radioEnabled = allowed(restrictions, "listen") && (item == null || item.isRadioSupported());
        settings.translateEnabled = allowed(restrictions, "translate");
        settings.textViewEnabled = allowed(restrictions, "textView");
        return settings;
    }

    private static boolean allowed(JsonObject restrictions, String name) {
        JsonElement value = restrictions.get(name);
        return value == null || value.isJsonNull() || value.getAsBoolean();
    }
}
