package com.appboy.ui.inappmessage;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;

import java.util.List;

import app.account.FontSettingsView;
import app.article.ContextMenuPopup;
import app.issue.FeedTag;
import player.ArticleListPlayer;

/**
 * The app's own shared implementation of several single-method callbacks (not an Appboy class:
 * the build only placed it in this package). target is the captured receiver, kind selects the
 * body. Kinds: 1 the direct link of a library item, 2 the collections of a user profile, 6 the
 * catalog combined with the latest issues, 8 the library page, 10 the next articles of the player,
 * 11 the items of a category, 13 the offline search result, 14 a tag click in the article view,
 * 15 the font size menu entry.
 */
public final class a_2 implements io.reactivex.functions.Function, io.reactivex.functions.BiFunction, TagsPanel.Listener, Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 8: {
                // The zipped value carries the thumbnail urls first and the library items second.
                return ((kotlin.Pair) obj).getSecond();
            }
            case 10: {
                // The loaded items become the player's next articles.
                ArticleListPlayer player = (ArticleListPlayer) this.target;
                return player.buildArticles((List) obj);
            }
            case 11: {
                // A category's feed page: the articles of its items, as the provider shows them.
                com.google.gson.JsonArray items = ((com.google.gson.JsonElement) obj).getAsJsonObject().getAsJsonArray("items");
                return ((app.feed.AccessProvider) this.target).parseItems(items, new java.util.HashMap<>());
            }
            default:
                // Kinds 1, 2 and 13 pass the value on unchanged.
                return obj;
        }
    }

    /** Kind 6: the latest issues are saved, and the catalog items go on to the result handler. */
    @Override
    public final Object apply(Object catalogItems, Object latestIssues) {
        CatalogUpdater updater = (CatalogUpdater) this.target;
        updater.saveItems((List) latestIssues);
        return catalogItems;
    }

    /** Kind 14: a tag opens its section in the feed. */
    public final void onTagClick(FeedTag tag) {
        ((ArticleDetailsView) this.target).listener.openSection(new HomeFeedSection(tag));
    }

    /** Kind 15: the font size entry closes the menu and shows the font size panel. */
    @Override
    public final void run() {
        ContextMenuPopup popup = (ContextMenuPopup) this.target;
        popup.dismiss();
        new android.app.AlertDialog.Builder(popup.context).setView(new FontSettingsView().createView(popup.context, null)).show();
    }
}
