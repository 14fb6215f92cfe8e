package com.evsanor.pressreader.android;

import actions.ArticleActionsMenu;
import actions.ArticleActionsMenuBuilder;
import actions.ArticleActionsOptions;

import app.analytics.AnalyticsService;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.t0_2;
import androidx.appcompat.widget.z_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import appevents.ReaderEvent;

import articles.ArticleFragment;

import bookmarks.Bookmark;
import bookmarks.BookmarkGroup;

import bus.EventBus;

import app.catalog.Newspaper;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.PageViewCounter;
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.DoublePageNewspaperView;
import com.evsanor.pressreader.android.newspaperview.NewspaperRenderView;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationInDrawerPanel;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.newspaperview.PageBox;
import com.evsanor.pressreader.android.newspaperview.PageViewToolbar;
import com.evsanor.pressreader.android.newspaperview.SinglePageNewspaperView;
import com.evsanor.pressreader.android.pageslider.PageSliderCompact;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.view.CalendarView;
import com.evsanor.pressreader.android.view.VideoView;
import com.evsanor.pressreader.android.view.VideoWebView;
import com.evsanor.pressreader.android.view.WebViewerLayout;

import config.AppConfiguration;
import config.UserSettings;

import device.DeviceUtils;

import dialogs.ReaderDialogs;

import download.DownloadRetry;

import drawer.DrawerPanelWrapper;

import ep.odyssey.PdfDocument;

import feed.IssueFeedSource;

import filter.FeedFilter;

import app.database.FilterDatabase;

import app.article.ArticleActionsCallback;
import app.article.ListMode;

import flowlisteners.FlowListener;

import flowstate.FlowRouterState;

import fragments.BaseFragment;

import injection.AppComponent;
import injection.AppComponentImpl;
import app.core.ServiceLocator;

import insets.SystemBarInsets;

import app.catalog2.LatestIssuesRepository;

import itemstate.ItemStateListener;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jn.i_2;

import keys.KeyCodes;

import library.FolderLibraryItem;
import app.library.MyLibraryCatalog;
import app.library.MyLibraryItem;

import libraryitems.IssueOpener;
import libraryitems.ItemStateObserver;
import libraryitems.MyLibraryGroupItem;
import libraryitems.OpenIssueRequest;

import menu.MenuAction;
import menu.MenuAdapter;

import menulisteners.ArticleActionsListener;

import model.ActionLink;
import app.issue.Article;
import app.articles.ArticleLink;
import model.CoverPage;
import app.issue.ExpungeRect;
import app.issue.IssueData;
import model.Link;
import model.MediaLink;
import model.Page;
import model.PageLink;

import transitions.AccountAuthorizer;
import transitions.MainActivity;

import pdf.PdfDocumentController;

import app.dispatch2.ErrorConsumer;
import reader.DrawerSlideListener;
import reader.NewspaperTooltip;
import reader.PageOrientationListener;
import reader.RichMediaIssueInfo;

import readerevents.IssueEvent;
import readerevents.PanelActionEvent;
import readerevents.PlaybackEvents;

import readingmap.ReadingMap;
import readingmap.ReadingSource;

import reporting.ErrorReporter;

import holder.Connectivity;
import services.DownloadEvents;
import app.model.Reachability;
import app.model.ServiceLookup;
import services.ValueHolder;

import textview.IssueTextFragment;
import textview.TextViewFragment;

import tn.p_2;
import tn.x_2;

import tooltip.Tooltip;

import tracking.ReadingTracker;

import ui.ActionsPopup;
import app.feed.cards.NavTarget;
import app.feed.cards.ViewUtils;

public class NewspaperView extends ErrorConsumer implements MainActivity {

    /**
     * Carries an article id across recreate(): onActivityResult stores it just before recreating,
     * and the next onCreate moves it into openedArticleId and sets it back to null, so only the
     * first new instance sees it.
     */
    public static String pendingArticleId;
    public final String logTag = getClass().getSimpleName();

    /**
     * Both filled at the start of onCreate from the AppComponentImpl providers, so any use before
     * onCreate sees null.
     */
    public AppConfiguration appConfiguration;
    public ReaderDialogs readerDialogs;
    /**
     * The issue being read, resolved once in onCreate; it stays null when resolution fails, and
     * onResume then closes the screen through onIssueMissing.
     */
    public MyLibraryItem item;
    /**
     * Starts as the item title and is replaced by the my_library_text extra when that is present;
     * TitleRestoreCallback puts it back on the toolbars after the article menu closes.
     */
    public String screenTitle;
    public RectF selectionRect;
    public View progressView;
    /**
     * The render view currently configured; setupRenderView reassigns it from the ViewSwitcher
     * after every switch, so a reference kept from before a switch points at the hidden view.
     */
    public BaseRenderView renderView;
    public ViewGroup windowLayout;
    public ViewGroup contentLayout;
    /**
     * setupRenderView reads its first two children as NewspaperRenderView wrappers, and showNext
     * flips between the single-page and the double-page view.
     */
    public ViewSwitcher viewSwitcher;
    /**
     * Created in onCreate only when PdfDocument.isPDFSupported() is true, so it may be null;
     * onPageChanged and autoHideRunnable treat a null result from getPage(pageNumber, false) as a
     * page that is not ready and keep the toolbars up. onDestroy closes it and sets it to null.
     */
    public PdfDocumentController pdfController;
    public PageSliderView pageSlider;
    public PageSliderCompact pageSliderCompact;
    public ProgressBar downloadProgress;
    public String openedArticleId;
    public ItemStateObserver itemStateObserver;
    /**
     * The settings popup built by the More action; a new one dismisses the previous one, so at
     * most one is kept, and onLayoutChanged drops it on rotation.
     */
    public ActionsPopup actionsPopup;
    /**
     * Catalog record for the item's cid, loaded asynchronously in onCreate; it is null until then,
     * so favourite toggles and calendar navigation do nothing before it arrives.
     */
    public Newspaper newspaper;
    public PageViewToolbar pageToolbar;
    public NewspaperViewNavigationInDrawerPanel drawerNavigationPanel;
    public NewspaperViewNavigationPanel navigationPanel;
    public DrawerLayout drawerLayout;

    /**
     * Runs once after the first layout that follows a configuration change (see
     * onConfigurationChanged). An open settings popup is dismissed and dropped and a runnable is
     * posted 250 ms later; the page layout is then rebuilt for the new orientation, the tooltip is
     * shown for one second, another runnable is posted when the drawer is on screen, and the
     * navigation panel scroll is synced again.
     */
    public static void onLayoutChanged(NewspaperView newspaperView) {
        if (newspaperView.actionsPopup != null && newspaperView.actionsPopup.b()) {
            newspaperView.actionsPopup.dismiss();
            newspaperView.actionsPopup = null;
            m8.d_2.X0().postDelayed(new ob.a0_2(newspaperView, 1), 250L);
        }
        // The flag is raised only while updatePageLayout runs, so that updateLinks, if reached
        // from it, relayouts the media links of the current page instead of detaching them and
        // emptying activeLinks.
        newspaperView.relayoutInProgress = true;
        newspaperView.updatePageLayout();
        newspaperView.relayoutInProgress = false;
        newspaperView.tooltip.showFor(1000L);
        if (newspaperView.drawerLayout.isShown()) {
            m8.d_2.X0().postDelayed(new ob.z_2(newspaperView, 0), 250L);
        }
        newspaperView.updateNavigationPanel();
    }

    /**
     * Re-entry guard for downloadListener: while one state change is handled, further
     * notifications return at once.
     */
    public boolean downloadCheckRunning;
    /**
     * One-based number of the page shown; in double-page mode numbers above 1 are kept even, so a
     * spread of pages 6 and 7 is stored as 6.
     */
    public int pageNumber = 1;
    /**
     * These services come from ServiceLocator when the object is constructed, before onCreate
     * runs.
     */
    public final UserSettings userSettings = ServiceLocator.getInstance().getReaderConfig();
    public final AccountAuthorizer accountAuthorizer = ServiceLocator.getInstance().getAccounts();
    public final ServiceLookup serviceLookup = ServiceLocator.getInstance().getServiceManager();
    public final PageViewCounter pageViewCounter = ServiceLocator.getInstance().getPageViewCounter();
    public final FilterDatabase filterDatabase = ServiceLocator.getInstance().getLibraryDatabase();
    public final AnalyticsService analytics = ServiceLocator.getInstance().analyticsTracker;
    public final MyLibraryCatalog myLibraryCatalog = ServiceLocator.getInstance().getIssueService();
    public final Reachability reachability = ServiceLocator.getInstance().getStatusProvider();
    public final ErrorReporter errorReporter = ServiceLocator.getInstance().errorReporter;
    /**
     * Smart-flow setting captured at construction; onActivityResult compares it with the current
     * value and recreates the screen when a settings screen has changed it.
     */
    public final boolean smartFlowAtStart = userSettings.isSmartFlowEnabled();
    /**
     * Posts the delayed page-tracking task from onPageChanged; all of its callbacks and messages
     * are removed on every page change and in onStop, so after fast flipping only the last page is
     * tracked.
     */
    public final Handler handler = new Handler();
    /**
     * toggleFavorite pushes each new favourite state into this subject with c(); onCreate reads
     * the values through favoriteChangesFlowable with a 500 ms argument before handing them to
     * di.e.
     */
    public final ho.a_2<Boolean> favoriteChanges = new ho.a_2<>();
    // Latest-value backpressure over the favourite toggles
    public final i_2<Boolean> favoriteChangesFlowable = new x_2<>(new p_2<>(favoriteChanges));
    /**
     * Subscriptions for page preloading, added by preloadPages; d() is called on it in onDestroy.
     */
    public final mn.a_2 preloadDisposables = new mn.a_2();
    /**
     * Subscriptions that last as long as the screen, added in onCreate and by several actions; d()
     * is called on it in onDestroy.
     */
    public final mn.a_2 disposables = new mn.a_2();
    /**
     * Subscriptions added in onResume; d() is called on it both in onPause and at the start of
     * onResume, so a second resume without a pause cannot double them.
     */
    public final mn.a_2 resumeDisposables = new mn.a_2();

    /**
     * Observed from onResume through itemStateObserver; a change to the item refreshes the
     * download bar unless the screen is finishing.
     */
    public final ItemStateListener itemStateListener = new ItemStateListener() {

        public MyLibraryGroupItem groupItem;

        @Override
        public final void onItemChanged() {
            if (isFinishing())
                return;
            updateDownloadProgress();
        }

        @Override
        public final MyLibraryGroupItem getMyLibraryGroupItem() {
            // The group wrapper is created once and then cached; while item is null the method
            // returns null, and a later call tries again.
            if (groupItem == null) {
                MyLibraryItem current = item;
                if (current != null) {
                    groupItem = new MyLibraryGroupItem(current);
                }
            }
            return groupItem;
        }
    };

    /**
     * Shared with both navigation panels and with calendarListener.hasNewerIssue; onDestroy
     * releases it.
     */
    public LatestIssuesRepository latestIssuesRepository = new LatestIssuesRepository();
    public FrameLayout drawerContainer;
    /**
     * Media links whose players are attached to contentLayout. openLink creates the set lazily, so
     * it is null until the first media link and every reader checks for null; updateLinks,
     * onBackPressed and a player's close action take links out again.
     */
    public HashSet<Link> activeLinks;
    /**
     * True only during the updatePageLayout call inside onLayoutChanged; updateLinks reads it.
     */
    public boolean relayoutInProgress;
    /**
     * A 1x1 view placed in windowLayout at the last tap point, for the article menu to attach to.
     */
    public View anchorView;
    public ImageView favouriteButton;
    public NewspaperTooltip tooltip;
    /**
     * Created and enabled in onStart; onStop disables it and sets it to null.
     */
    public PageOrientationListener orientationListener;
    public int displayOrientation;
    /**
     * The FlowRouterFragment in dialog_fragment_container, found in onCreate. While it has
     * content, page controls hide, the system bars stay shown and back closes that content.
     */
    public FlowRouterFragment router;
    /**
     * Copy of item.isRightToLeft(), set in onCreate before setupRenderView, which passes it to
     * each render view; it also mirrors navigation panel scrolling and picks the side of the
     * drawer.
     */
    public boolean rightToLeft;
    public ArticleActionsMenu articleActions;
    /**
     * Non-null only while the re-download dialog from checkIssueDownloaded is up; its dismiss
     * listener sets it back to null, and downloadListener dismisses it once the download is
     * complete.
     */
    public Dialog downloadDialog;
    /**
     * Set by the first updatePageLayout; updateToolbars opens the navigation panel on page 1 only
     * after this is true.
     */
    public boolean layoutInitialized;
    public InputMethodManager inputMethodManager;
    /**
     * A new tracker replaces it in every onStart; onResume, onPause, showArticleActions and
     * onArticleTapped use it without a null check.
     */
    public ReadingTracker readingTracker;
    public Toolbar toolbar;
    /**
     * The page edge the web viewer layer was last loaded for; updateWebViewer skips the reload
     * while the layer is visible for the same target.
     */
    public NavTarget webViewerTarget;

