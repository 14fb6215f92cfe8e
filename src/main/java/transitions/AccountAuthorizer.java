package transitions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.accounts.ActivityHolder;
import app.comments.CommentsDialog;
import app.dispatch2.BaseActivity;
import app.issue.Article;
import app.library.LibraryItem;

/**
 * The app's navigation controller: opens pages (sign-in, store, payment, issues, comments...) in
 * the router of the calling screen, and finds the activity or router that belongs to a context.
 * A page is made by pageFactory from the arguments, which name the page under PAGE.
 */
public class AccountAuthorizer {
    public static final String PAGE = "page";

    public static final AccountAuthorizer INSTANCE = new AccountAuthorizer();
    public static final RouterProvider routerProvider = new RouterProvider();
    public static final ActivityResolver activityResolver = new ActivityResolver();

    public final PageFactory pageFactory = new PageFactory();
    public final CommentsProvider commentsProvider = new CommentsProvider();
    public final Routes routes = new Routes();

    /** Marks that the next start of the main screen comes from a notification's page link. */
    public static class Routes {
        public boolean prepared;

        public void prepare() {
            prepared = true;
        }
    }

    /** The app's start intent, or null when the package has none. */
    public Intent launchIntent() {
        Context context = app.core.ServiceLocator.getInstance().appContext;
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public Intent getMainIntent() {
        return launchIntent();
    }

    /** Makes page fragments from their arguments; a page not registered is not opened. */
    public static class PageFactory {
        public final Map<String, Class<? extends Fragment>> pages = new HashMap<>();

        {
            pages.put("email_sign_up", app.registration.CreateAccountFragment.class);
            pages.put("radio", app.radio.RadioFragment.class);
            pages.put("home", galvevex.home.HomeFragment.class);
            pages.put("authorization", app.account2.AuthorizationFragment.class);
            pages.put("sign_in", app.account2.AuthorizationFragment.class);
            pages.put("store", app.account2.AuthorizationFragment.class);
            pages.put("registration", app.registration.CreateAccountFragment.class);
            pages.put("account", app.observers.AccountSettingsFragment.class);
            pages.put("local_store", hub.HubFragment.class);
            pages.put("DESTINATION_SCREEN_LOCAL_STORE", hub.HubFragment.class);
            pages.put("MyLibraryFragment", mylibrary.LibraryFragment.class);
            pages.put("payment", app.payment.PaymentOptionsFragment.class);
            pages.put("subscription_options", app.payment.PaymentOptionsFragment.class);
            pages.put("bundles", app.payment.PaymentOptionsFragment.class);
            pages.put("purchase", order.IssuePurchaseFragment.class);
            pages.put("search", app.search.SearchFragment.class);
            pages.put("publications", app.search.PublicationsListFragment.class);
            pages.put("issues", app.search.FilterFragment.class);
            pages.put("bookmarks", bookmarks.BookmarksFragment.class);
            pages.put("collections", reading.dispatch.ArticlesGridFragment.class);
            pages.put("collection_picker", ui.collections.CollectionsFragment.class);
            pages.put("channels", app.channels.ChannelsFragment.class);
            pages.put("comments", app.comments.CommentsDialog.class);
            pages.put("article", article.ArticleFragment.class);
            pages.put("articles", articlescreen.ArticleListFragment.class);
            pages.put("web", com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment.class);
            pages.put("more", MoreFragment.class);
            pages.put("gift_campaign", ui.GiftedIssueCampaignFragment.class);
            pages.put("issue", issues.IssueFragment.class);
            pages.put("issue_info", issues.IssueFragment.class);
            pages.put("section", app.feed.SectionFragment.class);
        }

        public Fragment createPage(Bundle args) {
            Class<? extends Fragment> type = pages.get(args.getString(PAGE));
            if (type == null) {
                return null;
            }
            try {
                Fragment page = type.newInstance();
                page.setArguments(args);
                return page;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public Fragment createPage(String name) {
            Bundle args = new Bundle();
            args.putString(PAGE, name);
            return createPage(args);
        }

        public Fragment createRootFragment() {
            return createPage("home");
        }
    }

    /** Makes the comments dialog of an article. */
    public static class CommentsProvider {
        public CommentsDialog createCommentsDialog(Article article, String source, boolean isTextViewMode) {
            CommentsDialog dialog = new CommentsDialog();
            Bundle args = new Bundle();
            args.putString("article_id", article.getId());
            args.putString("source", source);
            args.putBoolean("text_view_mode", isTextViewMode);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public static class RouterProvider {
        public RouterFragment getRouter(Context context) {
            return routerFor(context);
        }
    }

    public static class ActivityResolver {
        public Activity getActivity(Context context) {
            return AccountAuthorizer.getActivity(context);
        }
    }

    public static class Factory {
        public static RouterFragment create(Context context) {
            return routerFor(context);
        }
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static BaseActivity from(Context context) {
        Activity activity = getActivity(context);
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public static BaseActivity activityFor(Context context) {
        return from(context);
    }

    public static Activity getTargetName(Context context) {
        return getActivity(context);
    }

    /** The dialog router of the context's activity, or its main router when it has none. */
    public static RouterFragment routerFor(Context context) {
        BaseActivity activity = from(context);
        if (activity == null) {
            return null;
        }
        RouterFragment router = activity.getDialogRouter();
        return router != null ? router : activity.getRouter();
    }

    /** The router that a click in this context opens pages from. */
    public static RouterFragment findFragment(Context context) {
        return routerFor(context);
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static BaseActivity findMainActivity(Context context) {
        return from(context);
    }

    /** The same lookups, for callers that hold the class's companion. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public RouterFragment findFragment(Context context) {
            return AccountAuthorizer.findFragment(context);
        }

        public RouterFragment findFragmentFor(Context context) {
            return routerFor(context);
        }
    }

    public static RouterFragment fromActivity(Activity activity) {
        return routerFor(activity);
    }

    /** The activity's main router, or null when there is no such activity. */
    public static RouterFragment findRouterFragment(Activity activity) {
        BaseActivity baseActivity = from(activity);
        return baseActivity != null ? baseActivity.getRouter() : null;
    }

    public static RouterFragment authorizationTarget(Context context) {
        return routerFor(context);
    }

    public ActivityHolder getMainActivity(Context context) {
        Activity activity = getActivity(context);
        return activity instanceof ActivityHolder ? (ActivityHolder) activity : null;
    }

    public Bundle getPageOptions(Fragment page) {
        return new Bundle();
    }

    /** Opens the page named in args in the router; with no router or no such page, nothing. */
    public Fragment navigate(RouterFragment router, Bundle args) {
        if (router == null) {
            return null;
        }
        Fragment page = this.pageFactory.createPage(args);
        if (page != null) {
            router.openFragment(page, getPageOptions(page), RouterFragment.OpenMode.DEFAULT);
        }
        return page;
    }

    public Fragment navigate(RouterFragment router, Bundle args, boolean clearHistory) {
        if (clearHistory && router != null) {
            router.clearHistory();
        }
        return navigate(router, args);
    }

    public Fragment open(RouterFragment router, String page, Bundle args, int requestCode) {
        Bundle bundle = args != null ? new Bundle(args) : new Bundle();
        bundle.putString(PAGE, page);
        bundle.putInt("request_code", requestCode);
        // A page opened for a result reports it to the page it was opened from (Main.onDialogResult).
        Fragment caller = requestCode != -1 && router != null ? router.getTopBaseFragment() : null;
        Fragment opened = navigate(router, bundle);
        if (opened != null && caller != null) {
            opened.setTargetFragment(caller, requestCode);
        }
        return opened;
    }

    public void openAuthorization(RouterFragment router, Bundle args, boolean clearHistory) {
        if (clearHistory && router != null) {
            router.clearHistory();
        }
        open(router, "authorization", args, -1);
    }

    public void openEmailSignUp(RouterFragment router, Bundle args, int requestCode) {
        open(router, "email_sign_up", args, requestCode);
    }

    public void registerAccount(RouterFragment router, Bundle args, int requestCode) {
        open(router, "registration", args, requestCode);
    }

    public void authorizeAccount(RouterFragment router, Bundle args, int requestCode) {
        open(router, "authorization", args, requestCode);
    }

    /** Makes the sign-in dialog. */
    public final DialogFactory fragmentFactory = new DialogFactory();

    public static class DialogFactory {
        public androidx.fragment.app.DialogFragment createDialog(Bundle args) {
            app.account2.AuthorizationFragment dialog = new app.account2.AuthorizationFragment();
            dialog.setArguments(args);
            return dialog;
        }
    }

    public void openLocalStore(RouterFragment router) {
        open(router, "local_store", null, -1);
    }

    public void openBookmarks(RouterFragment router) {
        open(router, "bookmarks", null, -1);
    }

    /** A new account has signed in: the authorization dialog closes and the account page opens. */
    public void onAuthorizationCompleted(RouterFragment router, androidx.fragment.app.DialogFragment dialog) {
        dialog.dismiss();
        openAccount(router);
    }

    public app.activation.ActivationSession createActivationSession(Activity activity) {
        return new app.activation.ActivationSession(activity, app.core.ServiceLocator.getInstance().getServiceManager());
    }

    /** The bundle offers for the publications whose cids the args carry under "cids". */
    public void openBundles(RouterFragment router, Bundle args) {
        open(router, "bundles", args, -1);
    }

    public void openSignIn(RouterFragment router, Bundle args) {
        open(router, "sign_in", args, -1);
    }

    public void promptSignIn(Context context) {
        openSignIn(routerFor(context), null);
    }

    public void showLogin(Activity activity) {
        openSignIn(routerFor(activity), null);
    }

    public void showLogin(RouterFragment router) {
        openSignIn(router, null);
    }

    /** Shows a page's own router again, at the top of what it holds. */
    public void showRouter(RouterFragment router, Bundle options) {
        android.view.View view = router.getView();
        if (view != null) {
            view.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void signInForResult(Object account, String serviceName, int requestCode) {
        Bundle args = new Bundle();
        args.putString("service_name", serviceName);
        if (account instanceof Activity) {
            open(routerFor((Activity) account), "sign_in", args, requestCode);
        }
    }

    public void openHome(RouterFragment router, Bundle args) {
        open(router, "home", args, -1);
    }

    public void openAccount(RouterFragment router) {
        open(router, "account", null, -1);
    }

    public void openStore(RouterFragment router, Bundle args, int requestCode) {
        open(router, "store", args, requestCode);
    }

    public void openPurchase(RouterFragment router, Bundle args, int requestCode) {
        open(router, "purchase", args, requestCode);
    }

    public void openPayment(BaseActivity activity, Bundle args) {
        if (activity != null) {
            open(activity.getDialogRouter() != null ? activity.getDialogRouter() : activity.getRouter(), "payment", args, -1);
        }
    }

    public void openSearch(RouterFragment router, Intent intent) {
        open(router, "search", intent.getExtras(), intent.getIntExtra("requestForResult", -1));
    }

    /** The search page for a query, telling where the query came from (such as "history"). */
    public void openSearch(RouterFragment router, String source, String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        args.putString("source", source);
        open(router, "search", args, -1);
    }

    /** The search page for a query, limited to a service (by slug) and a yyyy-MM-dd date when given. */
    public void openSearch(RouterFragment router, String query, String serviceSlug, String date, int requestCode) {
        Bundle args = new Bundle();
        args.putString("query", query);
        args.putString("service_slug", serviceSlug);
        args.putString("date", date);
        open(router, "search", args, requestCode);
    }

    /** The page named by an intent's forceOpenFragment extra, on the dialog router when there is one. */
    public void openForcedFragment(RouterFragment router, RouterFragment dialogRouter, String page, Intent intent) {
        open(dialogRouter != null ? dialogRouter : router, page, intent.getExtras(), -1);
    }

    /** The publications list of a filter; all tells that the filter has no query and no conditions. */
    public void openPublications(RouterFragment router, String filterId, String query, boolean all) {
        Bundle args = new Bundle();
        args.putString("filter_id", filterId);
        args.putString("query", query);
        args.putBoolean("all", all);
        open(router, "publications", args, -1);
    }

    public void openIssueInfo(RouterFragment router, Bundle args, int requestCode) {
        open(router, "issue_info", args, requestCode);
    }

    public void openIssue(RouterFragment router, String cid, Date date) {
        Bundle args = new Bundle();
        args.putString("issue_cid", cid);
        if (date != null) {
            args.putLong("issue_date", date.getTime());
        }
        open(router, "issue", args, -1);
    }

    /** Starts the reader on an issue given by cid, service and yyyyMMdd date. */
    public void openIssue(BaseActivity activity, String cid, String serviceName, String date, int requestCode) {
        if (activity != null) {
            startActivity(activity, buildIssueArgs(null, cid, date, serviceName, false), requestCode);
        }
    }

    public Bundle buildIssueArgs(String title, String cid, String issueDate, String serviceName, boolean fromReader) {
        Bundle args = new Bundle();
        args.putString("issue_title", title);
        args.putString("issue_cid", cid);
        args.putString("issue_date", issueDate);
        args.putString("issue_service_name", serviceName);
        args.putBoolean("issue_from_reader", fromReader);
        return args;
    }

    public Bundle buildIssueBundle(String cid, String title, String issueDate, String language, boolean fromReader) {
        Bundle args = buildIssueArgs(title, cid, issueDate, null, fromReader);
        args.putString("issue_language", language);
        return args;
    }

    public Bundle buildArticleBundle(String articleId, Object payload) {
        Bundle args = new Bundle();
        args.putString("issue_article_id", articleId);
        if (payload instanceof java.io.Serializable) {
            args.putSerializable("article_payload", (java.io.Serializable) payload);
        }
        return args;
    }

    /** Starts the reader activity with the given arguments. */
    public void startActivity(Activity activity, Bundle args, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewspaperView.class);
        intent.putExtras(args);
        // The reader opens a library item by its id: the one of the cid and yyyyMMdd date, as createReaderIntent gives it.
        LibraryItem item = app.core.ServiceLocator.getInstance().getIssueService().findByIssueKeyPrefix(args.getString("issue_cid") + args.getString("issue_date"));
        if (item != null) {
            intent.putExtra("issue_id", item.getIssueId());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public Intent createReaderIntent(LibraryItem item) {
        Intent intent = new Intent();
        intent.setClassName("com.evsanor.pdi.android.hc", NewspaperView.class.getName());
        intent.putExtra("issue_id", item.getIssueId());
        intent.putExtra("issue_service_name", item.getServiceName());
        return intent;
    }

    public void openUrl(android.content.Context context, String url) {
        if (context != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** The list of articles; clearHistory first empties the router's back stack. */
    public void openArticleList(RouterFragment router, boolean clearHistory, boolean fromSearch, Bundle args) {
        Bundle bundle = args != null ? new Bundle(args) : new Bundle();
        bundle.putBoolean("from_search", fromSearch);
        navigate(router, withPage(bundle, "articles"), clearHistory);
    }

    /** A section of the home feed (id, title and type). */
    public void openSection(RouterFragment router, com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection section) {
        Bundle args = new Bundle();
        args.putString("section_id", section.id);
        args.putString("section_title", section.title);
        args.putInt("section_type", section.type);
        open(router, "section", args, -1);
    }

    /** The loader that the article page opened by openArticleOptions pages through. */
    public Object articlesLoader;

    /** An article from a list, with the loader of the list it was opened from. */
    public void openArticleOptions(RouterFragment router, options.ArticleOptions.Origin origin, Article article, Object articlesLoader) {
        this.articlesLoader = articlesLoader;
        Bundle args = buildArticleBundle(article != null ? article.getId() : null, null);
        if (origin != null) {
            args.putString("origin", origin.name());
        }
        open(router, "article", args, -1);
    }

    public void openArticle(RouterFragment router, Article article) {
        open(router, "article", buildArticleBundle(article.getId(), null), -1);
    }

    /** Shares the article's direct link, from the router's activity, through the system's share sheet. */
    public void shareArticle(RouterFragment router, Article article) {
        if (article != null && router != null) {
            app.share.ArticleSharing.bookmarkArticle(router.requireActivity(), app.core.ServiceLocator.getInstance().getServiceManager().getCurrentService(), article);
        }
    }

    /** The details of a book, given in args. */
    public void openBookDetails(RouterFragment router, Bundle args) {
        open(router, "book_details", args, -1);
    }

    /** An issue by cid and date, of the named service when given. */
    public void openIssueFromFragment(RouterFragment router, String cid, String serviceName, Date issueDate) {
        Bundle args = new Bundle();
        args.putString("issue_cid", cid);
        args.putString("issue_service_name", serviceName);
        if (issueDate != null) {
            args.putLong("issue_date", issueDate.getTime());
        }
        open(router, "issue", args, -1);
    }

    /** The reader intent for a library item. */
    public Intent createIntent(LibraryItem item) {
        return createReaderIntent(item);
    }

    private static Bundle withPage(Bundle args, String page) {
        args.putString(PAGE, page);
        return args;
    }
    /** The issues of a newspaper around an issue date, under a title. */
    public void openIssues(RouterFragment router, String cid, Date date, String title) {
        Bundle args = new Bundle();
        args.putString("issue_cid", cid);
        if (date != null) {
            args.putLong("issue_date", date.getTime());
        }
        args.putString("title", title);
        open(router, "issues", args, -1);
    }

    /** The access provider of the feed whose article was opened last; the article page reads through it. */
    public app.feed.AccessProvider articleAccessProvider;

    /** An article of a feed, read with the feed's access provider. */
    public void openArticle(RouterFragment router, Article article, app.feed.AccessProvider accessProvider) {
        this.articleAccessProvider = accessProvider;
        open(router, "article", buildArticleBundle(article.getId(), null), -1);
    }

    /** The page of the home screen's action button. */
    public void openActionPage(RouterFragment router) {
        open(router, "action", null, -1);
    }

    /** The channel picker; args may carry the channel cids under CHANNEL_CIDS. */
    public void showChannels(RouterFragment router, Bundle args) {
        open(router, "channels", args, -1);
    }

    /** The collection picker; the picked collection opens the "collections" page (CollectionSelectionHandler). */
    public void showCollections(RouterFragment router, Bundle args) {
        open(router, "collection_picker", args, -1);
    }

    /** The sign-in page; forResult tells the page that its opener waits for the outcome. */
    public void showAuthorization(RouterFragment router, boolean clearHistory, boolean forResult, Bundle args) {
        Bundle bundle = args != null ? new Bundle(args) : new Bundle();
        bundle.putBoolean("for_result", forResult);
        openAuthorization(router, bundle, clearHistory);
    }

    /** Shows a hub event; a loading event opens no page. */
    public void show(Object event, RouterFragment router) {
        if (event instanceof Bundle) {
            navigate(router, (Bundle) event);
        }
    }

    /** The rest of the menu, behind the home screen's "more". */
    public void show(RouterFragment router) {
        open(router, "more", null, -1);
    }
}
