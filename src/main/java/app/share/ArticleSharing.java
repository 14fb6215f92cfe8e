/*
 * Builds share and bookmark actions for articles, issues and page sets. openFromLink parses a JSON
 * link payload and routes it: page set data without an article goes to bookmarkPageSet, comment
 * data fetches an article direct link, a link field opens the system share sheet through
 * shareContent and records a recent item, and anything else goes to bookmarkIssue. Bookmarking
 * resolves a direct link with fetchDirectLink, which picks its request by which inputs are present
 * and delivers the link on the main thread while a progress indicator is shown. Results reach
 * callback consumers through g_2 observers, which are returned as Disposables.
 */
package app.share;

import app.issue.Article;
import app.issue.SourceType;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import e0.f0_2;

import app.catalog.Newspaper;
import app.catalog.ResponseTransformer;
import app.catalog.ServiceResponseMapper;

import app.library.LibraryItem;

import app.core.ServiceLocator;

import subscriptions.CallbackDispatcher;

import java.util.Locale;
import java.util.Set;

import jn.u_2;

import app.catalog3.PageSetApi;
import app.catalog3.ReportReasons;

import app.pageset.ArticleSource2;

import app.account2.ActionConsumer;

import app.actions.ActionListener;

import rn.g_2;

import io.reactivex.disposables.Disposable;

import progress.Releasable;

import app.dispatch.SwitchCallback;

import app.util.JsonUtils;

import app.parser.ArticleParser;

import app.analytics.Navigator;

import app.errors.ErrorConsumer;

import account.ResultConsumer;

/**
 * Share content.
 */
public final class ArticleSharing {
    /**
     * Short month, day and four-digit year, used in the subject when a source is shared without an
     * article.
     */
    private static final String DATE_FORMAT_PATTERN_FOR_SUBJECT = "MMM d yyyy";

    /**
     * The subject is chosen in this order: the article headline, or an empty string if the article
     * has none; then the source title plus date; then the link itself. The body is the source
     * title and date, a blank line, and then the link.
     */
    public static void shareContent(Activity activity, Article article, SourceType source, String directLink) {
        String subject;
        if (article != null) {
            if (article.getHeadline(true) != null) {
                subject = article.getHeadline(true).text;
            } else {
                subject = "";
            }
        } else if (source != null) {
            subject = String.format("%s %s",
                    source.getTitle(),
                    source.formatDate(DATE_FORMAT_PATTERN_FOR_SUBJECT, Locale.getDefault())
            );
        } else {
            subject = directLink;
        }

        // This runs after the subject is chosen, so an article's subject stays its headline while
        // the body still gets the title and date of the article's own source.
        if (article != null && source == null) {
            source = article.source;
        }

        String text = "";
        if (source != null) {
            // The body date uses the localized date_format_1 resource, unlike the fixed pattern
            // used for the subject.
            text = source.getTitle() + " " + source.formatDate(activity.getString(R.string.date_format_1), Locale.getDefault()) + "\n\n";
        }

        text += directLink;

        // The text, subject, type and chooser title are all set on the builder before a() is
        // called.
        f0_2 intentBuilder = new f0_2(activity);
        intentBuilder.b.putExtra("android.intent.extra.TEXT", (CharSequence) text);
        intentBuilder.b.putExtra("android.intent.extra.SUBJECT", subject);
        intentBuilder.b.setType("text/plain");
        intentBuilder.c = activity.getString(R.string.system_sharing);
        intentBuilder.a();
    }

