/*
 * Builds the article context menu popup and routes its actions. onMenuRequested picks one of three
 * popups: a plain one for articles without a source, a restricted one whose settings come from a
 * cached file or a contentRestrictions request, or the standard menu. Every path builds through
 * createPopup, which forwards popup callbacks to the host. The caller sets libraryItem and
 * service, which shape issue navigation and the comment popup. Pending requests sit in
 * disposables, which is cleared on each menu request and disposed, with the popup, in dispose().
 */
package app.article;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.actions.ArticleActionListener;
import app.catalog.Newspaper;
import app.catalog3.ResultMapper2;
import app.comments.CommentsDialog;
import config.AppConfiguration;
import app.core.ServiceLocator;
import app.dialogs.CancelListener;
import streams.Digest;
import app.issue.Article;
import app.issue.IssuePage;
import app.issue.SourceType;
import app.library.LibraryItem;
import app.articles.ArticleLink;
import logging.Log2;
import app.model.ConnectivityMonitor;
import transitions.AccountAuthorizer;
import app.popup.ArticlePopup;
import app.popup.ArticlePopupBuilder;
import app.popup.ArticlePopupSettings;
import app.pageset.ArticleSource2;
import app.device.DeviceUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

//this class is used for article context menu
public final class ArticleMenuController {
    /**
     * The issue this menu belongs to. When it is null, startArticleActivity opens a single article
     * instead of an issue, and showPopupMenu does not limit radio by it.
     */
    public LibraryItem libraryItem;
    /**
     * Supplies the issue language tag in startArticleActivity and backs the comment popup. Article
     * menus resolve their own service through getService.
     */
    public Service service;
    public ArticleMenuHost host;