    /**
     * Appends the settings section of the More popup to list. Entries are first collected in
     * list2, so that the section header is added only when at least one entry exists. With router
     * content only the smart-flow toggle is offered; on the page view it is smart zoom (when
     * enabled in config), full screen and highlights (when enabled in config). Each entry's value
     * shows the current on or off state.
     */
    public final void addSettingsActions(ActionsPopup popup, List<MenuAction> list) {
        List<MenuAction> list2 = new ArrayList<>();

        RouterFragment router = this.router;
        // With an article or text screen open, only the smart-flow setting is offered from this
        // group.
        if (router != null && router.hasContent()) {
            MenuAction smarFlow = new MenuAction(R.drawable.am_smartflow, getString(R.string.btn_text_smart), null, false, new ac.e(this, popup, 3));
            smarFlow.value = userSettings.isSmartFlowEnabled() ? getString(R.string.on) : getString(R.string.off);
            list2.add(smarFlow);
        } else {
            if (ServiceLocator.getInstance().getAppConfiguration().settings.smartZoom) {
                MenuAction smarZoom = new MenuAction(R.drawable.am_smartzoom, getString(R.string.smart_zoom), null, false, new x2.j_2(this, popup, 5));
                smarZoom.value = userSettings.isSmartZoomEnabled() ? getString(R.string.on) : getString(R.string.off);
                list2.add(smarZoom);
            }

            MenuAction fullScreen = new MenuAction(R.drawable.am_fullscreen, getString(R.string.full_sreen_setting), null, false, new ob.i_2(this, popup, 1));
            fullScreen.value = userSettings.fullScreen ? getString(R.string.on) : getString(R.string.off);
            list2.add(fullScreen);

            if (ServiceLocator.getInstance().getAppConfiguration().settings.highlights) {
                MenuAction dullArticleHighlighting = new MenuAction(R.drawable.am_highlight, getString(R.string.show_highlights_full_screen), null, false, new q5.j_2(this, popup, 1));
                dullArticleHighlighting.value = userSettings.showHighlights ? getString(R.string.on) : getString(R.string.off);
                list2.add(dullArticleHighlighting);
            }
        }

        // The sleep entry shows the option at getSleepOptionIndex() in getSleepOptions(); an index
        // outside that array throws here.
        if (!ServiceLocator.getInstance().getAppConfiguration().device.sleepControlHidden) {
            MenuAction postponeSleepAction = new MenuAction(R.drawable.am_sleep, getString(R.string.postpone_sleep), null, false, new ob.i_2(this, popup, 0));
            postponeSleepAction.value = android.support.v4.media.b_2.h("").append((Object) ServiceLocator.getInstance().getReaderConfig().getSleepOptions()[ServiceLocator.getInstance().getReaderConfig().getSleepOptionIndex()]).toString();
            list2.add(postponeSleepAction);
        }

        // Example: on the page view, with smart zoom and highlights disabled in config and the
        // sleep control shown, list receives the header, full screen and sleep, in that order.
        if (!list2.isEmpty()) {
            list.add(new MenuAction(1, 0, getString(R.string.main_settings), null, null));
            list.addAll(list2);
        }
    }

    /** The article menu's popup and the shade over the pages while the menu is open. */
    public android.widget.ListPopupWindow articlePopup;
    public View overlayView;
    /** The largest highlight rectangle of the current page, for the highlight tip. */
    public RectF highlightRect;
    /** The pages picked while the article menu is open. */
    public final app.selection.SelectionModel<Object> selectionController = new app.selection.SelectionModel<>();
    public final navigation.Navigator navigator = navigation.Navigator.INSTANCE;
    public final BottomBar bottomBar = new BottomBar();
    public final ReadingController readingController = new ReadingController();

    /** What the reader shows: the article opened last from the pages. */
    public static final class ReadingController {
        /**
         * The one state object of the reader; the else branch of openArticle writes the opened
         * article into it.
         */
        public final ReadingState state = new ReadingState();

        public ReadingState getState() {
            return state;
        }
    }

    public static final class ReadingState {
        public Article currentArticle;
    }

    /** The bar under the pages, and the tips that point at it. */
    public static final class BottomBar {
        /**
         * False until setBottomBarVisible(true) is called, so tips are filtered from the start.
         */
        public boolean visible;

        /** While the bar is hidden, only the tips in keep stay. */
        public void filterTips(List<String> tips, String[] keep) {
            // retainAll changes the caller's list in place, so it must be modifiable; for example
            // tips [a, b, c] with keep {b} become [b] while the bar is hidden and stay [a, b, c]
            // while it is visible.
            if (!visible) {
                tips.retainAll(java.util.Arrays.asList(keep));
            }
        }
    }

    /**
     * Stores the flag read by BottomBar.filterTips and hides the bottom panel with GONE, so it
     * frees its layout space; before pageToolbar exists only the flag is stored.
     */
    public final void setBottomBarVisible(boolean visible) {
        bottomBar.visible = visible;
        if (pageToolbar != null) {
            pageToolbar.bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The article menu was closed: its popup is gone. */
    public final void onArticleMenuClosed() {
        articlePopup = null;
    }

    /** Closes the article menu; with dismiss, its popup is dismissed first. */
    public final void closeArticleMenu(boolean dismiss) {
        // Pass false when the popup has already closed itself; then only the reference is dropped.
        if (dismiss && articlePopup != null) {
            articlePopup.dismiss();
        }
        onArticleMenuClosed();
    }

    /** Saves the article to the bookmarks of the issue's service. */
    public final void saveArticle(Article article) {
        // The returned subscription goes into disposables, so it ends with the screen; the service
        // is looked up by the item's service name.
        disposables.b(app.share.ArticleSharing.bookmarkArticle(this, serviceLookup.getService(item.getServiceName()), article));
    }

    public final void shareArticle(Article article) {
        // The source is built from the issue id and title; the last argument is passed as null.
        app.share.ArticleSharing.shareContent(this, article, new app.issue.SourceType(item.getIssueId(), item.getTitle()), null);
    }

    /** Closes a popup list of the reader, if one is open. */
    public final void dismissPopup(android.widget.ListPopupWindow popup) {
        popup.dismiss();
    }

    /**
     * Auto-hide is allowed only in full-screen mode on the plain page view: it is refused while
     * the tooltip popup is showing, while an article or text screen is open, and while the page
     * slider is expanded.
     */
    public final boolean canHideToolbar() {
        Tooltip currentTooltip = tooltip;
        if (currentTooltip == null || !currentTooltip.popup.isShowing()) {
            if (!userSettings.fullScreen)
                return false;

            if (router != null && router.hasContent())
                return false;

            return pageSlider == null || !pageSlider.state.expanded;
        }
        return false;
    }

    /**
     * Flips the local flag and redraws the toolbar icons at once; the new value then reaches the
     * stream set up in onCreate. Nothing happens until the newspaper record has loaded.
     */
    public final void toggleFavorite() {
        if (newspaper != null) {
            newspaper.isFavorite = !newspaper.isFavorite;
            boolean isFavourite = newspaper.isFavorite;
            favoriteChanges.c(isFavourite);
            updateToolbars();
        }
    }

    /**
     * Portrait always ends in single-page mode. In landscape a per-title single-page setting wins;
     * then doublePageForced, a per-title double-page setting or a tablet chooses double pages;
     * anything else stays single, so a phone in landscape with no per-title setting shows single
     * pages.
     */
    public final void updatePageLayout() {
        if (isFinishing())
            return;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchToSinglePage();
            pageToolbar.setDoublePageVisibility(false);
        } else {
            pageToolbar.setDoublePageVisibility(true);
            if (item != null && userSettings.isSinglePageForced(item.getCid()))
                switchToSinglePage();
            else if (doublePageForced || (item != null && userSettings.isDoublePageForced(item.getCid())) || DeviceUtils.isTablet())
                switchToDoublePage();
            else
                switchToSinglePage();
        }
        layoutInitialized = true;
    }

    /**
     * On tablets the side panel stays open after the dialog closes; on phones the drawer closes as
     * well.
     */
    public final void dismissAndCloseNavigation(z_2 dialog) {
        if (dialog != null)
            dialog.dismiss();
        if (!DeviceUtils.isTablet())
            closeNavigation();
    }

    /**
     * Opens the item's content and observes the result on the main thread; the result handler is
     * built with isVisible, and the subscription ends with the screen through disposables.
     */
    public final void loadIssue(boolean isVisible) {
        disposables.b(
                item.open(isVisible)
                        .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .C(
                                new ob.t_2(this, isVisible, 0),
                                new ob.p_2(this, 1)));
    }

    /**
     * Reports missing or unreadable files, sets result code 1 for the caller and finishes.
     * onCreate calls it before any view setup when no item can be resolved, and onResume calls it
     * when item is still null.
     */
    public final void onIssueMissing() {
        Toast.makeText(this, getString(R.string.error_missing_or_corrupted_files), Toast.LENGTH_SHORT).show();
        setResult(1);
        finish();
    }

    /** Once a page has rendered, the toolbars and the navigation panel follow the page shown. */
    public final void refreshPageState() {
        updateToolbars();
        updateNavigationPanel();
    }

    /**
     * The zoom state is captured only when the view is zoomed, and it is restored after the page
     * is set again, so a redraw keeps the zoom; the tooltip then shows for four seconds.
     */
    public final void refreshCurrentPage() {

        BaseRenderView.RenderViewState renderViewState = null;
        if (renderView.isZoomed())
            renderViewState =
                    renderView.getRenderViewState();

        renderView.setCurrentPage(item.document.getPage(item.currentPage), true);
        if (renderViewState != null)
            renderView.restoreState(renderViewState);

        tooltip.showFor(4000L);
    }

    /**
     * With a switcher, the current child is a NewspaperRenderView wrapper, and the inner view it
     * returns can differ from renderView until setupRenderView reassigns the field; without a
     * switcher the field is returned as is.
     */
    public final BaseRenderView getCurrentRenderView() {
        if (viewSwitcher != null) {
            NewspaperRenderView renderViewWrapper = (NewspaperRenderView) viewSwitcher.getCurrentView();
            return (renderViewWrapper) != null ? renderViewWrapper.getCurrent() : null;
        } else {
            return renderView;
        }
    }

    /**
     * currentPage is one-based while the page list is zero-based, so page 3 reads index 2. Returns
     * null while item or its pages are not loaded.
     */
    public final Page getCurrentIssuePage() {
        if (item == null)
            return null;

        if (item.document != null && item.document.getPages(false) != null)
            return (Page) item.document.getPages(false).get(item.currentPage - 1);

        return null;
    }

    /**
     * When true, landscape picks double pages even on phones, unless the title forces single
     * pages.
     */
    public boolean doublePageForced;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dependency graph is read from the static AppComponent holder and must be an
        // AppComponentImpl, or the cast throws.
        AppComponentImpl graph = (AppComponentImpl) AppComponent.Holder.component;
        appConfiguration = graph.appConfigurationProvider.get();
        readerDialogs = graph.readerDialogsProvider.get();
        openedArticleId = pendingArticleId;
        pendingArticleId = null;
        BaseBundle extras = getIntent().getExtras();
        MyLibraryItem libraryItem;

        // Lookup order: the saved issue id, used only when the intent carries no extras; then an
        // issue_id extra, taken from the catalog; then an issue_folder extra, which builds a
        // FolderLibraryItem with its mid and password; otherwise no item.
        if (extras == null && savedInstanceState != null && savedInstanceState.getString("current_issue_id") != null) {
            libraryItem = myLibraryCatalog.getItem(savedInstanceState.getString("current_issue_id"));
        } else if (extras != null && extras.containsKey("issue_id")) {
            libraryItem = myLibraryCatalog.getItem(extras.getString("issue_id"));
        } else if (extras != null && extras.containsKey("issue_folder")) {
            libraryItem = new FolderLibraryItem(extras.getString("issue_folder"), extras.getLong("issue_mid"));
            libraryItem.password = extras.getString("issue_password");
        } else {
            libraryItem = null;
        }

        // Returning here skips setContentView and all other setup, and item stays null, which
        // onResume and onDestroy check for.
        if (libraryItem == null) {
            onIssueMissing();
            return;
        }

        item = libraryItem;
        // Counts this screen as one open reader of the catalog entry; onDestroy decrements the
        // same counter and drops the parsed document once it reaches zero.
        MyLibraryItem cachedCatalog = myLibraryCatalog.getItem(libraryItem.getIssueId());
        if (cachedCatalog != null)
            cachedCatalog.openCount++;

        // FLAG_SECURE is set when the screen_lock preference (default true) is on and either the
        // item's screenLock is non-zero or, when screenLock is null, the cid is in
        // secureContentCids. onDestroy clears the flag.
        if (ServiceLocator.getInstance().getReaderConfig().preferences.getBoolean("screen_lock", true)) {
            Integer screenLock = item.screenLock;
            if ((screenLock == null) ? ServiceLocator.getInstance().getAppConfiguration().features.secureContentCids.contains(item.getCid()) : screenLock.intValue() != 0)
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        ot.a_2.a_3 tree = ot.a_2.a;
        tree.a(androidx.activity.result.c_2.e(tree, "NewspaperView", "Issue=").append(item.getIssueId()).append(" Title=")
                .append(item.getTitle()).toString());

        prepareWindow();

        getWindow().setStatusBarColor(getResources().getColor(R.color.newspaper_view_toolbar_color));

        setContentView(R.layout.newspaper_view);

        // The layout must hold a FlowRouterFragment in that container. Detaching a
        // RichMediaGalleryFragment changes the result of isNavigationAllowed, so the panel is
        // refreshed then.
        router = (FlowRouterFragment) getSupportFragmentManager().findFragmentById(R.id.dialog_fragment_container);
        router.registerFragmentCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public final void onFragmentDetached(FragmentManager fm, Fragment f) {
                if (f instanceof RichMediaGalleryFragment) {
                    updateNavigationPanel();
                }
            }
        });