    /**
     * Chooses the link request in this order: the article; then an explicit page set; then a page
     * set found in the source's library item for the given options; then a post of the issue
     * selection. When none of these applies, it emits an empty string. Every branch is observed on
     * the main thread, with a Releasable showing creating_bookmark and a SwitchCallback attached.
     */
    public static u_2<String> fetchDirectLink(
            final Activity activity, Service currentService,
            final Article article, SourceType source,
            ArticleSource2 page,
            Set<Integer> options) {

        final u_2<String> clinkSingle;
        if (null != article) {

            String requestUrl = String.format("v1/articles/%s/directlink/", article.getId());
            clinkSingle = new RestRequest(currentService, requestUrl).get()
                    .t(ResponseTransformer.EXTRACT_URL);

        } else if (null != page) {

            clinkSingle = PageSetApi.getDirectLink(page.id, currentService)
                    .t(ResponseTransformer.EXTRACT_URL);

        } else if (null != source && null != source.getLibraryItem()) {

            final LibraryItem item = source.getLibraryItem();
            // When pageSetInfo is absent, ps stays null and the issue selection path below is
            // used.
            ArticleSource2 ps = item.pageSetInfo != null ?
                    item.pageSetInfo.findPageSet(options) : null;

            if (null != ps) {

                clinkSingle = PageSetApi.getDirectLink(ps.id, currentService)
                        .t(ResponseTransformer.EXTRACT_URL);

            } else {

                // Posts the selected pages for the issue, maps the response for the service,
                // extracts the URL, and passes the URL through an a_2 bound to the library item.
                clinkSingle = PageSetApi
                        .postIssueSelection(currentService, source.getIssueId(), options)
                        .o(new ServiceResponseMapper(currentService, 3))
                        .t(ResponseTransformer.EXTRACT_URL)
                        .t(new com.appboy.ui.inappmessage.a_2(item, 1));

            }
        } else clinkSingle = u_2.s("");

        return clinkSingle
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .g(new Releasable<>(activity, R.string.creating_bookmark))
                .k(new SwitchCallback(activity, 16));
    }