    /**
     * The progress dialog shown while restrictions are fetched. dismissProgress resets it to null.
     */
    public volatile ProgressDialog progressDialog;
    public ArticlePopup popup;
    /**
     * Holds restriction requests. Clearing it in onMenuRequested disposes an older request before
     * a newer one starts.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Context context;

    public ArticleMenuController(Context context) {
        super();

        this.context = context;
    }

    public final ArticlePopup createPopup(final Article article, ArticlePopupSettings settings) {
        if (settings != null) {
            // Save stays on only if it was already on and isMenuEnabled also passes.
            settings.saveEnabled &= isMenuEnabled();
        }
        // Most callbacks forward to the host. Comments are opened here and text selection is
        // ignored. Open-article always uses the article this popup was built for, not a clicked
        // one.
        ArticleActionListener listener = new ArticleActionListener() {
            @Override
            public final void onArticleClick(Article clicked) {
                host.onArticleClick(clicked);
            }

            @Override
            public final void onArticleDetails(Article selected) {
                host.onArticleDetails(selected);
            }

            @Override
            public final void onTagSelected(String tagName, int position) {
                host.onTagSelected(tagName);
            }

            @Override
            public final void onLinkClicked(ArticleLink link) {
                host.onLinkClicked(link);
            }

            @Override
            public final void onCommentsRequested(Article commented) {
                showComments(commented, null, host.getListMode() == ListMode.TextView);
            }

            @Override
            public final void onArticleMenu(Article selected, View view) {
                host.onArticleMenu(selected, view);
            }

            @Override
            public final void onTextSelected(String first, String second) {}

            @Override
            public final void onOpenArticle() {
                startArticleActivity(article);
            }
        };
        // The service comes from the article's library item, not from the controller's own service
        // field.
        ArticlePopupBuilder builder = new ArticlePopupBuilder(AccountAuthorizer.getActivity(context));
        builder.service = getService(article);
        builder.source = article.source;
        builder.settings = settings;
        builder.listMode = host.getListMode();
        builder.listener = listener;
        return popup = builder.build();
    }

    /**
     * Releases the host, disposes pending subscriptions and dismisses the last popup. Under
     * RxJava's CompositeDisposable, anything added after dispose() is disposed at once.
     */
    public final void dispose() {
        host = null;
        disposables.dispose();
        ArticlePopup popup = this.popup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    public final void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Looks up the service by the name on the article's library item. When the article has no
     * source or no library item, the lookup is made with a null name.
     */
    public final Service getService(Article article) {
        String serviceName = null;

        if (article.source != null && article.source.getLibraryItem() != null) {
            serviceName = article.source.getLibraryItem().getServiceName();
        }
        return ServiceLocator.getInstance().getServiceManager().getServiceByName(serviceName);
    }

    /**
     * Saved pages must be enabled in the features config. After that, an active subscription is
     * enough; otherwise the user's commentsEnabled setting decides. Example: savedPagesEnabled
     * true, subscription inactive, commentsEnabled false gives false.
     */
    public final boolean isMenuEnabled() {
        boolean isEnabled = ServiceLocator.getInstance().getAppConfiguration().features.savedPagesEnabled;

        if (!isEnabled) {
            return false;
        }

        isEnabled = ServiceLocator.getInstance().getAppConfiguration().subscription.active;

        if (!isEnabled) {
            isEnabled = ServiceLocator.getInstance().getUserSettings().commentsEnabled.getValue().booleanValue();
        }

        return isEnabled;
    }

    /**
     * With a library item, the bundle is an issue bundle that points at the item's page index when
     * article is null, or at the article's id and language otherwise. Without a library item but
     * with an article, it is an article bundle carrying the host's restore payload, or the article
     * itself when that payload is null. With neither, an empty bundle is sent.
     */
    public final void startArticleActivity(final Article article) {
        Bundle data = new Bundle();
        final LibraryItem libraryItem = this.libraryItem;

        if (libraryItem != null) {
            Activity activity = AccountAuthorizer.getActivity(context);
            if (activity != null) {
                ServiceLocator.getInstance().notificationManager
                        .recordOpened(activity, Newspaper.fromLibraryItem(libraryItem));
            }
            SourceType source = libraryItem.getSource();
            // The issue date is formatted as yyyyMMdd with Locale.US, so the digits stay ASCII in
            // any device locale. This branch reads the service field for the language tag.
            data = getNavigator().buildIssueBundle(source.getSourceId(),
                    source.getSourceName(), new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(source.getSourceDate()), service.getLanguageTag(), false);
            if (article == null) {
                data.putInt("issue_page", libraryItem.pageIndex);
            } else {
                data.putString("issue_article_id", article.getId());
                data.putString("issue_article_language", article.language);
            }

        } else if (article != null) {
            Object restorePayload = host.getRestorePayload();

            if (restorePayload != null) {
                data = getNavigator().buildArticleBundle(article.getId(), restorePayload);
            } else {
                data = getNavigator().buildArticleBundle(article.getId(), article);
            }
        }

        getNavigator().startActivity(AccountAuthorizer.getTargetName(context), data, -1);
    }

    /**
     * A missing source gives an unrestricted popup at once. A restricted library item uses cached
     * restriction settings or, without them, fetches settings while a progress dialog shows.
     * Anything else gets the standard menu from showPopupMenu.
     */
    public final void onMenuRequested(Article article, int x, int y, View sourceView, boolean isDoubleTap) {
        // Drops any earlier restriction request and its progress dialog, so only the newest tap
        // leads to a menu.
        disposables.clear();
        dismissProgress();
        SourceType source = article.source;
        if (source == null) {
            ArticlePopup popup = createPopup(article, ArticlePopupSettings.createSettings(getService(article), article));
            popup.getSettings().restricted = false;
            popup.setAnchorView(sourceView);
            IssuePage page = article.page;
            popup.show(article, null, x, y, page != null ? page.pageNumber : 0);
        } else if (source.getLibraryItem() != null && article.source.getLibraryItem().restricted) {
            // The cache file is named by the issue key inside the restrictions directory.
            // getSettings returns null when the file is absent or unreadable.
            File restrictions = new File(ConnectivityMonitor.getDirectory("restrictions"), article.source.getIssueKey());
            ArticlePopupSettings settings = getSettings(article.source.getLibraryItem(), getService(article), restrictions);
            if (settings != null) {
                // The final false marks the popup as unrestricted, even though the library item is
                // restricted.
                showRestrictedPopup(article, sourceView, x, y, settings, false);
                return;
            }
            // A dialog still on screen from an earlier request is reused rather than stacked.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ServiceLocator.getInstance().getBillingProvider()
                       .buildProgress(context,
                               ServiceLocator.getInstance().appContext.getResources().getString(R.string.dlg_processing), true, null);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.setOnCancelListener(new CancelListener(this, 3));
            }

            final String issueKey = article.source.getIssueKey();
            final LibraryItem restrictedItem = article.source.getLibraryItem();
            final Service restrictedService = getService(article);
            // Asks the server for this one issue's restrictions. The mapped result goes to
            // ShowMenuOnSuccess on the main thread, and errors go to ShowMenuOnError, which also
            // receives isDoubleTap.
            RestRequest request = new RestRequest(restrictedService, "contentRestrictions/issues");
            request.addParameter("issues", issueKey);
            final ResultMapper2 restrictionResultMapper = new ResultMapper2(issueKey, restrictedItem, restrictedService, 0);
            Disposable disposable = request.toSingle()
                    .map(restrictionResultMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShowMenuOnSuccess(this, article, sourceView, x, y), new ShowMenuOnError(this, article, sourceView, x, y, isDoubleTap));
            disposables.add(disposable);
        } else {
            showPopupMenu(article, sourceView, x, y, isDoubleTap);
        }
    }

