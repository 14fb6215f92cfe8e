/*
 * Shows a full-screen dialog around a WebView that loads a local popups.html page and drives it by
 * posting TextViewAPI JavaScript calls. The inner JsBridge, registered as "jwindow", receives the
 * page's commands and turns them into native actions or further scripts. The usual order is: the
 * page sends "init" and gets device and config parameters, then sends "ready" and gets the issue
 * data and online state. Each show request (context menu, comment input, advanced search, invalid
 * subscription) waits behind a progress dialog until `ready` is set, which happens only at the end
 * of updateOnlineState. Service changes arrive through accept, and release tears the page down
 * before dismissing.
 */
package app.popup;

import app.issue.Article;
import app.issue.SourceType;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.p0_2;
import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.y_2;

import com.appboy.s_2;
import com.google.gson.JsonElement;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.search.SearchView;

import app.articles.ArticleAction;
import app.pageset.ArticleSource2;
import data.JsonFileReader;
import app.catalog.LanguageCodes;
import app.catalog.Newspaper;
import app.catalog3.HomeFeedRequests;
import app.config.ServiceUrls;
import app.core.ServiceLocator;
import app.database.FilterDatabase;
import app.device.DeviceUtils;
import app.dialogs.CancelListener;
import app.dispatch2.DialogListeners;
import app.auth.AuthProvider;
import app.json.ArticleJson;
import app.library.LibraryItem;
import app.links.LinkTask;
import app.listeners.StringListUtils;
import logging.Log2;
import app.misc.ShareFallbackTask;
import app.navigation.Routers;
import app.net.QueryParser;
import app.runnables.PayloadTask;
import app.search.AdvancedSearchQuery;
import app.share.ArticleSharing;
import app.tasks.DialogCallback;
import app.tasks.DialogRunnable;
import app.textview.ActionsConfig;
import app.textview.TextViewPopup;
import app.util.DialogUtils;