    /**
     * Reports opened content. An article is reported by its content id. Otherwise the issue is
     * reported by the cid of the newspaper found in the local database under the source's cid, or
     * by the source's own cid when no newspaper is found. If both are null, nothing is reported.
     */
    public static void recordRecentItem(Article article, SourceType source) {
        if (null != article) {
            ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Article, article.getContentId());
        } else if (null != source) {
            //try to find actual NP instance only if article not exist
            Newspaper np = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, source.getCid());
            if (null != np)
                ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Issue, np.getCid());
            else
                ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Issue, source.getCid());
        }
    }

    /**
     * article must be non-null, because its source is read here; fetchDirectLink therefore takes
     * its article branch.
     */
    public static Disposable bookmarkArticle(final Activity activity, Service currentService, final Article article) {

        final u_2<String> clinkSingle = fetchDirectLink(activity, currentService, article, article.source, null, null);

        g_2 observer = new g_2<>(new CallbackDispatcher(article, activity, 2), pn.a_2.e);
        clinkSingle.d(observer);
        return observer;
    }


    /**
     * No page set is passed, so fetchDirectLink uses the article if there is one, and otherwise
     * the source's library item together with the options.
     */
    public static Disposable bookmarkIssue(final Activity activity, Service currentService, final Article article, final SourceType source, Set<Integer> options) {

        final u_2<String> clinkSingle = fetchDirectLink(activity, currentService, article, source, null, options);

        g_2 observer = new g_2<>(new ResultConsumer(activity, article, source, 1), pn.a_2.e);
        clinkSingle.d(observer);
        return observer;
    }

    /**
     * Loads the page set for the source's service and id with a progress Releasable and observes
     * it on the main thread. ActionListener kind 3 handles success and ErrorConsumer.INSTANCE
     * handles failure.
     */
    public static Disposable bookmarkPageSet(Activity activity, ArticleSource2 source) {

        u_2 pageSetSingle = PageSetApi.getPageSet(source.service, source.id)
                .g(new Releasable<>(activity))
                .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        g_2 observer = new g_2<>(new ActionListener(activity, source, 3), ErrorConsumer.INSTANCE);
        pageSetSingle.d(observer);
        return observer;
    }


    /**
     * Handles shared link data. Can contain:
     * Article and issue data => bookmark the issue on the given page.
     * Page set object data => bookmark the page set.
     * Comment data => load the comment link for the article.
     * Sharing link data => open the sharing dialog with the direct link.
     */
    @SuppressLint("CheckResult")
    public static void openFromLink(Activity activity, Service currentService, String linkData) {
        // Whenever the service is null or not authorized, the login screen is shown and nothing
        // else runs.
        if ((!ServiceLocator.getInstance().getAppConfiguration().features.anonymousAccess && currentService == null) || currentService == null || !currentService.isAuthorized()) {
            ServiceLocator.getInstance().getAccounts().showLogin(activity);
            return;
        }
        // Throws if linkData is not valid JSON or is not a JSON object.
        JsonObject linkObject = new JsonParser().parse(linkData).getAsJsonObject();
        // Default page, used when neither the issue object nor the top-level payload gives one.
        int articlePage = 1;
        SourceType source = null;
        Article article = null;
        JsonElement jb_articleData = linkObject.get("article");
        if (jb_articleData != null && !linkObject.get("article").isJsonNull()) {
            // If the article fails to parse, the error is passed to ot.a_2.a and article stays
            // null, so processing continues with the issue data.
            try {
                article = ArticleParser.parse(linkObject.getAsJsonObject("article"));
            } catch (Throwable e) {
                ot.a_2.a(e);
            }
        } else if (linkObject.get("pageSet") != null && !linkObject.get("pageSet").isJsonNull()) {
            try {
                JsonObject ps = linkObject.get("pageSet").getAsJsonObject();
                ArticleSource2 pageSet = new ArticleSource2(
                        ps.get("id").getAsString(),
                        currentService);
                bookmarkPageSet(activity, pageSet);
                return;
            } catch (Exception e) {
                ot.a_2.a(e);
            }
        }
        // issue is either an object, parsed into a SourceType with an optional page under a
        // lowercase or capitalized key, or a string link.
        JsonElement issueElement = linkObject.get("issue");
        if (issueElement != null && !issueElement.isJsonNull()) {
            if (issueElement.isJsonObject()) {
                JsonObject jb_issueData = issueElement.getAsJsonObject();
                source = SourceType.fromJson(jb_issueData);
                if (jb_issueData.has("page")) {
                    articlePage = jb_issueData.get("page").getAsInt();
                } else if (jb_issueData.has("Page")) {
                    articlePage = jb_issueData.get("Page").getAsInt();
                }
            } else if (issueElement.isJsonPrimitive()) {
                String link = issueElement.getAsString();
                // look up the newspaper in the local database
                Newspaper np = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, link.substring(0, 4));
                String p = "";
                if (null != np)
                    p = np.title;
                source = new SourceType(link, p);
            }
        }
        // A top-level numeric page overrides any page from the issue object; for example, issue
        // page 3 with top-level page 7 gives 7.
        if (linkObject.has("page")) {
            if (linkObject.get("page").isJsonPrimitive()) {
                articlePage = linkObject.get("page").getAsInt();
            }
        }
        // A comment object comes before link and bookmark handling. It fetches the direct link for
        // the ids at article.ArticleId and comment.commentKey, hands the result with the whole
        // payload to ActionConsumer kind 3, and returns.
        if (linkObject.has("comment")) {
            if (linkObject.get("comment").isJsonObject()) {
                String articleId = JsonUtils.getByPath(linkObject, "article.ArticleId");
                String commentKey = JsonUtils.getByPath(linkObject, "comment.commentKey");
                ReportReasons.getArticleDirectLink(currentService, articleId, commentKey)
                        .d(new g_2<>(new ActionConsumer(activity, linkObject, 3), pn.a_2.e));
                return;
            }
        }
        // With a link, the content is shared and recorded as a recent item; otherwise the issue is
        // bookmarked with the chosen page wrapped in SelectedPages.
        if (linkObject.has("link")) {
            shareContent(activity, article, source, linkObject.getAsJsonPrimitive("link").getAsString());
            recordRecentItem(article, source);
        } else {
            bookmarkIssue(activity, currentService, article, source, new SelectedPages(articlePage));
        }
    }

    /**
     * Opens the same share sheet as shareContent, but with the caller's text as the body and an
     * empty subject.
     */
    public static void shareText(Activity activity, String text) {
        f0_2 intentBuilder = new f0_2(activity);
        intentBuilder.b.putExtra("android.intent.extra.TEXT", (CharSequence) text);
        intentBuilder.b.putExtra("android.intent.extra.SUBJECT", "");
        intentBuilder.b.setType("text/plain");
        intentBuilder.c = activity.getString(R.string.system_sharing);
        intentBuilder.a();
    }

}