        if (extras != null && extras.containsKey("key_codes_file_path"))
            KeyCodes.setKeysFromFile(new File(extras.getString("key_codes_file_path")));

        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);

        // Work built from x2.q runs on the scheduler held in ioScheduler and is observed on the
        // main thread; its result is not used, and the subscription ends with the screen.
        jn.u_2 issueLoading = new xn.n_2<>(new x2.q(this, 1));
        io.reactivex.Scheduler ioScheduler = go.a_2.c;
        io.reactivex.disposables.Disposable issueLoadingDisposable = issueLoading.E(ioScheduler).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).A();
        disposables.b(issueLoadingDisposable);
        // Listeners on the event bus learn that this issue is open.
        EventBus.INSTANCE.post(new IssueEvent(item, IssueEvent.Type.IS_OPENED));

        screenTitle = item.getTitle();
        if (extras != null && extras.containsKey("my_library_text")) {
            screenTitle = extras.getString("my_library_text");
        }
        // Reading starts on the page saved in the item.
        pageNumber = item.currentPage;

        // The article menu is built for this item and its service, then set to page mode without
        // the open-article entry.
        ArticleActionsMenuBuilder actionsBuilder = new ArticleActionsMenuBuilder(this);
        MyLibraryItem current = item;
        actionsBuilder.item = current;
        if (current != null) {
            actionsBuilder.service = ServiceLocator.getInstance().getServiceManager().getService(current.getServiceName());
        }
        this.articleActions = actionsBuilder.build();

        this.articleActions.getOptions().pageMode = true;
        this.articleActions.getOptions().showOpenArticle = false;

        // A second job runs on the same scheduler, with no main-thread step; its subscription also
        // ends with the screen.
        io.reactivex.disposables.Disposable appboyDisposable = new xn.n_2<>(new com.appboy.j_2(this, 2)).E(ioScheduler).A();
        disposables.b(appboyDisposable);

        pageToolbar = findViewById(R.id.pageViewToolbar);
        windowLayout = findViewById(R.id.newspaperview_window);
        contentLayout = findViewById(R.id.newspaperview_window_content);
        viewSwitcher = findViewById(R.id.newspaper_view_switcher);
        downloadProgress = findViewById(R.id.progressBarDownload);
        progressView = findViewById(R.id.progress_bar);
        pageSlider = findViewById(R.id.pageSlider);
        pageSliderCompact = findViewById(R.id.pageSliderCompact);
        favouriteButton = findViewById(R.id.favourite);
        SystemBarInsets.apply(findViewById(R.id.rlSliderContainer));

        ViewStub viewStubNavigationPanel = findViewById(R.id.viewStubNavigationPanel);
        // The stub's width is set before any inflate, so an inflated panel takes it; the width is
        // 0 when the panel is disabled.
        viewStubNavigationPanel.getLayoutParams().width = getNavigationPanelWidth();

        // The side panel is inflated only on tablets with the panel enabled; otherwise
        // navigationPanel stays null and each use checks for that. For right-to-left issues it
        // sits on the right.
        if (DeviceUtils.isTablet() && isNavigationPanelEnabled()) {
            navigationPanel = (NewspaperViewNavigationPanel) viewStubNavigationPanel.inflate();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigationPanel.getLayoutParams();
            layoutParams.gravity = (DeviceUtils.isTablet() && item.isRightToLeft()) ? Gravity.RIGHT : Gravity.NO_GRAVITY;
        }

        // The favourite button shows only when favourites are enabled and the service manager
        // reports no restrictions.
        if (favouriteButton != null)
            favouriteButton.setVisibility(appConfiguration.features.favoritesEnabled && ((ArrayList) serviceLookup.getRestrictions()).isEmpty() ? View.VISIBLE : View.GONE);

        // The drawer panel is created on every device, and its calendar, title and more view are
        // used even where the code below does not place it in the drawer.
        drawerNavigationPanel = new NewspaperViewNavigationInDrawerPanel(contentLayout.getContext(), null);

        drawerLayout = findViewById(R.id.drawer_layout);

        drawerNavigationPanel.setItem(item);
        if (navigationPanel != null) {
            navigationPanel.setItem(item);
        }
        pageToolbar.setItem(item);

        // On tablets with the panel enabled, the drawer panel goes into a white container on the
        // reading side (left, or right for right-to-left issues) and the drawer starts unlocked;
        // tablets without the panel switch the page toolbar to drawer navigation.
        if (DeviceUtils.isTablet()) {
            if (isNavigationPanelEnabled()) {
                DrawerPanelWrapper panelWrapper = new DrawerPanelWrapper(drawerNavigationPanel, item.isRightToLeft());

                drawerContainer = new FrameLayout(drawerLayout.getContext());
                drawerContainer.setBackgroundResource(R.color.white);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.LEFT;
                drawerLayout.addView(drawerContainer, params);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                DrawerLayout.LayoutParams drawerParams = (DrawerLayout.LayoutParams) drawerContainer.getLayoutParams();
                drawerParams.gravity = !panelWrapper.rightToLeft ? Gravity.LEFT : Gravity.RIGHT;

                drawerContainer.addView(panelWrapper.view);

                DrawerLayout layout = drawerLayout;
                DrawerSlideListener drawerListener = new DrawerSlideListener();
                layout.addDrawerListener(drawerListener);

            } else {
                pageToolbar.useDrawerNavigation();
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The home-up arrow is shown only when the screen was opened with a my_library_text title.
        if (extras != null && extras.containsKey("my_library_text"))
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tooltip = new NewspaperTooltip(this, this, LayoutInflater.from(this).inflate(R.layout.tooltip_newspaper, null));

        setToolbarsVisible(true);

        // An invalid controller only raises a dialog that offers a re-download or to continue
        // reading; setup goes on either way.
        if (pdfController == null && PdfDocument.isPDFSupported()) {
            pdfController = new PdfDocumentController(item, true);
            if (!pdfController.isValid()) {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
                builder.c(R.string.redownload_issue);
                builder.g(R.string.redownload, new ob.n_2(this, 0));
                builder.d(R.string.continue_reading, ob.w_2.b);
                builder.l();
            }
        }

        // Must be set before setupRenderView, which passes it to the render view.
        rightToLeft = item.isRightToLeft();

        setupRenderView();

        // The first load is made with isVisible false.
        loadIssue(false);

        getCurrentRenderView().requestFocus(View.FOCUS_DOWN);

        setTitle(screenTitle);
        updateToolbars();
        // The double-page toggle is offered only outside portrait.
        pageToolbar.setDoublePageVisibility(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT);

        getSupportActionBar().show();

        // Loads the newspaper record by cid and delivers it on the main thread; the observer goes
        // into disposables, so it ends with the screen.
        jn.u_2 newspaperLoading = filterDatabase.getNewspaper(item.getCid()).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        nn.e onNewspaperLoaded = new nn.e() {
            public final void updateFavoriteIcon() {
                favouriteButton.setImageResource(newspaper.isFavorite ?
                        R.drawable.ic_favorite_white : R.drawable.ic_favorite_empty_white);
            }

            @Override
            public final void accept(Object result) throws Exception {
                ValueHolder holder = (ValueHolder) result;
                newspaper = (Newspaper) holder.value;
                updateToolbars();
                if (favouriteButton != null) {
                    updateFavoriteIcon();
                    // The favourite button is enabled and white only when no restrictions are
                    // reported, and disabled and grey otherwise; the click handler receives the
                    // same flag.
                    boolean isUserSignedIn = ((ArrayList) serviceLookup.getRestrictions()).isEmpty();
                    favouriteButton.setEnabled(isUserSignedIn);
                    int color = isUserSignedIn ? R.color.white : R.color.grey_1;
                    favouriteButton.setColorFilter(f0.b_2.d_2.a(NewspaperView.this, color));
                    favouriteButton.setOnClickListener(new ob.j0_2(NewspaperView.this, isUserSignedIn));
                }
            }
        };
        ob.r_2 onNewspaperError = new ob.r_2(this, 0);
        rn.g_2 newspaperObserver = new rn.g_2<>(onNewspaperLoaded, onNewspaperError);
        newspaperLoading.d(newspaperObserver);
        disposables.b(newspaperObserver);

        // Favourite values pass through the flowable with a 500 ms argument and then di.e, with
        // results observed on the main thread; the observer ends with the screen.
        i_2 debouncedFavoriteChanges = favoriteChangesFlowable.f(500L);
        jn.b_2 favoriteUpdate = new tn.n_2<>(debouncedFavoriteChanges, new di.e(this, 0)).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ob.o_2 onFavoriteUpdated = ob.o_2.b;
        ob.p_2 onFavoriteError = new ob.p_2(this, 0);
        rn.f_2 favoriteObserver = new rn.f_2(onFavoriteError, onFavoriteUpdated);
        favoriteUpdate.a(favoriteObserver);
        disposables.b(favoriteObserver);

        // ReaderEvent posts are handled on the main thread for the screen's whole life, unlike
        // PanelActionEvent, which is only listened to between onResume and onPause.
        disposables.b(EventBus.INSTANCE.listen(ReaderEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new ob.s_2(this, 0)));

        // Both panels share one calendar listener, and below, one latest-issues repository.
        drawerNavigationPanel.getCalendarView().setListener(calendarListener);
        if (navigationPanel != null)
            navigationPanel.getCalendarView().setListener(calendarListener);

        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        drawerNavigationPanel.setLatestIssuesRepository(this.latestIssuesRepository);
        if (navigationPanel != null)
            navigationPanel.setLatestIssuesRepository(this.latestIssuesRepository);

        ((NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancel(item.getIssueId().hashCode());
    }

    public static boolean isNavigationPanelEnabled() {
        return ServiceLocator.getInstance().getAppConfiguration().reader.navigationPanel;
    }

    /**
     * Returns 0 when the panel is disabled, so the stub in onCreate collapses.
     */
    public static int getNavigationPanelWidth() {
        int panelWidth = 0;
        if (isNavigationPanelEnabled()) {
            Context context = ServiceLocator.getInstance().context;
            panelWidth = context.getResources().getDimensionPixelOffset(R.dimen.newspaper_view_navigation_panel_width);
        }
        return panelWidth;
    }

    /**
     * Configures whichever render view is current in the switcher. On the first call both switcher
     * children receive the PDF controller, and in portrait a current double-page view is flipped
     * to its sibling before setup. Each call installs a new RenderViewListener and reapplies
     * background, direction, controller and reading-map listener, which is why switchToSinglePage
     * and switchToDoublePage call it after every showNext.
     */
    public final void setupRenderView() {
        if (!renderViewsInitialized) {
            NewspaperRenderView rendererWrapper = (NewspaperRenderView) viewSwitcher.getChildAt(0);
            rendererWrapper.setPdfDocumentController(pdfController);

            rendererWrapper = (NewspaperRenderView) viewSwitcher.getChildAt(1);
            rendererWrapper.setPdfDocumentController(pdfController);
        }

        renderView = getCurrentRenderView();
        renderViewsInitialized = true;

        final Configuration configuration = getResources().getConfiguration();

        // For example, a tablet turned to portrait while the double view is current flips to the
        // single view here.
        if (viewSwitcher != null && renderView instanceof DoublePageNewspaperView
                && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewSwitcher.showNext();
            renderView = getCurrentRenderView();
        }

        renderView.setPdf(pdfController != null);
        renderView.initialize();

        renderView.setBackgroundColor(item.backgroundColor);
        renderView.setRightToLeftOrientation(rightToLeft);
        renderView.setController(pdfController);
        renderView.setReadingMapListener(new hi.l_2(this, 5));
        renderView.setListener(new RenderViewListener());

        // Outside full-screen mode the page is padded by the status and navigation bar heights,
        // since prepareWindow lays content out under those bars.
        if (!userSettings.fullScreen)
            renderView.setPaddingTop(ViewUtils.getStatusBarHeight(), ViewUtils.getNavigationBarHeight());
        renderView.setVisibility(View.VISIBLE);

    }

    @Override
    public final RouterFragment getDialogRouter() {
        return router;
    }

    /**
     * Decides whether the navigation panel and drawer may be used. With no router content and no
     * full-screen link on the page, an open RichMediaGalleryFragment blocks it on tablets, and
     * otherwise an expanded page slider blocks it. With router content or a full-screen link it is
     * blocked on tablets and allowed on phones, so a phone with an article open returns true and a
     * tablet returns false.
     */
    public final boolean isNavigationAllowed() {
        boolean hidden;
        if ((router == null || !router.hasContent()) && !hasActiveFullscreenLink()) {
            List<Fragment> fragments = router.getFragments();
            boolean downloadShown = false;
            for (Fragment f : fragments) {
                if (f instanceof RichMediaGalleryFragment) {
                    downloadShown = true;
                    break;
                }
            }
            if (!downloadShown)
                hidden = pageSlider.state.expanded;
            else
                hidden = DeviceUtils.isTablet();
        } else {
            hidden = DeviceUtils.isTablet();
        }
        return !hidden;
    }

    /**
     * False before any render view exists.
     */
    public final boolean isSinglePageMode() {
        boolean e = false;
        if (renderView != null) {
            e = renderView.isSinglePage();
        }
        return e;
    }

    /**
     * Only links on the current page count; links still held for other pages are ignored.
     */
    public final boolean hasActiveFullscreenLink() {
        boolean e = false;
        if (activeLinks != null && activeLinks.size() > 0) {
            for (Link link : activeLinks) {
                if (link.pageNumber == pageNumber && link.isFullscreen()) {
                    e = true;
                    break;
                }
            }
        }
        return e;
    }

    /**
     * Does nothing while the document is not loaded; the subscription ends with the screen.
     */
    public final void subscribeToPageDownloads() {
        IssueData document = item.document;
        if (document != null) {
            disposables.b(document.subscribe(new ob.b0(this, 1)));
        }
    }

    public boolean smartFlowInitialized;

    /**
     * Sets up the smart-flow list once, or again when force is true, and only when a router
     * exists. The controller is stored on the router state before the data source reads it back
     * from there, so these steps must keep their order.
     */
    public final void initSmartFlow(boolean force) {
        if ((!smartFlowInitialized || force) && router != null) {
            SmartFlowListener listener = new SmartFlowListener(this);
            router.getState().pageListener = listener;

            router.setMode(ListMode.SmartFlow, item);
            router.getState().pdfController = pdfController;

            MyLibraryItem current = item;
            Service service = ServiceLocator.getInstance().getServiceManager().getService(current.getServiceName());
            FlowRouterState state = router.getState();
            IssueData document = current.document;
            IssueFeedSource feedSource = new IssueFeedSource(service, document);
            FlowListener internalListener = router.getState().internalListener;
            PdfDocumentController controller = router.getState().pdfController;
            FeedFilter feedFilter = router.getState().feedFilter;
            state.dataSource = new smartflow.SmartFlowDataSource(feedSource, internalListener, controller, feedFilter, ListMode.SmartFlow, null);

            smartFlowInitialized = true;
        }
    }

    /**
     * Moves to item.currentPage, so callers set that first; the argument only decides whether the
     * wanted page is already in the display boxes, in which case only the navigation panel is
     * synced. Toolbars hide in every case.
     */
    public final void showPage(int page) {
        hideToolbars();
        boolean navigate = false;

        BaseRenderView currentRenderView = getCurrentRenderView();

        if (currentRenderView != null) {
            for (PageBox box : currentRenderView.getDisplayBox().getBoxes()) {
                if (box != null && box.page != null) {
                    if (box.page.pageNumber == page) {
                        navigate = true;
                        break;
                    }
                }
            }
        }

        if (!navigate) {
            // The listener is detached so that setCurrentPage does not fire onPageChanged; the
            // steps below repeat that callback's work by hand, and finally reattaches the listener
            // even on the early return for a missing document.
            BaseRenderView.Listener listener = renderView.getListener();
            renderView.setListener(null);
            try {
                pageNumber = item.currentPage;
                if (item.document == null) {
                    return;
                }
                renderView.setCurrentPage(item.document.getPage(pageNumber));

                if (router != null) {
                    BaseFragment topFragment = router.getTopBaseFragment();
                    if (topFragment instanceof TextViewFragment) {
                        ((TextViewFragment) topFragment).refresh();
                    }
                }

                updateLinks();
                pageToolbar.setSinglePageMode(!isSinglePageMode());
                updateReadingMap();
                preloadPages();
            } finally {
                renderView.setListener(listener);
            }
        }

        updateNavigationPanel();
    }

    /**
     * Keeps the side panel's scroll in step with the page view. The drawer lock is updated first
     * in every case; when the web viewer is enabled it takes over and the panel is not scrolled.
     */
    public final void updateNavigationPanel() {

        updateDrawerLock();

        if (ServiceLocator.getInstance().getAppConfiguration().webViewer.enabled) {
            updateWebViewer();
            return;
        }

        if (navigationPanel == null) {
            return;
        }

        if (!isNavigationAllowed())
            return;

        BaseRenderView currentRenderView = getCurrentRenderView();

        if (currentRenderView == null)
            return;

        boolean divisionReverted = currentRenderView.isZoomed();
        // Auto-scroll is off only for the unzoomed first spread of a double view.
        boolean enableScrollAnimation = divisionReverted
                || currentRenderView.isSinglePage()
                || pageNumber != 1;

        navigationPanel.setAutoScrollEnabled(enableScrollAnimation);

        float articleX = currentRenderView.getX();
        // On the first two pages of an unzoomed double view the panel is placed absolutely, as a
        // fraction of a maximum width. Example, left to right on page 2 with the previous sibling
        // at x 300 and sideOffset 20: articleX becomes 280 and the position 280 divided by
        // getMaxWidth().
        if ((pageNumber == 1 || pageNumber == 2) && !currentRenderView.isSinglePage() && !currentRenderView.isZoomed()) {
            DoublePageNewspaperView renderViewDouble = (DoublePageNewspaperView) currentRenderView;

            if (pageNumber == 2) {
                if (rightToLeft) {
                    articleX = renderViewDouble.getSiblingNextX() + renderViewDouble.getSiblingNextWidth();
                } else {
                    articleX = renderViewDouble.getSiblingPrevX();
                }
            } else if (pageNumber == 1 && rightToLeft) {
                articleX = renderViewDouble.getDisplayBoxXRight();
            }

            if (rightToLeft) {
                navigationPanel.setScrollPosition((currentRenderView.getWidth() - articleX) / drawerNavigationPanel.getMaxWidth());
            } else {
                articleX -= (float) BaseRenderView.sideOffset;
                navigationPanel.setScrollPosition(articleX / navigationPanel.getMaxWidth());
            }
            lastRenderX = articleX;
            return;
        }

        // The first relative call seeds lastRenderX with sideOffset added, so with x 100 and
        // sideOffset 20 the first left-to-right delta is 100 minus 120, which is -20.
        if (lastRenderX == null) {
            lastRenderX = BaseRenderView.sideOffset + articleX;
        }

        float reverted = rightToLeft ? -1 : 1;
        float delta = (articleX - lastRenderX) * reverted;
        // With auto-scroll on, the delta is forced to be non-positive, so 15 becomes -15;
        // right-to-left issues flip the sign before this step.
        if (enableScrollAnimation)
            delta = -Math.abs(delta);
        navigationPanel.scrollBy(delta);
        lastRenderX = articleX;
    }

    /**
     * Opens issue info through the router with request code 3, which onActivityResult handles by
     * going to the returned article. The extra names the first article of the current page when
     * that page is past 1 and has articles; otherwise, in double mode, the first article of the
     * next page, so the cover on page 1 passes page 2's first article.
     */
    public final void openIssueInfo() {
        Bundle extras =
                accountAuthorizer.buildIssueArgs(item.getTitle(),
                        item.getCid(),
                        item.getIssueDateText(),
                        item.getServiceName(),
                        true);

        if (item.document != null) {
            List<Article> articlesOnCurrentPage = item.document.getPage(item.currentPage).articles;
            if (articlesOnCurrentPage != null && articlesOnCurrentPage.size() > 0 && item.currentPage > 1) {
                extras.putString("issue_article_id", articlesOnCurrentPage.get(0).getId());
            } else if (item.currentPage < item.getPageCount() && !isSinglePageMode()) {
                articlesOnCurrentPage = item.document.getPage(item.currentPage + 1).articles;
                if (articlesOnCurrentPage != null && articlesOnCurrentPage.size() > 0)
                    extras.putString("issue_article_id", articlesOnCurrentPage.get(0).getId());
            }
        }

        analytics.trackIssueInfo(this, Newspaper.fromLibraryItem(item));
        accountAuthorizer.openIssueInfo(router, extras, 3);
    }

    public final void openIssueText() {
        FlowRouterFragment router = this.router;
        // The fragment receives the row id taken from a clone of the item, not from the item
        // itself.
        MyLibraryItem itemCopy = (MyLibraryItem) item.clone();
        long itemId = itemCopy.rowId;
        IssueTextFragment fragment = new IssueTextFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("my_library_item_id", itemId);
        fragment.setArguments(bundle);
        router.push(fragment);
    }

    @Override
    public final boolean usesDefaultToolbar() {
        return false;
    }

    @Override
    public final RouterFragment getRouter() {
        return router;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch cancels a pending toolbar hide.
        m8.d_2.X0().removeCallbacks(hideToolbarRunnable);
        // Touches within 64 times the density from the top turn auto-hide off; at density 2 that
        // is any y up to 128 px.
        float toolbarHeight = 64.0f * DeviceUtils.density;
        if (ev.getY() <= toolbarHeight) {
            autoHideAllowed = false;
        }

        // The panel counts as touched from any event until an up or cancel, and its auto-scroll
        // stops for the gesture.
        if (navigationPanel != null) {
            navigationPanel.autoScrolling = false;
            navigationPanel.touching = true;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    navigationPanel.touching = false;
                    navigationPanel.onTouchFinished();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Outside a relayout every link is detached and the set emptied. During a relayout, links on
     * the current page are laid out again and kept, while links from other pages are detached but
     * stay in the set.
     */
    public final void updateLinks() {
        if (activeLinks != null && activeLinks.size() > 0) {
            for (Link link : activeLinks) {
                if (relayoutInProgress && link.pageNumber == pageNumber) {
                    link.relayout();
                    continue;
                }
                link.detach(contentLayout);
            }
            if (!relayoutInProgress) {
                activeLinks.clear();
            }
        }
    }

    /**
     * Shows the article actions menu beside anchor, or beside the drawer panel's more view when
     * anchor is null; pending toolbar hides are cancelled first. The More action builds a fresh
     * settings popup, with a font size entry when an article or text screen is open. Errors are
     * caught and reported through errorReporter with a fixed prefix instead of being thrown.
     */
    public final void showActionMenu(final View anchor, boolean issueInfoEnabled, boolean moreEnabled, boolean listenEnabled) {
        try {
            m8.d_2.X0().removeCallbacks(hideToolbarRunnable);
            m8.d_2.X0().removeCallbacks(autoHideRunnable);
            View target;
            if (anchor != null) {
                target = anchor;
            } else {
                target = drawerNavigationPanel.getMoreView();
            }
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            articleActions.setListener(new ArticleActionsListener() {
                @Override
                public final void onIssueInfoClicked() {
                    openIssueInfo();
                }

                @Override
                public final void onMoreClicked() {
                    NewspaperView view = NewspaperView.this;
                    View popupAnchor = anchor;
                    try {
                        if (popupAnchor == null) {
                            popupAnchor = view.drawerNavigationPanel.getMoreView();
                        }
                        // Only one settings popup is kept: the previous one is dismissed before a
                        // new one replaces it.
                        ActionsPopup previousPopup = view.actionsPopup;
                        if (previousPopup != null) {
                            previousPopup.dismiss();
                        }
                        view.actionsPopup = ActionsPopup.create(view);
                        ArrayList<MenuAction> list = new ArrayList<>();
                        RouterFragment currentRouter = view.router;
                        if (currentRouter != null && currentRouter.hasContent()) {
                            list.add(new MenuAction(0, R.drawable.am_font,
                                    view.getString(R.string.btn_font_size), null,
                                    new gc.a_2(view, 4)));
                        }
                        view.addSettingsActions(view.actionsPopup, list);
                        view.actionsPopup.p(new MenuAdapter(view, list));
                        ActionsPopup popup = view.actionsPopup;
                        popup.o = popupAnchor;
                        popup.a();
                    } catch (Throwable ex) {
                        ot.a_2.a(ex);
                        view.errorReporter.report(new Throwable(android.support.v4.media.b_2.h("NewspaperView.showActionDialog failed. ")
                                .append(ex.getMessage()).toString()));
                    }
                }
            });
            articleActions.setAnchor(null);
            articleActions.getOptions().showHeader = false;
            // The menu is placed half the anchor's height above its top, so an anchor at y 500
            // with height 40 gives 480.
            articleActions.show(location[0], location[1] - target.getHeight() / 2, pageNumber, issueInfoEnabled, moreEnabled, listenEnabled);
        } catch (Throwable ex) {
            ot.a_2.a(ex);
            errorReporter.report(new Throwable(android.support.v4.media.b_2.h("NewspaperView.showActionDialog failed. ")
                    .append(ex.getMessage()).toString()));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the top fragment, the router and the article menu before this screen
        // handles it.
        Fragment topFragment = getTopFragment();
        if (topFragment != null) {
            topFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (router != null) {
            router.onActivityResult(requestCode, resultCode, data);
        }

        if (articleActions != null) {
            articleActions.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            case 1:

                switch (resultCode) {
                    case 0:
                        if (data != null) {
                            // Request 1: the returned page is rounded down to an even number in
                            // double mode, so 7 becomes 6 and 6 stays 6, and the item's page moves
                            // only when it changed.
                            int page = data.getIntExtra("page_number", pageNumber);
                            if (page > 1 && !isSinglePageMode())
                                page = page - page % 2;
                            if (page != pageNumber) {
                                pageNumber = page;
                                item.setCurrentPage(page);
                            }
                        }
                        Page currentPage = getCurrentIssuePage();
                        // Returning here skips super.onActivityResult.
                        if (currentPage == null) {
                            finish();
                            return;
                        }

                        renderView.setCurrentPage(currentPage);

                        // A changed smart-flow setting rebuilds the screen and keeps the article
                        // to reopen in pendingArticleId; otherwise a returned article opens after
                        // a short delay.
                        if (smartFlowAtStart != userSettings.isSmartFlowEnabled()) {
                            if (data != null)
                                pendingArticleId = data.getStringExtra("com.evsanor.pressreader.android.ArticleId");
                            recreate();
                        } else if (data != null && data.hasExtra("com.evsanor.pressreader.android.ArticleId")) {
                            showArticleDelayed(item.document.findArticle(data.getStringExtra("com.evsanor.pressreader.android.ArticleId")), true);
                        }

                        break;
                    // Result 1 is passed on to this screen's caller, and the screen closes without
                    // calling super.
                    case 1:
                        setResult(resultCode);
                        finish();
                        return;
                    default:
                        break;
                }
                break;
            // Request 3 comes from openIssueInfo; the article opens in the router when it already
            // shows content, otherwise the page view moves to the article's page and scrolls to
            // it.
            case 3:
                if (resultCode == 3) {
                    IssueData document = item.document;
                    if (document != null) {
                        Article article = document.findArticle(data.getStringExtra("article_id"));
                        if (article != null) {
                            if (router != null && router.hasContent()) {
                                openArticle(article);
                            } else {
                                renderView.setCurrentPage(article.page);
                                renderView.scrollToArticle(article);
                            }
                        }
                    }
                }
                break;
            case 511:
                if (resultCode == RESULT_OK) finish();
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set to false by touches near the top and by opening an article; autoHideRunnable hides
     * toolbars only while it is true.
     */
    public boolean autoHideAllowed = true;
    public boolean autoHideOnStart = true;

    /**
     * Each press is taken by the first step that applies: a router back stack deeper than one, an
     * open drawer, an expanded page slider, router content, then media links that handle back.
     * Only when none applies does the default back run, with an IllegalStateException caught
     * there. The finally block refreshes toolbars and navigation after the early returns too,
     * unless the screen is finishing.
     */
    @Override
    public final void onBackPressed() {
        try {
            int count = router.getBackStackCount();

            // A stack of one entry falls through to the later steps.
            if (count > 1 && router.handleBack())
                return;

            DrawerLayout drawer = drawerLayout;
            // The drawer side follows the reading direction.
            if (drawer.isDrawerOpen(rightToLeft ? Gravity.RIGHT : Gravity.LEFT)) {
                drawerLayout.closeDrawers();
                return;
            }

            if (pageSlider != null && pageSlider.state.expanded) {
                if (userSettings.fullScreen) {
                    hideToolbars();
                }
                pageSlider.setExpanded(false);
                return;
            }

            if (router != null && router.hasContent()) {
                router.close();
                return;
            }

            if (activeLinks != null && activeLinks.size() > 0) {
                boolean e = false;
                // Every link is offered the press; those that handle it are removed through the
                // iterator, and one handled link is enough to consume the press.
                for (Iterator<Link> iterator = activeLinks.iterator();
                     iterator.hasNext(); ) {
                    if (iterator.next().handleBack(contentLayout)) {
                        iterator.remove();
                        e = true;
                    }
                }

                if (e) {
                    return;
                }
            }

            try {
                super.onBackPressed();
            } catch (IllegalStateException ignored) {
                ot.a_2.a(ignored);
            }

        } finally {
            if (!isFinishing()) {
                updateToolbars();
                updateNavigationPanel();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Fragment topFragment = getTopFragment();
        if (topFragment != null) {
            topFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Router fragments that are BaseFragments are told of the new configuration. An open
     * ArticleFragment is rebuilt by clearing the stack and reopening its article with the same
     * article list, and the page layout is rebuilt after the next layout pass.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        List<Fragment> fragments = router.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof BaseFragment) {
                f.onConfigurationChanged(newConfig);
            }
        }

        Fragment fragment = getTopFragment();
        if (fragment instanceof ArticleFragment) {
            if (router != null) {
                router.clearStack();
                ArticleFragment fThiz = (ArticleFragment) fragment;

                router.openArticle(fThiz.getArticleItem().getArticle(), fThiz.getArticles(), (app.article.ListMode) null);
            }
        }

        renderView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        View view = renderView;
                        if (view != null) {
                            // The listener removes itself first, so onLayoutChanged runs once per
                            // configuration change.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            onLayoutChanged(NewspaperView.this);
                        }
                    }
                });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, but only when the intent carries no extras.
        outState.putString("current_issue_id", item.getIssueId());
    }

    public final void showArticleDelayed(Article article, boolean stopHighlighted) {
        // Posted 100 ms later with the stopHighlighted flag.
        m8.d_2.X0().postDelayed(new ra.t_2(this, stopHighlighted, article, 1), 100L);
    }

    /**
     * Records the zoom state first. Without an article on a tablet, the text view opens for the
     * nearest page that has articles; on a phone it opens the issue text and refreshes a
     * TextViewFragment on top. With an article, it becomes the reader's current article and opens
     * in TextView mode. Errors are reported twice: the throwable itself, then a summary naming its
     * first stack frame, the item and the article title.
     */
    public final void openArticle(Article a_) {
        if (item == null || item.document == null)
            return;

        zoomedBeforeArticle = renderView.isZoomed();

        Throwable e = null;
        final Article article = a_;

        try {

            if (router != null && article == null) {
                if (DeviceUtils.isTablet()) {
                    int articlesCount = item.document.getPages(false).size();
                    if (!openArticlesOnPage(pageNumber)) {
                        // Returning here skips turning auto-hide off and the analytics, and
                        // nothing is reported.
                        if (articlesCount <= 0)
                            return;

                        int left = pageNumber - 1;
                        int right = pageNumber + 1;
                        // The search walks outward from the current page, so from page 5 of 10 it
                        // tries 5, then 4, 6, 3, 7 and so on, and ends once both sides pass the
                        // ends.
                        while (left > 0 || right <= articlesCount) {
                            if (left > 0 && openArticlesOnPage(left)) {
                                break;
                            }
                            if (right <= articlesCount && openArticlesOnPage(right)) {
                                break;
                            }
                            right++;
                            left--;
                        }
                    }
                } else {
                    openIssueText();
                    BaseFragment topFragment = router.getTopBaseFragment();
                    if (topFragment instanceof TextViewFragment)
                        ((TextViewFragment) topFragment).refresh();
                }
            } else {
                readingController.state.currentArticle = article;
                router.openArticle(article, null, ListMode.TextView);
            }
            autoHideAllowed = false;

            if (article != null)
                analytics.trackArticle(this, article);
            else
                analytics.trackTextView(this, item);

        } catch (Throwable ex) {
            ot.a_2.a(ex);
            e = ex;
            errorReporter.report(ex);
        }

        if (e != null) {
            String st = "null";
            if (e.getStackTrace().length > 0) {
                StackTraceElement ste = e.getStackTrace()[0];
                if (ste != null)
                    st = ste.getFileName() + ":" + ste.getLineNumber();
            }
            // Example summary when no article was given: the exception text, then "at
            // Foo.java:42", the item and "Article=null".
            errorReporter.report(new RuntimeException(e.toString() + " at " + st + " newspaper " + item + " Article=" + (article != null && article.getDetails(true) != null ? article.getDetails(true).title : "null")));
        }
    }

    /**
     * Pauses reading tracking and opens the menu for article, with a listener bound to the current
     * page; nothing happens while finishing or after the menu has been released.
     */
    public final void showArticleActions(Article article) {
        if (!isFinishing()) {
            readingTracker.pause();
            if (this.articleActions != null) {
                int page = item.currentPage;
                if (!isFinishing()) {
                    ArticleActionsMenu actions = this.articleActions;
                    if (actions != null) {
                        actions.setListener(new ob.g0_2(this, article, page));
                    }
                }
                this.articleActions.showForArticle(article, null);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeDisposables.d();

        if (item == null) {
            onIssueMissing();
            return;
        }

        // A re-download prompt appears only when the item is neither downloaded nor downloading;
        // its retry runs the ob.a0_2 runnable.
        if (!item.isDownloaded() && !item.isDownloading())
            checkIssueDownloaded(new ob.a0_2(this, 0), item);

        // Removed again in onPause, so the listener only reacts while the screen is resumed.
        DownloadEvents.addListener(downloadListener);
        readingTracker.resume();
        resumeDisposables.b(EventBus.INSTANCE.listen(PanelActionEvent.class)
                .j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .k(new ob.s_2(this, 1)));

        resumeDisposables.b(PlaybackEvents.observe()
                .k(new ob.q(this, 0)));

        updateDownloadProgress();

        // A new observer is created on every resume and disposed in onPause; a new item not yet
        // opened is marked opened and the shared retry count reset to 0.
        if (item != null) {
            this.itemStateObserver = new ItemStateObserver(this);
            itemStateObserver.observe(itemStateListener.getMyLibraryGroupItem(), itemStateListener);
            if (!item.isOpened()) {
                if (item.isNew()) {
                    item.markOpened();
                    DownloadRetry.count = 0;
                }
            }
        }

        if (pageSlider != null)
            pageSlider.resume();

        if (pageSliderCompact != null)
            pageSliderCompact.resume();

        // A full-screen player on the current page keeps the toolbars hidden when the screen comes
        // back.
        if (hasActiveFullscreenLink()) {
            hideToolbars(); // hide toolbar and status bar while a fullscreen link is shown
        }

        if (ServiceLocator.getInstance().getAppConfiguration().webViewer.enabled) {
            updateWebViewer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A fresh tracker with the "Pages" source on every start; onStop stops it.
        readingTracker = new ReadingTracker(new ReadingSource("Pages", 0), ServiceLocator.getInstance().analyticsTracker);

        WindowManager mgr = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = mgr.getDefaultDisplay();
        displayOrientation = display.getOrientation();
        orientationListener = new PageOrientationListener(this, this);
        orientationListener.enable();
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (readingTracker != null)
            readingTracker.stop();

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }

        // Drops any pending page-tracking post.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Undoes what onResume set up before calling super.
     */
    @Override
    public final void onPause() {
        resumeDisposables.d();

        if (itemStateObserver != null) {
            itemStateObserver.dispose();
            itemStateObserver = null;
        }

        DownloadEvents.removeListener(downloadListener);

        readingTracker.pause();

        if (pageSlider != null)
            pageSlider.pause();

        if (pageSliderCompact != null)
            pageSliderCompact.pause();

        super.onPause();
    }

    /**
     * Only full-screen mode hides anything; focus then goes back to the page view.
     */
    public final void hideToolbars() {
        if (userSettings.fullScreen) {
            setToolbarsVisible(false);
            View view = renderView;
            if (view != null) {
                view.requestFocus(View.FOCUS_DOWN);
            }
        }
    }

    /**
     * Tablets close the side panel, phones the drawer.
     */
    public final void closeNavigation() {
        if (DeviceUtils.isTablet()) {
            NewspaperViewNavigationPanel panel = navigationPanel;
            if (panel != null) {
                panel.close();
            }
        } else {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Does nothing outside full-screen mode. Showing keeps only the layout flags, so content stays
     * under the bars; hiding adds immersive sticky, fullscreen and hide-navigation.
     */
    public final void showSystemToolbar(boolean visible) {
        System.out.println(">>> showSystemToolbar:  " + visible);
        if (userSettings.fullScreen) {
            if (visible) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * No-op while finishing or without a switcher. The zoom is saved before switching, the single
     * view is released before showNext, and the new view is set up and given the spread with the
     * saved zoom.
     */
    public final void switchToDoublePage() {

        if (isFinishing())
            return;

        if (viewSwitcher != null) {
            pageToolbar.setDoublePage(true);
            BaseRenderView.RenderViewState renderVewState = null;
            {
                BaseRenderView view = getCurrentRenderView();
                if (view != null) {
                    if (view.isZoomed())
                        renderVewState = view.getRenderViewState();


                    if (view.isSinglePage()) {
                        if (renderView != null)
                            renderView.release();

                        viewSwitcher.showNext();
                    }
                }
            }

            setupRenderView();
            {
                // The page is rounded down to the even page of its spread, so 5 becomes 4 while 1
                // stays 1; Math.max keeps a page of 0 from being requested.
                int edition = pageNumber > 1 ? pageNumber / 2 * 2 : pageNumber;
                pageNumber = edition;
                if (item.document != null) {

                    renderView.setCurrentPage(item.document.getPage(Math.max(edition, 1)));
                    if (renderVewState != null) {
                        renderView.restoreState(renderVewState);
                    }
                }
            }

        }
    }

    /**
     * Mirrors switchToDoublePage, but also runs without a switcher, in which case it only saves
     * the zoom of renderView.
     */
    public final void switchToSinglePage() {

        if (isFinishing())
            return;

        pageToolbar.setDoublePage(false);

        BaseRenderView.RenderViewState renderVewState = null;
        if (viewSwitcher != null) {
            BaseRenderView view = getCurrentRenderView();

            if (view != null && view.isZoomed()) {
                renderVewState = view.getRenderViewState();
            }


            if (!(view instanceof SinglePageNewspaperView)) {
                if (renderView != null)
                    renderView.release();
                viewSwitcher.showNext();
            }
        } else {
            BaseRenderView view = renderView;

            if (view != null && view.isZoomed()) {
                renderVewState = view.getRenderViewState();
            }

        }

        setupRenderView();

        if (item.document != null) {
            // When the document is loaded and no state or page was saved, a fresh state for
            // pageNumber is used, so restoreState always gets a state; pageNumber then follows the
            // page actually set.
            if (renderVewState == null || renderVewState.page == null) {
                renderVewState = new BaseRenderView.RenderViewState();
                renderVewState.page = item.document.getPage(Math.max(pageNumber, 1));
            }
            Page page = renderVewState.page;
            if (page != null) {
                pageNumber = page.pageNumber;
            }
            renderView.setCurrentPage(page);
            renderView.restoreState(renderVewState);
        }
    }

    public String openedIssueTitle;

    /**
     * Releases in order: pending issue opens, the repository, both subscription containers, queued
     * runnables, the open count and document, the PDF controller, the menu and the render view;
     * FLAG_SECURE is cleared before super.
     */
    @Override
    public final void onDestroy() {

        IssueOpener.cancelPending();

        latestIssuesRepository.release();

        preloadDisposables.d();

        disposables.d();

        m8.d_2.X0()
                .removeCallbacks(hideToolbarRunnable);

        Tooltip currentTooltip = tooltip;
        if (currentTooltip != null) {
            m8.d_2.X0()
                    .removeCallbacks(currentTooltip.hideRunnable);
        }

        // The catalog entry is looked up and checked apart from item, since item can be an object
        // not taken from the catalog, such as a folder item; each drops its document when its own
        // open count is zero or below.
        if (item != null) {
            MyLibraryItem cachedCatalog = myLibraryCatalog.getItem(item.getIssueId());
            if (cachedCatalog != null)
                cachedCatalog.openCount--;

            if (item.openCount <= 0)
                item.document = null;

            cachedCatalog = myLibraryCatalog.getItem(item.getIssueId());
            if (cachedCatalog != null) {
                if (cachedCatalog.openCount <= 0)
                    cachedCatalog.document = null;
            }
        }

        if (pdfController != null) {
            pdfController.close();
            pdfController = null;
        }

        if (articleActions != null) {
            articleActions.release();
            articleActions = null;
        }

        if (renderView != null) {
            renderView.release();
            renderView.setOnTouchListener(null);
            renderView.setListener(null);
        }

        renderView = null;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onDestroy();
    }

    /**
     * System bars follow visible only when the router has no content; with content they always
     * stay shown. On tablets, showing the toolbars schedules a hide three seconds later. The
     * bottom panels stay hidden while the page slider is expanded.
     */
    public final void setToolbarsVisible(boolean visible) {
        RouterFragment r = router;
        if (r != null && !r.hasContent()) {
            showSystemToolbar(visible);
        } else {
            showSystemToolbar(true);
        }

        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!userSettings.showHighlights) {
            BaseRenderView view = renderView;
            if (view != null)
                view.postInvalidate();
        }

        m8.d_2.X0().removeCallbacks(hideToolbarRunnable);

        if (DeviceUtils.isTablet() && visible) {
            m8.d_2.X0().postDelayed(hideToolbarRunnable, 3000L);
        }

        boolean bottomPanelVisible = visible;
        if (pageSlider != null && pageSlider.state.expanded) {
            bottomPanelVisible = false;
        }
        if (pageToolbar != null) {
            pageToolbar.setPanelsVisible(bottomPanelVisible);
        }

        if (pageSliderCompact != null) {
            pageSliderCompact.refresh();
        }
    }

    /**
     * The same instance must be posted and removed everywhere, or removeCallbacks would not cancel
     * it.
     */
    public final Runnable hideToolbarRunnable = new ob.y_2(this, 0);

    /**
     * Returns true after opening the issue text when the page exists and has at least one article;
     * otherwise returns false without opening anything.
     */
    public final boolean openArticlesOnPage(int page) {
        if (item.document.getPage(page) != null && item.document.getPage(page).articles != null && item.document.getPage(page).articles.size() > 0) {
            openIssueText();
            return true;
        }
        return false;
    }

    /**
     * Brings toolbars, panels and buttons in line with router content, the loaded newspaper and
     * the current page. The download bar's bottom margin becomes 34 times the density on tablets
     * with the slider expanded and -6 times otherwise, so 68 or -12 px at density 2.
     */
    public final void updateToolbars() {
        RouterFragment currentRouter = router;
        boolean showPageControls = currentRouter == null || !currentRouter.hasContent();

        ImageView favourite = favouriteButton;
        if (favourite != null && newspaper != null) {
            favourite.setImageResource(newspaper.isFavorite ? R.drawable.ic_favorite_white
                    : R.drawable.ic_favorite_empty_white);
        }

        boolean canShowPage = item != null && item.document != null && item.document.hasArticles();

        updatePanelActions(drawerNavigationPanel, showPageControls, canShowPage);
        updatePanelActions(navigationPanel, showPageControls, canShowPage);
        updateToolbarButtons();
        pageToolbar.setBottomVisibility(showPageControls);
        pageToolbar.setTopVisibility(router != null && router.hasContent() ? false : isNavigationAllowed());
        if (!isNavigationAllowed()) {
            closeNavigation();
        }
        // Page-control panels are forced visible unless this is a tablet in full-screen mode,
        // where setToolbarsVisible decides instead.
        if (showPageControls && (!userSettings.fullScreen || !DeviceUtils.isTablet())) {
            pageToolbar.setPanelsVisible(true);
        }
        updateDrawerLock();
        // The side panel opens on page 1 of a double view only once the layout is initialized.
        if (isNavigationAllowed() && layoutInitialized && !isSinglePageMode()) {
            if (navigationPanel != null && pageNumber == 1) {
                navigationPanel.open(true, 0);
            }
        }
        ((ViewGroup.MarginLayoutParams) downloadProgress.getLayoutParams()).bottomMargin =
                (int) ((DeviceUtils.isTablet() && pageSlider.state.expanded ? 34 : -6) * DeviceUtils.density);
    }

    /**
     * All action views are hidden first, then the allowed ones are shown. The filtered flag is
     * true when page controls show, so the font size actions appear only with an article or text
     * screen open; More is offered in every case.
     */
    public final void updatePanelActions(NewspaperViewNavigationPanel panel, boolean filtered, boolean canShowPage) {
        if (panel == null)
            return;
        for (View view : panel.actionViews) {
            view.setVisibility(View.GONE);
        }

        panel.setActionVisibility(PanelActionEvent.Action.PageView, canShowPage);
        panel.setActionVisibility(PanelActionEvent.Action.TextView, canShowPage);
        panel.setActionVisibility(PanelActionEvent.Action.Radio, item.isRadioSupported());
        panel.setActionVisibility(PanelActionEvent.Action.Favorites, newspaper != null && appConfiguration.features.favoritesEnabled
                && ((ArrayList) ServiceLocator.getInstance().getServiceManager().getRestrictions()).isEmpty());


        panel.setIsFavorite(newspaper != null && newspaper.isFavorite);

        if (!filtered) {
            panel.setActionVisibility(PanelActionEvent.Action.FontIncrease, true);
            panel.setActionVisibility(PanelActionEvent.Action.FontDecrease, true);
        }
        panel.setActionVisibility(PanelActionEvent.Action.More, true);

        panel.setFiltered(filtered);
    }

    /**
     * Positions the web viewer layer over the first or last page edge. While the document is
     * missing or the view has no content width yet, it posts itself again after 250 ms and
     * returns.
     */
    public final void updateWebViewer() {

        BaseRenderView view = getCurrentRenderView();
        IssueData document = item.document;
        if (document == null) {
            m8.d_2.X0().postDelayed(new ob.x_2(this, 0), 250L);
            return;
        }

        int pagesCount = document.getPages(false).size();

        BaseRenderView.RenderViewState renderViewState = view.getRenderViewState();
        WebViewerLayout webViewerLayout = ((NewspaperRenderView) view.getParent()).findViewById(R.id.webview);
        if (webViewerLayout == null)
            return;

        webViewerLayout.setPivotX(0.0F);
        webViewerLayout.setPivotY(0.0F);

        int width = 0;
        NavTarget pageInfo = NavTarget.NONE;

        // In double mode, the first spread and the last one (pageNumber at least pagesCount - 1)
        // take the page scale and offset on the left or right half; page 2 and pagesCount - 2 only
        // shift horizontally; every other spread hides the layer. With 20 pages, page 19 uses x
        // plus half the content width and page 18 the next sibling's x plus half its width.
        if (view instanceof DoublePageNewspaperView) {
            int halfWidth = view.getDisplayBox().getContentWidth() / 2;
            if (halfWidth == 0) {
                m8.d_2.X0().postDelayed(new ob.b0(this, 0), 250L);
                return;
            }
            width = view.getDisplayBox().getScaledWidth(1.0F) / 2;
            if (pageNumber <= 1) {
                webViewerLayout.setScaleX(renderViewState.scale);
                webViewerLayout.setScaleY(renderViewState.scale);
                webViewerLayout.setTranslationX(view.getX());
                webViewerLayout.setTranslationY(view.getPaddingTop() + renderViewState.offsetY);
                pageInfo = NavTarget.PAGE_0;
            } else if (pageNumber >= pagesCount - 1) {
                webViewerLayout.setScaleX(renderViewState.scale);
                webViewerLayout.setScaleY(renderViewState.scale);
                webViewerLayout.setTranslationX(view.getX() + halfWidth);
                webViewerLayout.setTranslationY(view.getPaddingTop() + renderViewState.offsetY);
                pageInfo = NavTarget.PAGE_N1;
            } else if (pageNumber == 2) {
                webViewerLayout.setTranslationX(view.getSiblingPrevX());
                pageInfo = NavTarget.PAGE_0;
            } else if (pageNumber == pagesCount - 2) {
                webViewerLayout.setTranslationX(view.getSiblingNextX() + view.getSiblingNextWidth() / 2.0f);
                pageInfo = NavTarget.PAGE_N1;
            } else {
                webViewerLayout.setVisibility(View.GONE);
                return;
            }
        } else if (view instanceof SinglePageNewspaperView) {
            if (view.getDisplayBox().getContentWidth() == 0) {
                m8.d_2.X0().postDelayed(new t0.f_2(this, 4), 250L);
                return;
            }
            width = view.getDisplayBox().getScaledWidth(1.0F) / 2;
            Page page = view.getCurrentPage();
            if (page instanceof CoverPage) {
                webViewerLayout.setScaleX(renderViewState.scale);
                webViewerLayout.setScaleY(renderViewState.scale);
                webViewerLayout.setTranslationX(view.getX());
                webViewerLayout.setTranslationY(view.getPaddingTop() + renderViewState.offsetY);
                pageInfo = NavTarget.PAGE_0;
            } else if (pageNumber > 1 || pageNumber < pagesCount - 1) {
                webViewerLayout.setVisibility(View.GONE);
                return;
            }

        }

        // A layer already visible for the same target is not loaded again.
        if (webViewerLayout.getVisibility() != View.GONE && webViewerTarget == pageInfo)
            return;

        webViewerLayout.setVisibility(View.VISIBLE);
        webViewerTarget = pageInfo;

        // The layer is half the display box's scaled width.
        webViewerLayout.getLayoutParams().width = width;
        webViewerLayout.loadPageContent(pageInfo, newspaper, pageNumber);
    }

    public final void preloadPages() {
        // Metered Wi-Fi counts like a cellular network, so a metered hotspot skips preloading
        // unless preloadOnCellular is set.
        boolean useCellularNetwork = !(Connectivity.isWifiConnected() && !reachability.isMetered());
        if (useCellularNetwork && !appConfiguration.reader.preloadOnCellular)
            return;

        // Preloading also needs the feature flag on and the item's own preloadDisabled off.
        if (!appConfiguration.features.preloadEnabled || item.preloadDisabled)
            return;


        List<Page> pages = new ArrayList<>();

        // Each page in the display boxes, one or two, goes into a single job on the go.a_2.c
        // scheduler, with its subscription kept in preloadDisposables.
        PageBox[] displayBoxes = renderView.getDisplayBox().getBoxes();
        for (PageBox box : displayBoxes) {
            Page page = box.page;
            if (page != null) {
                pages.add(page);
            }
        }

        final List<jn.b_2> completables = new ArrayList<>();
        final MyLibraryItem libraryItem = item;

        completables.add(jn.b_2.m(new ge.i_2(libraryItem, useCellularNetwork, pages)));

        preloadDisposables.b(jn.b_2.h(completables)
                .w(go.a_2.c)
                .u(new ob.e0_2(this, 0), ob.u_2.b)
        );
    }

    /**
     * A new reading map is built on each call and filled with the render view's entries; an
     * exception there is caught and flush still runs, as it also does when no view exists.
     */
    public final void updateReadingMap() {
        readingTracker.setReadingMap(new ReadingMap(item.getIssueId()));
        BaseRenderView view = renderView;
        if (view != null) {
            try {
                ReadingMap readingMap = (ReadingMap) readingTracker.readingMap;
                ReadingMap.Entry[] renderViewReadingMapData = view.getRenderViewReadingMapData();
                Collections.addAll(readingMap.entries, renderViewReadingMapData);
            } catch (Exception ex) {
                ot.a_2.a(ex);
            }
        }
        readingTracker.flush();
    }

    /**
     * The bar hides at 100 and above and shows for any lower value, 0 included.
     */
    public final void updateDownloadProgress() {
        if (item != null) {
            int progress = item.getDownloadProgress();
            downloadProgress.setProgress(progress);

            if (progress >= 100)
                downloadProgress.setVisibility(View.GONE);
            else
                downloadProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until the first relative scroll in updateNavigationPanel seeds it.
     */
    public Float lastRenderX;

    /**
     * The drawer is unlocked exactly when navigation is allowed, except for the unzoomed first
     * spread of a double view on a tablet, where it is locked closed. A locked drawer also asks
     * its parents not to intercept touches.
     */
    public final void updateDrawerLock() {
        boolean divisionReverted = isNavigationAllowed();
        BaseRenderView currentRenderView = getCurrentRenderView();
        if (pageNumber == 1 && DeviceUtils.isTablet() && currentRenderView != null && !currentRenderView.isSinglePage() && !currentRenderView.isZoomed()) {
            divisionReverted = false;
        }
        drawerLayout.requestDisallowInterceptTouchEvent(!divisionReverted);
        drawerLayout.setDrawerLockMode((divisionReverted) ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Only the current pageNumber is checked for bookmarks, so in double mode the right page of a
     * spread does not fill the icon. Example: a group containing page 4 with two bookmarks, viewed
     * on page 4, gives the filled green icon.
     */
    public final void updateToolbarButtons() {
        if (articleActions == null)
            return;

        boolean canShowPage = item != null && item.document != null
                && item.document.hasArticles();

        boolean canShowSave = articleActions.getOptions().canSave && appConfiguration.features.bookmarksEnabled;

        boolean canShowHighlight = articleActions.getOptions().canBookmark && appConfiguration.features.bookmarksEnabled;

        PageViewToolbar toolbarView = this.pageToolbar;
        boolean radioSupported = item != null && item.isRadioSupported();
        HashSet<Integer> pages = new HashSet<>();
        pages.add(pageNumber);
        boolean hasBookmarks = false;
        IssueData document = item.document;
        if (document != null) {
            List<BookmarkGroup> groups = document.getBookmarkGroups();
            if (groups != null) {
                for (BookmarkGroup group : groups) {
                    if (group.containsPages(pages)) {
                        Set<Bookmark> bookmarks = group.bookmarks;
                        if (bookmarks != null && bookmarks.size() > 0) {
                            hasBookmarks = true;
                            break;
                        }
                    }
                }
            }
        }

        int color = R.color.white;
        View radioButton = toolbarView.radioButton;
        if (radioButton != null) {
            boolean radioEnabled = canShowPage && radioSupported;
            radioButton.setEnabled(radioEnabled);
            toolbarView.radioButton.setVisibility(radioEnabled ? View.VISIBLE : View.GONE);
            Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
            // The radio icon is white for an unrestricted current service and grey for a
            // restricted one or when no service is current.
            if (service != null && !service.restricted) {
                Drawable drawable = toolbarView.radioButton.getDrawable();
                Context context = toolbarView.getContext();
                i0.a_2.b_2.g(drawable, f0.b_2.d_2.a(context, R.color.white));
            } else {
                Drawable drawable = toolbarView.radioButton.getDrawable();
                Context context = toolbarView.getContext();
                i0.a_2.b_2.g(drawable, f0.b_2.d_2.a(context, R.color.grey_15));
            }
        }

        ImageView pageViewButton = toolbarView.pageViewButton;
        if (pageViewButton != null && toolbarView.textViewButton != null) {
            if (canShowPage) {
                pageViewButton.setVisibility(View.VISIBLE);
                toolbarView.textViewButton.setVisibility(View.VISIBLE);
            } else {
                pageViewButton.setVisibility(View.GONE);
                toolbarView.textViewButton.setVisibility(View.GONE);
            }
        }

        ImageView saveButton = toolbarView.saveButton;
        if (saveButton != null) {
            saveButton.setVisibility(canShowSave ? View.VISIBLE : View.GONE);
        }

        ImageView bookmarkButton = toolbarView.bookmarkButton;
        if (bookmarkButton != null) {
            bookmarkButton.setVisibility(canShowHighlight ? View.VISIBLE : View.GONE);
            int icon = hasBookmarks ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark;
            if (hasBookmarks) {
                color = R.color.pressreader_main_green;
            }
            if (canShowHighlight) {
                toolbarView.bookmarkButton.setImageResource(icon);
                ImageView button = toolbarView.bookmarkButton;
                Context context = toolbarView.getContext();
                button.setColorFilter(f0.b_2.d_2.a(context, color));
            }
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        // The null checks let setTitle run before the views exist.
        super.setTitle(title);

        if (pageToolbar != null) {
            pageToolbar.setTitle(title.toString());
        }

        if (drawerNavigationPanel != null) {
            drawerNavigationPanel.setTitle(title.toString());
        }

        if (navigationPanel != null) {
            navigationPanel.setTitle(title.toString());
        }
    }

    public final Fragment getTopFragment() {
        // Requires router, so callers must run after onCreate has found it.
        return router.getTopFragment();
    }


    /**
     * Each setupRenderView call installs a new instance on the view it configures.
     */
    public final class RenderViewListener implements BaseRenderView.Listener {

        @Override
        public final void onScrolled() {
            updateNavigationPanel();
        }

        @Override
        public final void onArticleLongPressed(Article article) {
            // Pending hides are cancelled and the system bars shown before the menu opens.
            m8.d_2.X0().removeCallbacks(autoHideRunnable);
            m8.d_2.X0().removeCallbacks(hideToolbarRunnable);

            showSystemToolbar(true);
            showArticleActions(article);
        }

        @Override
        public final void onLinksUpdated() {
            updateLinks();
        }

        @Override
        public final void onPageChanged(Page page) {
            // Null pages are ignored; isPageChanged is taken before pageNumber is overwritten.
            if (page == null)
                return;

            boolean isPageChanged = pageNumber != page.pageNumber;
            pageNumber = page.pageNumber;
            page.onShown();

            updateReadingMap();

            updateLinks();
            pageToolbar.setSinglePageMode(!isSinglePageMode());
            pageViewCounter.trackPage(page.pageNumber, item.getIssueInfo());

            // A full spread counts both pages, so a spread starting at page 4 tracks 4 and 5.
            if (renderView instanceof DoublePageNewspaperView
                    && !renderView.getDisplayBox().isLeftEmpty()
                    && !renderView.getDisplayBox().isRightEmpty()) {
                pageViewCounter.trackPage(page.pageNumber + 1, item.getIssueInfo());
            }

            preloadPages();

            // When the controller returns no page yet, toolbars stay up with no hide queued;
            // otherwise a real page change hides them on phones, and tablets schedule a hide three
            // seconds later.
            if (pdfController != null) {
                if (pdfController.getPage(pageNumber, false) == null) {
                    setToolbarsVisible(true);
                    m8.d_2.X0().removeCallbacks(hideToolbarRunnable);
                } else {
                    if (isPageChanged && !DeviceUtils.isTablet()) {
                        hideToolbars();
                    } else {
                        m8.d_2.X0().postDelayed(hideToolbarRunnable, 3000L);
                    }
                }
            }

            if (isPageChanged) {

                if (navigationPanel != null) {
                    navigationPanel.close();
                }

                updateToolbarButtons();

                analytics.trackPageView(item);

                // Removing every callback first means fast flipping tracks only the last page,
                // after pageTrackingDelay.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new t0.e(NewspaperView.this, 4), appConfiguration.reader.pageTrackingDelay);

            }

            // The soft keyboard is closed on every page change callback.
            inputMethodManager.hideSoftInputFromWindow(contentLayout.getWindowToken(), 0);

        }

        @Override
        public final void onArticleTapped(final Article a_, final PointF tapPoint, int uniqueId) {
            // Taps with no article pass only when tapWithoutArticle is set.
            boolean allowed = a_ != null || appConfiguration.reader.tapWithoutArticle;
            if (!allowed)
                return;
            if (isFinishing() || articleActions == null)
                return;

            if (!isFinishing()) {
                ArticleActionsMenu actions = articleActions;
                if (actions != null) {
                    actions.setListener(new ob.g0_2(NewspaperView.this, a_, uniqueId));
                }
            }

            renderView.setHighlightCurrentArticle(true, a_);
            readingTracker.pause();

            boolean ttsUAllowed = ServiceLocator.getInstance().preferences.textToSpeech.get().booleanValue();
            // The text-to-speech option can only be switched off here: true with the preference
            // off becomes false; false with the preference on stays false but still refreshes,
            // since the two differ.
            if (articleActions.getOptions().textToSpeech != ttsUAllowed) {
                articleActions.getOptions().textToSpeech &= ttsUAllowed;
                articleActions.refresh();
            }

            // A new 1x1 anchor view is added to windowLayout at the tap point on every tap, so the
            // menu appears there.
            anchorView = new View(NewspaperView.this);
            anchorView.setX(tapPoint.x);
            anchorView.setY(tapPoint.y);
            anchorView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
            windowLayout.addView(anchorView);
            articleActions.setAnchor(anchorView);
            articleActions.showAt(a_, null, (int) tapPoint.x, (int) tapPoint.y, uniqueId);

        }

        @Override
        public final void onLinkClicked(Object object) {
            // Dispatches by object type; ActionLink types are matched ignoring case. Any throwable
            // is caught and reported through errorReporter together with the item and the link.
            try {
                if (object instanceof ActionLink) {
                    ActionLink contactAction = (ActionLink) object;
                    if (contactAction.type.equalsIgnoreCase("Phone")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactAction.getValue(), null)));
                        } catch (Exception ex) {
                            ot.a_2.a(ex);
                        }
                    } else if (contactAction.type.equalsIgnoreCase("Email")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contactAction.getValue(), null)));
                        } catch (Exception ex) {
                            ot.a_2.a(ex);
                        }
                    } else if (contactAction.type.equalsIgnoreCase("Url")) {
                        String url = contactAction.getValue();
                        accountAuthorizer.openUrl(NewspaperView.this, url);
                    } else if (contactAction.type.equalsIgnoreCase("Page")) {
                        try {

                            // Page targets use the same even rounding as elsewhere in double mode,
                            // so 9 becomes 8; a value that is not a number is caught and ignored.
                            int targetPage = Integer.parseInt(contactAction.getValue());
                            if (targetPage > 1 && !isSinglePageMode())
                                targetPage = targetPage - targetPage % 2;
                            if (targetPage != pageNumber) {
                                item.setCurrentPage(targetPage);
                                renderView.setCurrentPage(getCurrentIssuePage());
                            }
                        } catch (Exception ex) {
                            ot.a_2.a(ex);
                        }
                    }
                } else if (object instanceof ArticleLink) {
                    try {
                        Article article = ((ArticleLink) object).getArticle();
                        int targetPage = article.page.pageNumber;
                        if (targetPage > 1 && !isSinglePageMode())
                            targetPage = targetPage - targetPage % 2;
                        // The page changes, and the view scrolls to the article, only when the
                        // article's page differs from the current one.
                        if (targetPage != pageNumber) {
                            pageNumber = targetPage;
                            item.setCurrentPage(targetPage);
                            renderView.setCurrentPage(getCurrentIssuePage());
                            renderView.scrollToArticle(article);
                        }
                    } catch (Exception ex) {
                        ot.a_2.a(ex);
                    }
                } else if (object instanceof PageLink) {
                    PageLink pageLink = (PageLink) object;
                    try {
                        int targetPage = pageLink.page;
                        if (targetPage > 1 && !isSinglePageMode())
                            targetPage = targetPage - targetPage % 2;
                        if (targetPage != pageNumber) {
                            pageNumber = targetPage;
                            item.setCurrentPage(targetPage);
                            renderView.setCurrentPage(getCurrentIssuePage());
                        }
                    } catch (Exception ex) {
                        ot.a_2.a(ex);
                    }
                } else if (object instanceof Article) {
                    openArticle((Article) object);

                } else if (object instanceof Link) {
                    openLink((Link) object);
                }
            } catch (Throwable e) {
                ot.a_2.a(e);
                errorReporter.report(new Throwable(e.getMessage() + " newspaper=" + item + "  Link=" + object));
            }
        }

        @Override
        public final void onSingleTap() {
            // When getSupportActionBar().isShowing() is true the toolbars hide; otherwise non-persistent highlights are
            // cleared and the toolbars shown.
            if (getSupportActionBar().isShowing()) {
                hideToolbars();
            } else {
                if (!userSettings.showHighlights) {
                    BaseRenderView currentRenderView = renderView;
                    if (currentRenderView != null)
                        currentRenderView.getDisplayBox().clearHighlight();
                }

                setToolbarsVisible(true);
            }
        }
    }

    public boolean zoomedBeforeArticle;

    /**
     * Opens a link by its type. Video, YouTube and audio links get an inline player attached once
     * to contentLayout; galleries open in the router only when they have resource ids; web-view
     * links open a URL extended with the cid and issue date; other types are ignored. The declared
     * checked exceptions reach the catch in onLinkClicked.
     */
    public final void openLink(Link link) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (link.type) {
            case video:
            case youtube:
            case audio:
                if (navigationPanel != null) {
                    navigationPanel.postDelayed(new ob.y_2(this, 1), 500L);
                }
                hideToolbars();

                if (activeLinks == null) {
                    activeLinks = new HashSet<>();
                }

                MediaLink webLink = (MediaLink) link;
                // The link is stamped with the current page, which hasActiveFullscreenLink and
                // updateLinks compare against.
                webLink.pageNumber = pageNumber;
                webLink.issueInfo = new RichMediaIssueInfo(
                        item.getIssueInfo().getDate(),
                        item.getIssueInfo().getSlug(),
                        String.valueOf(pageNumber)
                );

                ViewGroup container = contentLayout;
                if (!webLink.attached) {
                    // Player types 1 and 2 use an embedded VideoWebView; other types a VideoView
                    // sized to the link's bounds.
                    if (webLink.getPlayerType() != 1 && webLink.getPlayerType() != 2) {
                        if (webLink.mediaView == null) {
                            // Closing the player takes the link off the page.
                            VideoView videoView = new VideoView(this, webLink.embedded, webLink.type == Link.Type.audio,
                                    view -> { webLink.detach(container); activeLinks.remove(webLink); },
                                    new analytics.AnalyticsData(webLink.source, item.getTitle(), webLink.issueInfo.slug));
                            webLink.mediaView = videoView;
                            ExpungeRect bounds = webLink.bounds;
                            videoView.setLayoutParams(new ViewGroup.MarginLayoutParams(bounds.width, bounds.height));
                        }
                    } else if (webLink.mediaView == null) {
                        webLink.embedded = true;
                        webLink.mediaView = new VideoWebView(this, container, webLink.embedUrl, webLink.embedded, webLink.autoPlay, webLink.issueInfo);
                    }
                    webLink.mediaView.load(webLink.source);
                    // Index 1 puts the player right after the first child of contentLayout.
                    container.addView(webLink.mediaView, 1);
                    webLink.attached = true;
                }
                // activeLinks is a set, so a repeated tap does not add the link twice.
                activeLinks.add(link);
                break;

            case imageGallery:
                ArrayList<String> ids = link.resourceIds;
                if (ids != null && !ids.isEmpty()) {
                    if (navigationPanel != null) {
                        navigationPanel.postDelayed(new ob.y_2(this, 1), 500L);
                    }
                    String date = item.getIssueInfo().getDate();
                    String slug = item.getIssueInfo().getSlug();
                    String page = String.valueOf(pageNumber);

                    RichMediaGalleryFragment fragment = new RichMediaGalleryFragment();
                    Bundle args = a0.c_2.j(
                            new ko.h_2<>(date, "NEWSPAPER_DATE"),
                            new ko.h_2<>(slug, "NEWSPAPER_SLUG"),
                            new ko.h_2<>(page, "NEWSPAPER_PAGE"));
                    args.putStringArrayList("resource_ids", ids);
                    fragment.setArguments(args);

                    router.showFragment(fragment, null, ob.v_2.a);
                }
                break;

            case webView:
                accountAuthorizer.openUrl(this, ServiceLocator.getInstance().richMedia.extendRichMediaLink(link.url, item.getCid(), item.getIssueDate()));
                break;

            default:
                break;
        }
    }

    public boolean renderViewsInitialized;

    /**
     * When the item is not downloaded, t0_2 runs on the UI thread; once it is downloaded, an open
     * re-download dialog is dismissed and the current page set again.
     */
    public final DownloadEvents.Listener downloadListener = new DownloadEvents.Listener() {
        @Override
        public final void onDownloadStateChanged() {

            if (downloadCheckRunning || isFinishing())
                return;

            downloadCheckRunning = true;

            if (!item.isDownloaded()) {
                runOnUiThread(new t0_2(NewspaperView.this, 4));
            } else {
                Dialog dialog = downloadDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    renderView.setCurrentPage(item.document.getPage(pageNumber));
                }
            }
            downloadCheckRunning = false;
        }
    };

    /** Follows the loading of the issue; cancelling its download dialog closes the reader. */
    public static class IssueLoadListener {
        public final NewspaperView this$0;

        public IssueLoadListener(NewspaperView view) {
            this.this$0 = view;
        }
    }

    /**
     * Restores the screen title and the toolbars when the article menu closes.
     */
    public class TitleRestoreCallback implements ArticleActionsListener {
        @Override
        public final void onClosed() {
            setTitle(screenTitle);
            updateToolbars();
        }
    }

    /**
     * Hides toolbars only while auto-hide is allowed, the PDF page is ready or there is no PDF
     * controller, and canHideToolbar agrees.
     */
    public Runnable autoHideRunnable = new Runnable() {
        @Override
        public final void run() {
            if (isFinishing()) {
                return;
            }
            if (autoHideAllowed) {
                PdfDocumentController controller = pdfController;
                if ((controller == null || controller.getPage(pageNumber, false) != null) && canHideToolbar()) {
                    hideToolbars();
                }
            }
        }
    };


    /**
     * A date in a different year or day of year from the issue date opens that date's issue in
     * place of this screen, skipping the preview; the issue's own date only closes navigation on
     * phones. Without the newspaper record any date takes that second path.
     */
    public CalendarView.Listener calendarListener = new CalendarView.Listener() {
        @Override
        public final void onDateSelected(Date selectedDate) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            Calendar issueDate = Calendar.getInstance();
            issueDate.setTime(item.getIssueDate());
            if (newspaper != null && (calendar.get(Calendar.YEAR) != issueDate.get(Calendar.YEAR) || calendar.get(Calendar.DAY_OF_YEAR) != issueDate.get(Calendar.DAY_OF_YEAR))) {
                NewspaperInfo selectedNewspaper = new NewspaperInfo();
                selectedNewspaper.cid = newspaper.cid;
                selectedNewspaper.issueDate = selectedDate;
                selectedNewspaper.serviceName = item.getServiceName();
                OpenIssueRequest.Builder request = new OpenIssueRequest.Builder(selectedNewspaper);
                request.skipPreview = true;
                request.replaceCurrent = true;
                IssueOpener.open(NewspaperView.this, request, null);
                return;
            }
            if (!DeviceUtils.isTablet()) {
                closeNavigation();
            }
        }

        @Override
        public final boolean hasNewerIssue() {
            MyLibraryItem current = item;
            LatestIssuesRepository repository = latestIssuesRepository;
            // The key pairs the service found by name with the cid.
            Service service = ServiceLocator.getInstance().getServiceManager().findService(current.getServiceName());
            return repository.isNewer(new ko.h_2<>(service, current.getCid()));
        }
    };

    public Dialog unusedDialogPlaceholder;

    /**
     * Asks to download the issue again when it is neither downloaded nor downloading; the retry
     * runs onRetry. The dialog closes by itself once the download listener sees the issue complete;
     * cancelling it closes the reader.
     */
    public final void checkIssueDownloaded(Runnable onRetry, MyLibraryItem libraryItem) {
        // One dialog at a time: a call made while downloadDialog is set returns at once.
        if (libraryItem.isDownloaded() || libraryItem.isDownloading() || downloadDialog != null)
            return;
        downloadDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.redownload_issue)
                .setPositiveButton(R.string.redownload, (dialog, which) -> onRetry.run())
                .setNegativeButton(R.string.continue_reading, null)
                .setOnCancelListener(new app.dispatch2.TaggedCancelListener(new IssueLoadListener(this), 0))
                .setOnDismissListener(dialog -> downloadDialog = null)
                .show();
    }

    /** The page is drawn under the status and navigation bars, so showing them never resizes it. */
    public final void prepareWindow() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