import app.model.ChoiceClickListener;
import app.model.Executor;
import app.model.NetworkUtils;
import app.model.Reachability;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopupDialog extends Dialog implements Reachability.Listener, TextViewPopup {
    public static final int DEFAULT_MODE;
    /**
     * Holds the status-provider subscription made in the constructor and any sign-in disposables
     * from externalAuthentication. release clears it through d().
     */
    public final mn.a_2 disposables;
    public final ActionsConfig actionsConfig;
    public final Activity activity;
    public final WebView webView;
    public final FileChooserClient chromeClient;
    /**
     * Volatile because updateOnlineState sets it from an Executor background task, while the show
     * methods read it on the main thread to decide whether to defer.
     */
    public volatile boolean ready;
    /**
     * Makes dismiss send the hide script and notify the listener only once per show. show resets
     * it to false.
     */
    public boolean dismissed;
    /**
     * Starts true and is cleared by the first show. showCommentInput and showContextMenu show the
     * window only while it is still true. showAdvSearch and showInvalidSubscriptionDialog do not
     * check it.
     */
    public boolean showWhenReady;
    public Service service;
    /**
     * Stays null until the page sends externalAuthentication. After that, onActivityResult
     * forwards every activity result to it.
     */
    public JsonFileReader authManager;
    public StringListUtils listener;
    /**
     * The article whose context menu was last opened. Selection menus set it to null.
     */
    public Article contextMenuItem;
    public AdvancedSearchQuery advSearch;
    public SearchView searchView;
    public ProgressDialog progressDialog;
    public final LibraryItem article;

    static {
        DEFAULT_MODE = 0;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public PopupDialog(Activity context, LibraryItem item, Service service) {
        super(context, 16973839);
        this.showWhenReady = true;
        this.disposables = new mn.a_2();
        this.article = item;
        this.service = service;
        this.activity = context;
        // Built once from the constructor's item and service. A later service switch in accept
        // does not rebuild it.
        this.actionsConfig = ActionsConfig.create(item, service);
        this.webView = new WebView(context);
        this.webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.setContentView(this.webView);
        this.webView.setBackgroundColor(16777215);
        WebSettings webViewSettings = this.webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);
        // The page reaches the bridge as the "jwindow" object. Scripts built in call, such as
        // jwindow.share(...) and jwindow.getResults(...), come back through it.
        this.webView.addJavascriptInterface(new JsBridge(), "jwindow");
        this.webView.setWebViewClient(new WebViewClient() {
            public static final int defaultCode;

            static {
                defaultCode = 0;
            }

            @Override
            public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning null lets the WebView load every resource request itself.
                return null;
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A mailto link is handed to an email app through ACTION_SENDTO. The method
                // returns true even when no app handles it (that error is only logged), so the
                // WebView never navigates to the mailto URL.
                if (url.startsWith("mailto:")) {
                    Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.parse(url));
                    try {
                        PopupDialog.this.activity.startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        Log2.error(e);
                    }
                    return true;
                }
                // The "http" prefix also matches https links. They are not opened in place: an
                // alert asks for confirmation, "no" uses the shared negative listener, and "yes"
                // passes the url to ChoiceClickListener. With a null activity the link falls
                // through to default WebView handling.
                if (url.startsWith("http")) {
                    Activity context = PopupDialog.this.activity;
                    if (context != null) {
                        androidx.appcompat.app.b_2.a_2 alert = new androidx.appcompat.app.b_2.a_2(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
                        alert.j(R.string.app_name);
                        String string = PopupDialog.this.activity.getString(R.string.navigate_external_link, new Object[]{url});
                        alert.a.f = string;
                        alert.d(R.string.btn_no, DialogListeners.NEGATIVE);
                        alert.g(R.string.btn_yes, new ChoiceClickListener(this, url, 5));
                        alert.l();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Kept in a field so onActivityResult can deliver the file chooser's result to its pending
        // filePathCallback.
        this.chromeClient = new FileChooserClient(context);
        this.webView.setWebChromeClient(this.chromeClient);
        String absPath = new File(ServiceUrls.files.getWebRoot(), "popups.html").getAbsolutePath();
        String fileLocation = "file://" + (absPath.startsWith("/") ? "" : "/") + absPath + (absPath.endsWith("popups.html") ? "?systemName=Android" : "");
        this.webView.loadUrl(fileLocation);
        // Registers this dialog with the status provider, so later status updates reach accept.
        // The subscription goes into disposables so release can end it.
        this.disposables.b((ServiceLocator.getInstance().getStatusProvider().subscribe(this)));
    }

    @Override
    public final void accept(Object object) throws Exception {
        List<Service> services = (List<Service>) object;
        boolean isServiceInvalid = !ServiceLocator.getInstance().getServiceManager().getServices().contains(this.service);
        if (isServiceInvalid) {
            this.service = null;
        }
        // Captured after the possible reset to null. A removed service that is then replaced by
        // another counts as a change in the finally block.
        final Service lastService = this.service;
        try {
            services = ServiceLocator.getInstance().getStatusProvider().getActiveServices(false);
            isServiceInvalid = !services.contains(this.service);
            if (isServiceInvalid) {
                Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
                if (service != null) {
                    this.service = service;
                } else {
                    List<Service> availableServices = new ArrayList<>(ServiceLocator.getInstance().getServiceManager().getServices());
                    if (availableServices.size() == 1) {
                        this.service = availableServices.get(0);
                    } else if (services.size() > 0) {
                        this.service = services.get(0);
                    }
                }
            }
        } finally {
            // The page is updated only when the choice actually changed to a non-null service. It
            // then gets IsDeviceAccount as "1" or "0", followed by a fresh online state without
            // forcing a token refresh.
            if (lastService != this.service && this.service != null) {
                runJavaScript(String.format("TextViewAPI.Parameters({ IsDeviceAccount:%s})", new Object[]{this.service.isDeviceAccount() ? "1" : "0"}));
                updateOnlineState(false);
            }
        }
    }

    @Override
    public final void showInvalidSubscriptionDialog(final String url) {
        // Until the page is ready, this shows the progress dialog and posts a DialogCallback
        // carrying the same url 250 ms later. Readiness comes only from updateOnlineState, so
        // these delays repeat as long as that has not finished.
        if (!this.ready) {
            this.showProgressDialog();
            final String articleId = url;
            DialogCallback runnable = new DialogCallback(this, articleId, 5);
            DialogUtils.mainHandler().postDelayed(runnable, 250L);
        } else {
            // The window is shown only if hidden and the activity is alive, and the WebView is
            // made invisible at that point.
            if (!this.isShowing() && !this.activity.isFinishing()) {
                this.show();
                this.webView.setVisibility(View.INVISIBLE);
            }
            this.updateOnlineState(false);
            // JSONObject.quote wraps the url in double quotes and escapes it, so it arrives as a
            // single JavaScript string literal.
            this.runJavaScript("TextViewAPI.showInvalidSubscriptionDialog(" + JSONObject.quote(url) + ")");
        }
    }

    @Override
    public final void release() {
        this.disposables.d();

        // Each teardown step has its own try, so a failure detaching the bridge or blanking the
        // page is logged and does not skip the next step or the final dismiss.
        try {
            this.webView.removeJavascriptInterface("jwindow");
        } catch (Throwable t) {
            Log2.error(t);
        }

        try {
            this.webView.loadUrl("about:blank");
        } catch (Throwable t) {
            Log2.error(t);
        }

        this.dismiss();
    }

    @Override
    public final void dismiss() {
        // super.dismiss runs on every call. Only the first call after a show hides the page's
        // dialogs and tells the listener.
        super.dismiss();
        if (!this.dismissed) {
            this.dismissed = true;
            runJavaScript("TextViewAPI.HideAllDialogs()");
            if (this.listener != null) {
                this.listener.onPopupDismissed();
            }
        }
    }

    @Override
    public final void setAnchorView(View element) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void showArticleContextMenu(Article article, ArticleSource2 source, int x, int y, int width) {
        showContextMenu(article, source, false, x, y, width);
    }

    @Override
    public final void showSelectionContextMenu(int x, int y, int yOffset, boolean liked, boolean canLike, boolean canRecommend) {
        // Selection menus send no article or source. Only liked and the coordinates are forwarded,
        // with yOffset passed in the last (width) position. canLike and canRecommend are not used.
        showContextMenu(null, null, liked, x, y, yOffset);
    }

    @Override
    public final void showCommentInput(final Article target, String commentsUrl) {
        if (!this.ready) {
            this.showProgressDialog();
            // While not ready, the request is re-posted with the same target and url after 250 ms,
            // behind the progress dialog.
            s_2 runnable = new s_2(this, target, commentsUrl);
            DialogUtils.mainHandler().postDelayed(runnable, 250L);
        } else {
            if (this.showWhenReady && !this.isShowing() && !this.activity.isFinishing()) {
                this.show();
                this.webView.setVisibility(View.INVISIBLE);
            }

            this.updateOnlineState(false);
            // Sent through runScriptDelayed, so it reaches the page about 500 ms after the online
            // state request above.
            this.runScriptDelayed(String.format("TextViewAPI.ShowCommentInput(%s)", new Object[]{ArticleJson.toJson(target)}));
            ServiceLocator.getInstance().notificationManager.onCommentInputShown(this.activity, target);
        }
    }

    @Override
    public final void showComments(Article target, ArticleAction action) {
        // Comments open the comment input, using the url from the action.
        showCommentInput(target, action.url);
    }

    @Override
    public final void initIssue() {
        sendInitIssue(actionsConfig);
    }

    @Override
    public final void setListener(StringListUtils listener) {
        this.listener = listener;
    }

    @Override
    public final ActionsConfig getActionsConfig() {
        return actionsConfig;
    }

    /**
     * Created lazily, so repeated deferrals reuse one progress dialog instead of stacking several.
     * Canceling it is handled by CancelListener.
     */
    public final void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.activity);
            final ProgressDialog progressDialog = this.progressDialog;
            String loadingText = ServiceLocator.getInstance().appContext.getResources().getString(R.string.dlg_processing);
            progressDialog.setMessage(loadingText);

            this.progressDialog.show();
            this.progressDialog.setOnCancelListener(new CancelListener(this, 2));
        }
    }

    public final void runScriptDelayed(String script) {
        if (!this.activity.isFinishing()) {
            // Adds 500 ms before the regular posting in the runnable. The finishing check happens
            // only at scheduling time.
            DialogUtils.mainHandler().postDelayed(new com.appboy.p_2(this, script, 4), 500L);
        }
    }

    public final void runJavaScript(String script) {
        if (!this.activity.isFinishing()) {
            // Only the called function is logged, its arguments may carry tickets or tokens
            int argumentsStart = script.indexOf('(');
            // For example, "TextViewAPI.SetOnlineState({...ticket...})" is logged as
            // "TextViewAPI.SetOnlineState(...)". A script with no '(' or with '(' at index 0 is
            // logged whole.
            String loggedScript = argumentsStart > 0 ? script.substring(0, argumentsStart) + "(...)" : script;
            String debugMessage = android.support.v4.media.c_2.b("runJavaScript:", loggedScript);
            String tag = PopupDialog.class.getSimpleName();
            Log2.Logger logger = Log2.logger;
            logger.tag(tag);
            logger.debug(debugMessage);
            Handler refreshHandler = DialogUtils.mainHandler();
            // Evaluation is posted to the main handler because callers include the Executor task
            // in updateOnlineState and JsBridge methods, which the WebView runs off the UI thread.
            refreshHandler.post(new DialogRunnable(this, script, 10));
        }
    }

    public final void showContextMenu(Article article, ArticleSource2 source, boolean liked, int x, int y, int rawPID) {
        if (!this.ready) {
            this.showProgressDialog();
            Runnable r1 = new ContextMenuTask(this, article, source, liked, x, y, rawPID);
            DialogUtils.mainHandler().postDelayed(r1, 250L);
        } else {
            if (this.showWhenReady && !this.isShowing() && !this.activity.isFinishing()) {
                this.show();
                this.webView.setVisibility(View.INVISIBLE);
            }

            this.updateOnlineState(false);
            // Converts pixels to density-independent units, truncating. For example, x=301 at
            // density 2.0 gives 150.
            int scaledX = (int) ((float) x * 1.0F / (float) DeviceUtils.density);
            int scaledY = (int) ((float) y * 1.0F / (float) DeviceUtils.density);
            // The literal JavaScript null is sent when there is no article, for example for
            // selection menus.
            String mediaInfo = "null";
            if (article != null) {
                mediaInfo = ArticleJson.toJson(article);
            }

            this.runJavaScript(String.format("TextViewAPI.ShowContextMenu(%s ,{ x:%s, y:%s }, %s)", new Object[]{mediaInfo, scaledX, scaledY, rawPID}));
            if (article != null) {
                // The page's 'listen' item is enabled with 1 or disabled with 0, from
                // article.listenable.
                this.runJavaScript(String.format("TextViewAPI.enableContextMenuItem('listen', %s)", new Object[]{article.listenable ? 1 : 0}));
            }
            this.contextMenuItem = article;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to the auth manager first, once externalAuthentication has created it,
        // before the file chooser and auth-cancel checks.
        if (this.authManager != null) {
            authManager.onActivityResult(requestCode, resultCode, intent);
        }
        // Only request code 1985 reaches the WebView file chooser. On RESULT_OK (-1) with an
        // intent, the chosen URIs are parsed and delivered, and the callback is cleared in finally
        // even if delivery throws. Any other result code delivers null, which ends the chooser so
        // the WebView can open another.
        if (this.chromeClient != null && requestCode == 1985) {
            if (resultCode == -1) {
                if (intent != null) {
                    FileChooserClient fcc = this.chromeClient;
                    if (fcc.filePathCallback != null) {
                        try {
                            fcc.filePathCallback.onReceiveValue(
                                    WebChromeClient.FileChooserParams.parseResult(
                                            resultCode,
                                            intent
                                    )
                            );
                        } catch (Exception e) {
                            Log2.error(e);
                        } finally {
                            fcc.filePathCallback = null;
                        }
                    }
                }
            } else {
                FileChooserClient fcc = this.chromeClient;
                if (fcc.filePathCallback != null) {
                    fcc.filePathCallback.onReceiveValue(null);
                    fcc.filePathCallback = null;
                }
            }
        }

        // When request 2008 ends with RESULT_CANCELED (0), the page is told authentication was
        // cancelled.
        if (requestCode == 2008 && resultCode == 0) {
            runJavaScript("TextViewAPI.authCancelled()");
        }
    }

    public final void showAdvSearch(String queryParams) {
        if (!this.ready) {
            this.showProgressDialog();
            Runnable r = new PayloadTask(this, queryParams, 7);
            DialogUtils.mainHandler().postDelayed(r, 250L);
        } else {
            if (!this.isShowing() && !this.activity.isFinishing()) {
                this.show();
                this.webView.setVisibility(View.INVISIBLE);
            }
            this.updateOnlineState(false);
            // The parsed query is kept in advSearch, and its toString becomes the script argument.
            this.advSearch = new AdvancedSearchQuery(queryParams);
            this.runScriptDelayed(String.format("TextViewAPI.ShowAdvSearchDialog(%s)", new Object[]{advSearch.toString()}));
        }
    }

    /**
     * Builds the InitIssue payload from the item. putOpt leaves out keys whose value is null, and
     * language and smartVersion are added only when a smart layout exists. The radio flag is sent
     * as 1 or 0. A JSONException skips InitIssue but the actions config script is still sent.
     * Without an item, only an empty ActionsConfig goes out.
     */
    public final void sendInitIssue(ActionsConfig actionsConfig) {
        if (this.article != null) {
            try {
                JSONObject data = new JSONObject();
                data.putOpt("id", article.getIssueId());
                data.putOpt("mid", article.getMid());
                data.putOpt("isRadioAvailable", article.isRadioSupported() ? 1 : 0);
                if (article.smartLayout != null) {
                    data.putOpt("language", article.getSmartLayout().language);
                    data.putOpt("smartVersion", article.getSmartLayout().getSmartVersion());
                }
                data.putOpt("title", this.article.getTitle());
                String jsonData = data.toString();
                String format = String.format("TextViewAPI.InitIssue(%s)", new Object[]{jsonData});
                this.runJavaScript(format);
            } catch (JSONException e) {
                Log2.error(e);
            }

            // The ActionsConfig's toString is expected to be a complete script, since it is run
            // as-is.
            this.runJavaScript(actionsConfig.toString());
        } else {
            this.runJavaScript("TextViewAPI.ActionsConfig({})");
        }
    }

    @Override
    public final void show() {
        // Once shown, showWhenReady stays false. Resetting dismissed lets the next dismiss notify
        // again.
        super.show();
        this.showWhenReady = false;
        this.dismissed = false;
    }

    /**
     * Pushes the page's online state and marks the page ready. When connected and not in offline
     * mode, the auth ticket and preloaded feed are fetched on the default executor. A non-empty
     * ticket sends "online" with localserver, ticket and optional preload. An empty ticket or any
     * exception sends "offline". Otherwise "offline" is sent and ready is set right away.
     */
    public final void updateOnlineState(final boolean forceUpdateToken) {
        if (NetworkUtils.isConnected() && !ServiceLocator.getInstance().getAppConfiguration().settings.offlineMode) {
            Executor.DEFAULT.execute(new Executor.Task() {
                @Override
                public final void run() {
                    // Skip when the activity is finishing
                    if (PopupDialog.this.activity.isFinishing()) {
                        return;
                    }

                    // Get auth ticket
                    try {
                        String ticket = AuthService.getAuthTicket(forceUpdateToken, PopupDialog.this.service);
                        // forceUpdateToken is passed to both lookups. The page's
                        // "updateOnlineState" command sets it to true, and the other callers pass
                        // false.
                        JsonElement preload = HomeFeedRequests.getPreloadedFeed(forceUpdateToken, PopupDialog.this.service);
                        if (!TextUtils.isEmpty(ticket)) {
                            JSONObject data = new JSONObject();

                            try {
                                data.putOpt("state", "online");
                                data.putOpt("localserver", PopupDialog.this.service.localServer);
                                data.putOpt("ticket", ticket);
                                if (preload != null) {
                                    data.putOpt("preload", preload);
                                }

                                String javaScriptResult = String.format("TextViewAPI.SetOnlineState(%s)", new Object[]{data.toString()});
                                PopupDialog.this.runJavaScript(javaScriptResult);
                            } catch (JSONException e) {
                                Log2.error(e);
                            }
                        } else {
                            PopupDialog.this.runJavaScript("TextViewAPI.SetOnlineState({ state:'offline'})");
                        }
                    } catch (Throwable t) {
                        Log2.error(t);
                        PopupDialog.this.runJavaScript("TextViewAPI.SetOnlineState({ state:'offline'})");
                    } finally {
                        // Set in finally, so deferred show requests go ahead whether the page
                        // ended up online or offline.
                        PopupDialog.this.ready = true;
                    }
                }
            });
        } else {
            this.runJavaScript("TextViewAPI.SetOnlineState({state:'offline'})");
            this.ready = true;
        }
    }

    /**
     * Its methods are called by page scripts on a WebView background thread. Most UI work is
     * therefore posted to the main handler.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void getResults(String command, String callbackId) {
            // Posted only when a listener is set, carrying the command and callbackId. startSearch
            // and showUserProfileView reach this method through scripts built in call.
            if (PopupDialog.this.listener != null) {
                DialogUtils.mainHandler().post(new s_2(this, command, callbackId, 4));
            }
        }

        @JavascriptInterface
        public void share(String command, String data) {
            try {
                // The command argument is not used. The data from TextViewAPI.getWaitingData is
                // passed to ArticleSharing, and any error is only logged.
                ArticleSharing.openFromLink(PopupDialog.this.activity, PopupDialog.this.service, data);
            } catch (Throwable t) {
                Log2.error(t);
            }

        }

        @JavascriptInterface
        public void call(String command) {
            // The full command is logged, unlike runJavaScript, which trims arguments.
            String logMessage = android.support.v4.media.c_2.b("requestFromHtmlView ", command);
            String tag = PopupDialog.class.getSimpleName();
            Log2.Logger logger = Log2.logger;
            logger.tag(tag);
            logger.debug(logMessage);
            String url;
            // An absolute http(s) command is treated as a link and posted to LinkTask without
            // parsing.
            if (command.startsWith("http://") || command.startsWith("https://")) {
                url = command;
                DialogUtils.mainHandler().post(new LinkTask(this, url, 8));
                return;
            }

            // Parses the command into a parameter map. "cmd" is removed to pick the branch, and
            // the remaining entries are that command's arguments.
            Map<String, String> params = QueryParser.parse(command);
            String cmd = params.remove("cmd");

            // Names up to "bookmarked" are matched ignoring case. From "signIn" on, they are
            // matched exactly.
            if (cmd.equalsIgnoreCase("modalSet")) {
                DialogUtils.mainHandler().post(new BridgeRunnable(this, 0));
            } else if (cmd.equalsIgnoreCase("modalReset")) {
                if (!PopupDialog.this.activity.isFinishing()) {
                    // Posted only while the activity is alive.
                    DialogUtils.mainHandler().post(new androidx.activity.c_2(PopupDialog.this, 15));
                }
            } else if (cmd.equalsIgnoreCase("init")) {
                // The page gets the device type "Tablet" when screenSizeClass is above 3, else
                // "Phone". debug is always 0. uiLanguage is the normalized language, a hyphen and
                // the lowercased country, for example language "en" with country "CA" gives an
                // ending of "-ca".
                String initData = String.format(
                        "{systemName:'%s', deviceModel:'%s', deviceType:'%s', deviceName:'%s', osVer:'%s', manufacturer:'%s', debug:'%s', applycss:'%s', uiLanguage:'%s' }",
                        new Object[]{"Android", Build.MODEL, DeviceUtils.screenSizeClass > 3 ? "Tablet" : "Phone", Build.DISPLAY, Build.VERSION.RELEASE, Build.MANUFACTURER, 0, ServiceLocator.getInstance().appContext.getString(R.string.smart_flow_custom_css), LanguageCodes.normalize(Locale.getDefault().getLanguage()) + "-" + Locale.getDefault().getCountry().toLowerCase()});
                PopupDialog.this.runJavaScript(String.format("TextViewAPI.Init(%s)", new Object[]{initData}));
                PopupDialog.this.runJavaScript(String.format("TextViewAPI.SetUrlsProvider({serviceUrl:'%s'})", new Object[]{ServiceUrls.endpoints.getServiceUrl(PopupDialog.this.service)}));
                // IsDeviceAccount is "0" only for a non-null service that is not a device account.
                // SFisDisabled is "0" only when smart flow is enabled in the reader config and the
                // item exists and is neither disabled nor restricted for it. enableOpinions and
                // allowDeviceAccountSharing are always "0".
                PopupDialog.this.runJavaScript(String.format("TextViewAPI.Parameters({ IsDeviceAccount:%s, noEventStream:1, SFisDisabled:%s, enableOpinions:%s, allowDeviceAccountSharing: %s})", new Object[]{PopupDialog.this.service != null && !PopupDialog.this.service.isDeviceAccount() ? "0" : "1", ServiceLocator.getInstance().getReaderConfig().isSmartFlowEnabled() && PopupDialog.this.article != null && !PopupDialog.this.article.isSmartFlowDisabled() && !PopupDialog.this.article.smartFlowRestricted ? "0" : "1", "0", "0"}));
                PopupDialog.this.runJavaScript("TextViewAPI.contextMenuOverride('share')");
                PopupDialog.this.runJavaScript("TextViewAPI.ActionsConfig({config: {native: {sharing: {email: true, facebook:true, twitter:true}}}})");
                // Sends one registerExternalAuthentication call per media-profile provider id, so
                // the page can later send externalAuthentication for one of them.
                Iterator<AuthProvider> providers = ServiceLocator.getInstance().getMediaProfiles().providers.values().iterator();

                while (providers.hasNext()) {
                    AuthProvider provider = providers.next();
                    PopupDialog.this.runJavaScript(String.format("TextViewAPI.registerExternalAuthentication('%s')", new Object[]{provider.id}));
                }
            } else if (cmd.equalsIgnoreCase("ready")) {
                // The second step of the page handshake. It sends issue data when there is an
                // item, then the online state, whose completion sets ready and releases deferred
                // requests.
                if (PopupDialog.this.article != null) {
                    PopupDialog.this.sendInitIssue(PopupDialog.this.actionsConfig);
                }

                PopupDialog.this.updateOnlineState(false);
            } else if (cmd.equalsIgnoreCase("updateOnlineState")) {
                PopupDialog.this.updateOnlineState(true);
            } else if (cmd.equalsIgnoreCase("share") || cmd.startsWith("share.")) {
                if (params.containsKey("tokens")) {
                    PopupDialog.this.runJavaScript(y_2.c(android.support.v4.media.b_2.h("jwindow.share('").append(cmd.replace("share.", "")).append("',TextViewAPI.getWaitingData('"), params.get("tokens"), "'))"));
                } else {
                    DialogUtils.mainHandler().post(new ShareFallbackTask(this, 9));
                }
            } else if (cmd.equalsIgnoreCase("listen")) {
                if (PopupDialog.this.listener != null) {
                    DialogUtils.mainHandler().post(new BridgeCommand(this, 1));
                }
            } else if (cmd.equalsIgnoreCase("print")) {
                // The print command is accepted and does nothing.
                ;
            } else if (cmd.equalsIgnoreCase("textview")) {
                if (PopupDialog.this.listener != null) {
                    DialogUtils.mainHandler().post(new androidx.activity.g_2(this, 12));
                }
            } else if (cmd.equalsIgnoreCase("pageview")) {
                String articleId = null;
                String issueId = null;
                String pageNumber = null;
                String listIndex = null;
                // Ids are read only when artid or issueid is present. Otherwise all four stay null
                // and the command goes to the listener branch.
                if (params.containsKey("artid") || params.containsKey("issueid")) {
                    articleId = params.get("artid");
                    issueId = params.get("issueid");
                    pageNumber = params.get("page");
                    listIndex = params.get("listIndex");
                }

                // A different issue from the current item is opened natively. The first four
                // characters of issueid are the newspaper id. A list index is reported only if
                // that newspaper is found in the database. A matching issue opens a reader intent
                // carrying the article id and page number.
                if (!TextUtils.isEmpty(issueId) && (PopupDialog.this.article == null || !PopupDialog.this.article.getIssueId().equals(issueId))) {
                    String newspaperId = issueId.substring(0, 4);
                    FilterDatabase databaseFactory = ServiceLocator.getInstance().getDatabaseFactory();
                    Newspaper newspaper = databaseFactory.getNewspaper(null, newspaperId);
                    if (!TextUtils.isEmpty(listIndex) && newspaper != null) {
                        ServiceLocator.getInstance().notificationManager.onListItemOpened(Integer.parseInt(listIndex), newspaper.getName());
                    }

                    final LibraryItem item = ServiceLocator.getInstance().getIssueService().findIssue(newspaperId, SourceType.parseIssueDate(issueId));
                    if (item != null) {
                        Intent intent = ServiceLocator.getInstance().getAccounts().createReaderIntent(item);
                        intent.putExtra("article_id", articleId);
                        intent.putExtra("page_number", pageNumber);
                        PopupDialog.this.activity.startActivity(intent);
                    } else {
                        String date = null;
                        // The date is only derived for ids longer than the four-character
                        // newspaper part. It is formatted as yyyy-MM-dd in Locale.US and may
                        // remain null, and the posted task gets the newspaper id and that date.
                        if (issueId.length() > 4) {
                            Date parsedDate = SourceType.parseIssueDate(issueId);
                            if (parsedDate != null) {
                                date = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).format(parsedDate);
                            }
                        }

                        DialogUtils.mainHandler().post(new com.appboy.q(this, newspaperId, date, 3));
                    }
                } else if (PopupDialog.this.listener != null) {
                    DialogUtils.mainHandler().post(new u0_2(this, 11));
                }
            } else if (cmd.equalsIgnoreCase("showCatalog")) {
                DialogUtils.mainHandler().post(new BridgeRunnable(this, 1));
            } else if (cmd.equalsIgnoreCase("startSearch")) {
                // Round trip: the page is asked to pass the data for these tokens back through
                // jwindow.getResults('startSearch', ...), and getResults forwards it to the
                // listener.
                PopupDialog.this.runJavaScript(y_2.c(android.support.v4.media.b_2.h("jwindow.getResults('startSearch', TextViewAPI.getWaitingData('"), params.get("tokens"), "'))"));
            } else if (cmd.equalsIgnoreCase("bookmarked")) {
                if (params.containsKey("artid")) {
                    // Posted only with an artid, and the whole parameter map travels with the
                    // task.
                    DialogUtils.mainHandler().post(new androidx.lifecycle.j_2(this, params, 9));
                }
            } else if (!cmd.equals("signIn")) {
                if (cmd.equals("showUserProfileView")) {
                    PopupDialog.this.runJavaScript(y_2.c(android.support.v4.media.b_2.h("jwindow.getResults('showUserProfileView', TextViewAPI.getWaitingData('"), params.get("tokens"), "'))"));
                } else if (cmd.equals("hotzonestatuschanged")) {
                    // Notifies the article service only when the page's status differs from the
                    // current hot zone status.
                    if (ServiceLocator.getInstance().getArticleService().hotZoneState.status != Integer.parseInt(params.get("status"))) {
                        ServiceLocator.getInstance().getArticleService().onHotZoneStatusChanged();
                    }
                } else if (cmd.equals("articleCommentsCountUpdate")) {
                    if (PopupDialog.this.listener != null) {
                        DialogUtils.mainHandler().post(new PayloadTask(this, params, 8));
                    }
                } else if (cmd.equals("externalAuthentication")) {
                    String providerId = params.get("provider");
                    // Stored so onActivityResult forwards later activity results to it during the
                    // provider's sign-in flow.
                    PopupDialog.this.authManager = ServiceLocator.getInstance().getMediaProfiles();
                    AuthProvider authProvider = PopupDialog.this.authManager.getProvider(providerId);
                    AuthProvider.AuthListener callback;
                    io.reactivex.disposables.Disposable tokenRequestDisposable;
                    // Only the signIn flag differs between the branches: true for authtype
                    // "signup", false otherwise. Both callbacks send the received token to
                    // processExternalAuth, or call it with no argument on error. A returned
                    // disposable is kept so release can end the request.
                    if ("signup".equals(params.get("authtype"))) {
                        callback = new AuthProvider.AuthListener() {
                            @Override
                            public final void onError(String message) {
                                PopupDialog.this.runJavaScript("TextViewAPI.processExternalAuth()");
                            }

                            @Override
                            public final void onAuthKeyReceived(String token, boolean allowAutoSuggest) {
                                String javaScriptResult = android.support.v4.media.c_2.c("TextViewAPI.processExternalAuth('", token, "')");
                                PopupDialog.this.runJavaScript(javaScriptResult);
                            }
                        };
                        tokenRequestDisposable = authProvider.signIn(PopupDialog.this.activity, PopupDialog.this.service, true, null, callback);
                        if (tokenRequestDisposable != null) {
                            PopupDialog.this.disposables.b(tokenRequestDisposable);
                        }
                    } else {
                        callback = new AuthProvider.AuthListener() {
                            @Override
                            public final void onError(String message) {
                                PopupDialog.this.runJavaScript("TextViewAPI.processExternalAuth()");
                            }

                            @Override
                            public final void onAuthKeyReceived(String token, boolean allowAutoSuggest) {
                                String javaScriptResult = android.support.v4.media.c_2.c("TextViewAPI.processExternalAuth('", token, "')");
                                PopupDialog.this.runJavaScript(javaScriptResult);
                            }
                        };
                        tokenRequestDisposable = authProvider.signIn(PopupDialog.this.activity, PopupDialog.this.service, false, null, callback);
                        if (tokenRequestDisposable != null) {
                            PopupDialog.this.disposables.b(tokenRequestDisposable);
                        }
                    }
                } else if (cmd.equals("showAccount")) {
                    DialogUtils.mainHandler().post(new p0_2(this, 11));
                } else if (cmd.equals("openUrlInExternalBrowser")) {
                    try {
                        // The url opens through ACTION_VIEW. When no app can handle it, the error
                        // is only logged.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(params.get("url")));
                        PopupDialog.this.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log2.error(e);
                    }
                } else if (cmd.equals("pagesetupdated")) {
                    // Called directly on the bridge thread rather than posted to the main handler,
                    // unlike the other listener notifications.
                    PopupDialog.this.listener.onPageSetUpdated();
                } else if (cmd.equals("documentview")) {
                    if (params.containsKey("documentId")) {
                        String documentId = params.get("documentId");
                        String listIndex = params.get("listIndex");
                        // Posted only for a non-empty documentId. listIndex is passed along even
                        // when absent (null).
                        if (!TextUtils.isEmpty(documentId)) {
                            String finalDocumentId = documentId;
                            String finalListIndex = listIndex;
                            DialogUtils.mainHandler().post(new com.appboy.ui.c_2(this, finalDocumentId, finalListIndex, 2));
                        }
                    }
                }

            } else {
                // Reached only by the exact command "signIn".
                DialogUtils.mainHandler().post(new BridgeCommand(this, 0));
            }
        }

        /**
         * Finds the router fragment for the dialog's context through Routers.find.
         */
        public final RouterFragment getRouterFragment() {
            return Routers.find(PopupDialog.this.getContext());
        }

        /** The dialog this bridge serves. */
        public final PopupDialog getDialog() {
            return PopupDialog.this;
        }
    }
}