    /**
     * In the standard menu, collections and restricted are off and text view follows
     * radio.enabled. Save needs isMenuEnabled. Radio needs radio.available, plus support from the
     * controller's library item when one is set.
     */
    public final void showPopupMenu(Article article, View sourceView, int x, int y, boolean isDoubleTap) {
        final AppConfiguration appConfiguration = ServiceLocator.getInstance().getAppConfiguration();
        final ArticlePopup popup = createPopup(article, null);

        popup.getSettings().saveEnabled &= isMenuEnabled();
        popup.getSettings().collectionsEnabled = false;
        popup.getSettings().textViewEnabled = appConfiguration.radio.enabled;
        popup.getSettings().restricted = false;
        popup.getSettings().radioEnabled = (libraryItem == null ||
                libraryItem.isRadioSupported()) && appConfiguration.radio.available;
        // A single tap turns off highlight, note and translate. It also drops radio when the tools
        // block already shows it or the article's library item lacks radio support. A double tap
        // keeps those flags as built.
        if (!isDoubleTap) {
            popup.getSettings().radioEnabled &= !ArticleToolsBlock.isRadioShown(article, popup.getSettings(),
                    appConfiguration);

            // This line reads article.source, so the article must have a source, as it does when
            // onMenuRequested reaches this path.
            if (article.source.getLibraryItem() != null) {
                popup.getSettings().radioEnabled &= article.source.getLibraryItem().isRadioSupported();
            }

            popup.getSettings().highlightEnabled = false;
            popup.getSettings().noteEnabled = false;
            popup.getSettings().translateEnabled = false;
        }

        popup.setAnchorView(sourceView);
        popup.show(article, null, x, y, article.page == null ? 0 : article.page.pageNumber);
    }

    /**
     * Shows a popup for an ArticleSource2 with no article. Settings come from the controller's
     * service, translate is forced on, and the popup appears at 0,0 on page 0.
     */
    public final void showCommentPopup(ArticleSource2 source, View sourceView) {
        final ArticlePopupSettings settings = ArticlePopupSettings.createSettings(service, null);
        ArticlePopupCommentListener listener = new ArticlePopupCommentListener();

        ArticlePopupBuilder builder = new ArticlePopupBuilder(AccountAuthorizer.getActivity(context));
        builder.service = service;
        builder.settings = settings;
        builder.listMode = host.getListMode();
        builder.listener = listener;
        ArticlePopup popup = builder.build();
        this.popup = popup;
        popup.setAnchorView(sourceView);
        popup.getSettings().collectionsEnabled = false;
        popup.getSettings().textViewEnabled = false;
        popup.getSettings().translateEnabled = true;

        popup.show(null, source, 0, 0, 0);
    }

