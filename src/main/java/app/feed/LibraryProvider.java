/*
 * Supplies the articles of one library issue, either through a Loader or by requesting them from
 * the REST service in a chosen display language. Once initialized has been set to false and locale
 * support is on, fetchData may first switch the item's source language to the one found by
 * findLanguage. It takes the Loader path while initialized is set or no display language is
 * chosen. Otherwise it splits the layout's ids into batches of 40, issues one v1/articles request
 * per batch and combines them through TaskDispatcher. Either path then goes through
 * SwitchCallback.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ArticleListMapper;
import com.evsanor.pressreader.android.core.net.RestRequest;

import banner.ArticleBannerView;
import app.core.ServiceLocator;
import app.dispatch.SwitchCallback;
import app.dispatch.TaskDispatcher;
import app.issue.LoadRequest;
import items.ArticleItem;
import app.library.LibraryItem;
import reading.ViewMode;
import retry.RetryPolicy;
import app.translation.Translations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class LibraryProvider extends AccessProvider {
    /**
     * Returned by hasMore and cleared by reset.
     */
    public boolean dirty;
    public boolean hasLocaleSupport;
    public final LibraryItem libraryItem;
    /**
     * Starts true, which keeps fetchData on the Loader path until something sets it to false.
     */
    public boolean initialized;
    public final LoadRequest layout;
    public ArticleBannerView settings;
    public boolean loaded;
    public boolean translationSaved;
    public String displayLanguage;
    public final app.issue.ArticleLayoutManager layoutManager = new app.issue.ArticleLayoutManager();

    public LibraryProvider(Service service, LibraryItem libraryItem) {
        super(service);
        this.libraryItem = libraryItem;
        LoadRequest layout = libraryItem.layout;
        this.layout = layout;
        this.initialized = true;
        // Read once at construction, so later flag changes do not affect this instance.
        this.hasLocaleSupport = ServiceLocator.getInstance().eventBus.flags.isSupported();
        this.settings = ServiceLocator.getInstance().graph.subscriptionProvider.get();
    }

    public final Translations.LanguageOption getSourceLanguageOption() {
        // Rebuilt from libraryItem.language on each call. The display name comes from a Locale for
        // that code, shown in the default locale.
        return new Translations.LanguageOption(
                libraryItem.language,
                new Locale(libraryItem.language).getDisplayName(),
                null
        );
    }

    public final Translations.LanguageOption getDisplayLanguageOption() {
        // A null or empty displayLanguage means no display language is chosen, and null is
        // returned.
        CharSequence charSequence = displayLanguage;
        if (charSequence == null || charSequence.length() == 0) {
            return null;
        }
        return new Translations.LanguageOption(
                displayLanguage,
                new Locale(displayLanguage).getDisplayName(),
                null
        );
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        jn.u_2 observable;
        if (!initialized && hasLocaleSupport) {
            Translations.LanguageOption sourceLanguageOption = getSourceLanguageOption();
            // Looks up a language for the source code in text view mode. A null reply leaves the
            // item's language as it was.
            Translations.LanguageOption bestLanguage = ServiceLocator.getInstance()
                    .eventBus.flags.findLanguage(
                            sourceLanguageOption.code,
                            ViewMode.TEXT_VIEW);
            if (bestLanguage != null) {
                setSourceLanguage(bestLanguage.code);
            }
        }

        // The Loader path also covers every call made before initialized is cleared, since the
        // constructor sets it.
        if (initialized || displayLanguage == null) {
            observable = jn.u_2.r(
                    new Loader(this, 7));
        } else {
            ArrayList observables = new ArrayList<>();
            // Articles are requested in pages of 40 ids
            for (int i = 0; i < layout.getItems().size(); i += 40) {
                // For each batch, the service is looked up again by the layout source's service
                // name instead of using this provider's service.
                Service service = ServiceLocator.getInstance().getServiceManager().find(
                        layout.getSource().getServiceName());
                // Example: 95 items give batch starts 0, 40 and 80, so three requests are made.
                // The ids in each batch come from getItemIds.
                Collection displayList = layout.getItemIds(i);
                String language = displayLanguage;
                StringBuilder ids = new StringBuilder();
                // Each id is followed by a comma, so ids a and b are sent as "a,b,".
                for (String id : (Collection<String>) displayList) {
                    ids.append(id);
                    ids.append(",");
                }
                RestRequest request = new RestRequest(service, "v1/articles");
                request.addParam("ids", ids.toString());
                request.addParam("articleFields", Integer.toString(1));
                request.addParam("lang", language);
                // Each batch is mapped with ArticleListMapper and wrapped in RetryPolicy with 5
                // and 2000.
                observables.add(request.get()
                        .u(go.a_2.b)
                        .t(ArticleListMapper.INSTANCE)
                        .z(new RetryPolicy(5, 2000)));
            }

            // The per-batch requests are combined through TaskDispatcher with this provider and
            // 12.
            observable = jn.u_2.G(
                    observables,
                    new TaskDispatcher(
                            this,
                            12));
        }

        return observable.q(
                new SwitchCallback(
                        this,
                        10));
    }

    @Override
    public final String getViewType() {
        return "";
    }

    @Override
    public final boolean hasMore() {
        return dirty;
    }

    @Override
    public final jn.o_2<List<ArticleItem>> onDataReady(List<ArticleItem> data) {
        // Does not call the base class's onDataReady.
        return jn.o_2.k(data);
    }

    @Override
    public final void reset() {
        // Only dirty is cleared. The language choices and the layout are kept.
        this.dirty = false;
    }

    /** The issue's articles are read in this language from now on. */
    public final void setSourceLanguage(String language) {
        // Writes straight into the shared LibraryItem, so every holder of that item sees the new
        // language.
        libraryItem.language = language;
    }
}