    /**
     * settings must be non-null, because its radioEnabled is read. Radio also needs
     * radio.available from the app configuration.
     */
    public final void showRestrictedPopup(Article article, View sourceView, int x, int y, ArticlePopupSettings settings, boolean restricted) {
        AppConfiguration appConfiguration = ServiceLocator.getInstance().getAppConfiguration();
        ArticlePopup popup = createPopup(article, settings);

        popup.getSettings().collectionsEnabled = false;
        popup.getSettings().textViewEnabled = appConfiguration.radio.enabled;
        popup.getSettings().restricted = restricted;
        popup.getSettings().radioEnabled = settings.radioEnabled && appConfiguration.radio.available;
        popup.setAnchorView(sourceView);
        popup.show(article, null, x, y, article.page == null ? 0 : article.page.pageNumber);
    }

    /**
     * Marks the article viewed, then opens comments. Tablets show them as a dialog on the router's
     * child fragment manager, and phones push them onto the router. Nothing opens when no router
     * is found.
     */
    public final void showComments(Article article, String source, boolean isTextViewMode) {
        ServiceLocator.getInstance().notificationManager
                .notifyArticleViewed(AccountAuthorizer.getActivity(context), article);

        AccountAuthorizer navigator = getNavigator();
        Context context1 = context;
        androidx.fragment.app.u_2 onDismiss = new androidx.fragment.app.u_2(this, 14);

        CommentsDialog commentsFragment = navigator.commentsProvider
                .createCommentsDialog(article, source, isTextViewMode);

        commentsFragment.onDismissListener = onDismiss;

        RouterFragment router = AccountAuthorizer.routerProvider.getRouter(context1);

        if (DeviceUtils.isTablet()) {
            if (router != null) {
                FragmentManager fragmentManager = router.getChildFragmentManager();
                if (fragmentManager != null) {
                    commentsFragment.show(fragmentManager, "CommentsFragment");
                }
            }
        } else {
            if (router != null) {
                RouterFragment.pushDefault(router, commentsFragment, null, null, 6, null);
            }
        }
    }

    // Reads the cached content restrictions of an issue, if there are any.
    private ArticlePopupSettings getSettings(LibraryItem libraryItem, Service service, File restrictions) {
        // Stays null when the file does not exist. An IOException is logged and also gives null,
        // which sends onMenuRequested to the network request.
        ArticlePopupSettings settings = null;

        try {
            if (restrictions.exists()) {
                InputStream in = new FileInputStream(restrictions);
                String content = Digest.readAll(in).toString();
                JsonElement config = new JsonParser().parse(content);
                if (config != null) {
                    JsonObject issueConfig = config.getAsJsonObject();
                    settings = ArticlePopupSettings.fromJson(issueConfig, libraryItem, service);
                }
            }

            return settings;
        } catch (IOException e) {
            Log2.error(e);
            settings = null;
        }

        return settings;
    }

    public final AccountAuthorizer getNavigator() {
        return ServiceLocator.getInstance().getAccounts();
    }

    /**
     * Implemented by the screen that owns the menu. getRestorePayload may return null, and then
     * the article itself goes into the bundle.
     */
    public interface ArticleMenuHost {

        ListMode getListMode();

        void onArticleDetails(Article article);

        void onArticleMenu(Article article, View v);

        void onLinkClicked(ArticleLink link);

        void onTagSelected(String tagName);

        void onArticleClick(Article article);

        Object getRestorePayload();
    }
}
