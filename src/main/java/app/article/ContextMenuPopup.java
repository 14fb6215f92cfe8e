/*
 * A popup dialog that offers article actions and can also host a comment thread in place of the
 * menu. The show, showAt and showDefaultMenu entry points all call showMenu. showMenu builds
 * entries from the MenuOptions flags, its arguments and connectivity, then shows either a list or
 * a page-set creation view at the anchor view or at a screen point. While it builds, requests for
 * the article's collections and social data are subscribed and added to disposables. Saving to a
 * collection and sharing need a signed-in service; without one the action is deferred in
 * subscriptions and sign-in is started. A cancelled collection sign-in then removes the
 * ServiceEvent.class entry from that helper's map.
 */
package app.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import account.CallbackHandler;
import app.account2.ThreadResultConsumer;
import transitions.AccountAuthorizer;
import app.accounts.ActivityHolder;
import app.cache.FeedCache;
import app.combiners.CollectionsZipper;
import config.AppConfiguration;
import app.controllers.CollectionController;
import app.core.AppComponent2;
import app.core.ServiceLocator;
import app.device.DeviceUtils;
import app.dialogs.CollectionEditDialog;
import app.dispatch2.ActionDispatcher;
import bus.EventBus;
import app.events.CallbackAdapter;
import app.feed.cards.DialogController;
import app.finder.ViewFinder;
import app.handlers.CollectionsLoadedHandler;
import app.handlers.SocialDataHandler;
import app.helpers.AdvertisingIdHelper;
import app.issue.Article;
import app.issue.SourceType;
import app.listeners.ServiceEventListener;
import app.login.LoginUtils;
import menu.MenuAdapter;
import disposables.DisposableGroup;
import app.menu.MenuItem;
import app.menu.SaveMenuItem;
import app.menuactions.ListenAction;
import app.menuactions.VoteControlFactory;
import app.serviceevents.ServiceEvent;
import app.messages.SocialResponseParser;
import model.ArticleAction;
import app.pageset.ArticleSource2;
import app.pagesets.CollectionItem;
import app.popup.AppView;
import app.popup.MenuOptions;
import app.presenter.StringListUtils;
import app.selection.SelectionAction;
import app.shareactions.ShareAction;
import app.share.ArticleSharing;
import app.textview.TextViewAction;
import holder.ArticlesLoader;
import app.model.NetworkUtils;

public final class ContextMenuPopup extends DialogController implements AppView, ArticlesLoader.Listener {
    public static final int defaultCode = 0;
    public static final int $stable = 0;
    /** Told which article action was chosen, with the action the popup was opened for. */
    public app.account.HomeFeedListener listener;
    public actions.ArticleAction actionSource;
    /**
     * When setAnchorView has set this, showMenu places the popup at this view's on-screen position
     * instead of at the given x and y.
     */
    public View anchorView;
    /**
     * Filled by fillCollectionItems, which clears and reuses the same list; addToCollection falls
     * back to these ids when the source has no items.
     */
    public ArrayList collectionItems;
    /**
     * Built from the target context with the popup theme; views, strings and activity lookups in
     * this class go through it.
     */
    public final j.d_2 context;
    /**
     * Collects the subscriptions started by showMenu, addToCollection and PopupItemAction.
     */
    public mn.a_2 disposables;
    public FeedCache feedCache;
    public ListMode callbacks;
    public AppConfiguration accountInfo;
    public SimpleDateFormat dateFormat;
    public StringListUtils presenter;
    /**
     * Passed as is to every CollectionEditDialog and CollectionController that addToCollection
     * creates.
     */
    public JsonElement settingsJson;
    /**
     * Flags that decide which entries showMenu may add; a null argument is replaced by new
     * MenuOptions(service).
     */
    public MenuOptions menuOptions;
    public Service service;
    public SourceType sourceType;
    /**
     * The save entry of the last menu built; it is shown checked when the article is already
     * saved.
     */
    public SaveMenuItem saveItem;
    /**
     * Holds actions deferred until sign-in through defer; onActivityResult removes its
     * ServiceEvent.class entry after a cancelled collection sign-in.
     */
    public final AdvertisingIdHelper subscriptions = new AdvertisingIdHelper(11);
    /** The service event subscription; it outlives a dismissal until the next event runs what waits for the sign-in. */
    public io.reactivex.disposables.Disposable serviceEvents;

    public ContextMenuPopup(Context targetContext, ListMode listener, SourceType source, Service service, MenuOptions menuOptions) {
        super(new j.d_2(targetContext, R.style.Theme_Pressreader));
        AppComponent2 graph = ServiceLocator.getInstance().graph;
        this.feedCache = new FeedCache();
        this.accountInfo = graph.appConfigurationProvider.get();
        MenuOptions computedMenuOptions = menuOptions == null ? new MenuOptions(service) : menuOptions;
        this.menuOptions = computedMenuOptions;
        this.service = service;
        this.context = new j.d_2(targetContext, R.style.Theme_Pressreader);
        this.sourceType = source;
        this.dateFormat = new SimpleDateFormat(this.context.getString(R.string.date_format_2), Locale.getDefault());
        this.callbacks = listener;
        this.disposables = new mn.a_2();
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setOnDismissListener(new PopupDismissListener(this));
        // This subscription is kept in serviceEvents, apart from disposables.
        this.serviceEvents = EventBus.instance.observe(ServiceEvent.class)
                .j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .k(new ServiceEventListener(this, 5));
    }

    /**
     * Returns the set of the items' ids; duplicates collapse, so two items with id "7" give one
     * entry, and no items give an empty set.
     */
    public final Set<String> collectIds(Collection<CollectionItem> items) {
        HashSet<String> result = new HashSet<>(items.size());
        for (CollectionItem item : items) {
            result.add(item.id);
        }
        return result;
    }

    /**
     * Worked example: at density 2 on a 1080x1920 display, the cap is 700 * 2 = 1400 and the
     * shorter side is 1080, so the width is 1080.
     */
    public final int computeWidth() {
        Point size = DeviceUtils.getDisplaySize(this.context);
        int minSize = Math.min(size.x, size.y);
        int maxSize = (int) (700 * DeviceUtils.density);
        return Math.min(maxSize, minSize);
    }

    /** The last full collections list received. */
    public JsonElement lastResponse;

    /**
     * Rebuilds collectionItems from items and names each one by looking its id up in
     * jsonCollections. jsonCollections must be a JSON array whose entries each have string "id"
     * and "name" members. An item whose id is not listed gets a null name.
     */
    public final void fillCollectionItems(JsonArray items, JsonElement jsonCollections) {
        JsonArray collections = jsonCollections.getAsJsonArray();
        Map<String, String> collectionNames = new HashMap<>();
        for (int i = 0; i < collections.size(); i++) {
            JsonObject json = collections.get(i).getAsJsonObject();
            // When the same id appears more than once, the later name overwrites the earlier one.
            collectionNames.put(json.get("id").getAsString(), json.get("name").getAsString());
        }
        // The existing list is cleared rather than replaced, so anyone holding the list sees the
        // new contents.
        if (this.collectionItems == null) {
            this.collectionItems = new ArrayList<>();
        } else {
            this.collectionItems.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            CollectionItem item = new CollectionItem(items.get(i).getAsJsonObject());
            item.name = collectionNames.get(item.id);
            this.collectionItems.add(item);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // sign-in for a collection was cancelled
        if (requestCode == 20004 && resultCode == 0) {
            // 20004 is the request code that addToCollection passes to signInForResult; on that
            // result the ServiceEvent.class entry is removed from the helper's map.
            AdvertisingIdHelper helper = this.subscriptions;
            Objects.requireNonNull(helper);
            ((Map) helper.map).remove(ServiceEvent.class);
        }
        // A photo or video picked for a comment of the thread shown here is uploaded by the thread's form.
        if (requestCode == listeners.AddVideoClickListener.REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && getContentView() instanceof CommentsThreadView) {
            ((CommentsThreadView) getContentView()).addCommentView.uploadAttachment(data.getData());
        }
    }

    /**
     * Bookmarks the selection, trying three routes in order. A source whose own service is
     * authenticated bookmarks the page set. Otherwise, a logged-in popup service bookmarks the
     * issue, using the article's source or sourceType when the article is null. Otherwise the
     * share is deferred as a ShareAction and sign-in is prompted.
     */
    public final void handleShare(SelectionAction selection) {
        // These casts need the selection's fields to hold these types or null, or a
        // ClassCastException is thrown.
        ArticleSource2 source = (ArticleSource2) selection.source;
        Article item = (Article) selection.article;
        Set collections = (Set) selection.collections;
        if (source != null && source.service != null && source.service.isAuthenticated()) {
            ArticleSharing.bookmarkPageSet(AccountAuthorizer.getActivity(this.context), source);
        } else if (LoginUtils.isLoggedIn(this.service)) {
            ArticleSharing.bookmarkIssue(AccountAuthorizer.getActivity(this.context), this.service, item, item != null ? item.source : this.sourceType, collections);
        } else {
            this.subscriptions.defer(new ShareAction(this, selection, 5));
            ServiceLocator.getInstance().getAccounts().promptSignIn(this.context);
        }
    }

    /**
     * Nothing at all happens, not even the social request below, unless the context yields an
     * activity that is not finishing. Entries are added in a fixed order, each only when its
     * MenuOptions flag and the matching argument allow it, and many are enabled only while online.
     */
    public final void showMenu(final Article article, ArticleSource2 source, boolean isTextView, final boolean settings, final boolean isFullLayout, final int x, final int y, final int code, final boolean replica, final boolean fontSizeEnabled, final boolean translateEnabled) {
        Activity finalActivity = AccountAuthorizer.getActivity(this.context);
        if (finalActivity != null && !finalActivity.isFinishing()) {
            final Resources resources = this.context.getResources();
            final ArrayList<MenuItem> menu = new ArrayList<>();
            if (article != null) {
                // Online, the article's collections and all collections are fetched together and
                // combined by CollectionsZipper; the result goes to SavedPagesUpdater with the
                // article, this menu list and the resources. Offline, only the collections list is
                // read, and only when a collections_cache entry exists.
                if (NetworkUtils.isOnline()) {
                    final mn.a_2 composite = this.disposables;
                    jn.u_2 zipped = jn.u_2.I(this.feedCache.getArticleCollections(this.service, article.getId()), this.feedCache.getCollections(this.service), new CollectionsZipper(this, 13));
                    jn.b_2 observable = new sn.k_2<>(zipped).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    rn.f_2 consumerObserver = new rn.f_2(new SavedPagesUpdater(this, article, menu, resources));
                    observable.a(consumerObserver);
                    composite.b(consumerObserver);
                } else if (FeedCache.isCached("collections_cache", 0L)) {
                    final mn.a_2 composite = this.disposables;
                    jn.u_2 collectionsSingle = this.feedCache.getCollections(this.service);
                    CollectionsLoadedHandler handler = new CollectionsLoadedHandler(this, 25);
                    pn.a_2.l_2 onError = pn.a_2.e;
                    rn.g_2 observer = new rn.g_2<>(handler, onError);
                    collectionsSingle.d(observer);
                    composite.b(observer);
                }
            }
            if (menuOptions.page && article != null) {
                final MenuItem viewItem = new MenuItem(0, R.drawable.ic_pageview, resources.getString(R.string.page_view), (String)null, new PopupItemAction(this, article, 0));
                // Offline, page view stays enabled only when the issue service finds the issue
                // under the article source's id.
                viewItem.enabled = (NetworkUtils.isOnline() || ServiceLocator.getInstance().getIssueService().findByIssueKey(article.source.getId()) != null);
                menu.add(viewItem);
            }
            if (menuOptions.text && article != null) {
                menu.add(new MenuItem(0, R.drawable.ic_textview, resources.getString(R.string.text_view), (String)null,
                        new TextViewAction(this, article)));
            }
            // Unlike most entries, translate needs no article; showDefaultMenu passes
            // translateEnabled true with a null article.
            if (menuOptions.translate && translateEnabled) {
                final MenuItem translationItem = new MenuItem(0, R.drawable.ic_translate_black_24dp, this.context.getString(R.string.translate), null, new CallbackAdapter(this, article));
                translationItem.premium = true;
                translationItem.enabled = NetworkUtils.isOnline();
                menu.add(translationItem);
            }
            if (menuOptions.comments && article != null) {
                final MenuItem commentItem = new MenuItem(0, R.drawable.ic_comment, resources.getString(R.string.comments), (String)null, new CallbackHandler(this, article, 9));
                commentItem.premium = true;
                // Enabled only when the article has comments and the device is online.
                commentItem.enabled = (article.hasComments() && NetworkUtils.isOnline());
                menu.add(commentItem);
            }
            if (menuOptions.save && article != null) {
                // The code becomes a one-element CollectionIdSet; running the entry dismisses the
                // popup first, then saves with the sign-in prompt turned on.
                saveItem = new SaveMenuItem(resources.getString(R.string.save_to_collection), "", new SelectionAction(article, source, new CollectionIdSet(code)) {
                    @Override
                    public final void run() {
                        ContextMenuPopup.this.dismiss();
                        ContextMenuPopup.this.addToCollectionFromMenu((Article) this.article, (Set) this.collections, (ArticleSource2) this.source);
                    }
                });
                saveItem.setChecked(article.isSaved());
                saveItem.premium = true;
                saveItem.enabled = NetworkUtils.isOnline();
                menu.add(saveItem);
            }
            // Listen depends on isTextView, not on an article being present.
            if (menuOptions.listen && isTextView) {
                final MenuItem listenItem = new MenuItem(0, R.drawable.ic_volume_up_black_24dp, resources.getString(R.string.btn_listen), (String)null, new ListenAction(this, article, 9));
                // Marked premium only while TTS is off; with TTS on, the entry stays enabled
                // offline as well.
                listenItem.premium = !ServiceLocator.getInstance().getReaderConfig().isTtsEnabled();
                listenItem.enabled = (NetworkUtils.isOnline() || ServiceLocator.getInstance().getReaderConfig().isTtsEnabled());
                menu.add(listenItem);
            }
            // Share can appear without an article when the collections feature is on; running it
            // dismisses the popup and then calls handleShare.
            if (menuOptions.share && isFullLayout && (article != null || accountInfo.features.collectionsEnabled)) {
                final MenuItem shareItem = new MenuItem(R.drawable.ic_share_black_24dp, resources.getString(R.string.btn_share), new SelectionAction(article, source, new ShareIdSet(code)) {
                    @Override
                    public final void run() {
                        ContextMenuPopup.this.dismiss();
                        ContextMenuPopup.this.handleShare(this);
                    }
                });
                shareItem.premium = true;
                shareItem.enabled = NetworkUtils.isOnline();
                menu.add(shareItem);
            }
            if (menuOptions.copy && article != null) {
                menu.add(new MenuItem(0, R.drawable.ic_copy, resources.getString(R.string.menu_copy), (String)null, new ActionDispatcher(this, article, 8)));
            }
            if (menuOptions.fontSize && fontSizeEnabled) {
                menu.add(new MenuItem(0, R.drawable.am_font, resources.getString(R.string.btn_font_size), (String)null, new com.appboy.ui.inappmessage.a_2(this, 15)));
            }
            if (article != null && menuOptions.vote) {
                menu.add(new VoteMenuItem(article));
            }
            if (settings) {
                menu.add(new MenuItem(0, R.drawable.ic_settings_black_24dp, resources.getString(R.string.main_settings), (String)null, new androidx.fragment.app.u_2(this, 15)));
            }
            final Activity activity = AccountAuthorizer.getActivity(this.context);
            // The popup shows when there are entries, or when saving and collections are on even
            // with an empty menu; the activity is checked again here.
            if (activity != null && !activity.isFinishing() && (!menu.isEmpty() || (menuOptions.save && accountInfo.features.collectionsEnabled))) {
                // a settings entry alone opens the settings directly
                if (menu.size() == 1 && menu.get(0).iconRes == R.drawable.ic_settings_black_24dp) {
                    presenter.openSettings();
                }
                else {
                    // With no article and collections on, a page-set creation view replaces the
                    // list; it offers page sets only for replica with page sets enabled.
                    if (article == null && menuOptions.save && accountInfo.features.collectionsEnabled) {
                        setContentView((View)new CreatePageSetContextView(this.context, menu, sourceType, code, source, new PageSetContextCallback(this), service, replica && accountInfo.features.pageSetEnabled));
                    }
                    else {
                        final ListView listView = new ListView(this.context);
                        listView.setContentDescription(context.getString(R.string.text_view_feed_tools_more_list_view_content_description));
                        listView.setAdapter(new MenuAdapter(this.context, menu));
                        // Choosing an entry runs its action: a Runnable, or a listener told the entry's position.
                        listView.setOnItemClickListener((parent, view, position, id) -> {
                            // An entry whose action matches none of the four types does nothing
                            // when chosen.
                            Object action = menu.get(position).action;
                            if (action instanceof Runnable) {
                                ((Runnable) action).run();
                            } else if (action instanceof MenuItem.Listener) {
                                ((MenuItem.Listener) action).onSelected(position);
                            } else if (action instanceof MenuAdapter.OnItemSelectedListener) {
                                ((MenuAdapter.OnItemSelectedListener) action).onItemSelected(position);
                            } else if (action instanceof dialogs.DialogHelper.Listener) {
                                ((dialogs.DialogHelper.Listener) action).onDialogAction(position);
                            }
                        });
                        setContentView((View)listView);
                    }
                    // The width is 320 dp: at density 2 that is 640 px, so a point with x = 500
                    // puts the left edge at 500 - 640 / 2 = 180.
                    final int popupWidth = (int)(320 * DeviceUtils.density);
                    this.setWidth(popupWidth);
                    this.setHeight(-2);
                    // With an anchor, the popup goes to the anchor's screen coordinates; otherwise
                    // it is centred horizontally on x at height y over the activity's content
                    // view.
                    final View anchor = this.anchorView;
                    if (anchor != null) {
                        final int[] arrayOfInt = new int[2];
                        anchor.getLocationOnScreen(arrayOfInt);
                        this.showAtLocation(this.anchorView, 8388659, arrayOfInt[0], arrayOfInt[1]);
                    }
                    else {
                        this.showAtLocation((View) AccountAuthorizer.getActivity(this.context).findViewById(android.R.id.content), 0, x - popupWidth / 2, y);
                    }
                }
            }
            // Runs even when no menu was shown, as long as the activity check above passed. The
            // response is mapped by SocialResponseParser and handed with the article id to
            // SocialDataHandler.
            if (article != null && NetworkUtils.isOnline()) {
                final mn.a_2 composite = this.disposables;
                final Service requestService = this.service;
                final String id = article.getId();
                RestRequest request = new RestRequest(requestService, "social/get");
                request.addParam("id", id);
                jn.u_2 response = request.get();
                SocialResponseParser parser = SocialResponseParser.INSTANCE;
                xn.q mapped = new xn.q<>(response, parser);
                SocialDataHandler handler = new SocialDataHandler(id, 13);
                composite.b(new xn.j_2<>(mapped, handler).A());
            }
        }
    }

    /**
     * The sign-in test passes when the source's own service is authenticated, when ViewFinder
     * reports the popup service offline, or when the popup service is logged in; otherwise the
     * call is deferred until sign-in.
     */
    public final void addToCollection(Article article, Set<Integer> ids, ArticleSource2 source, Boolean showSignin) {
        Service articleSourceService = source != null ? source.service : null;
        if (articleSourceService != null && articleSourceService.isAuthenticated() || ViewFinder.isOffline(this.service) || LoginUtils.isLoggedIn(this.service)) {
            // With page sets off, no dialog opens: a given article is loaded through
            // ViewFinder.loadArticle with a PostEventAction, and a null article does nothing.
            if (this.accountInfo.features.pageSetEnabled) {
                Set<String> collectionIds;
                // Known ids come from the source's items first, then from collectionItems, and are
                // null when neither is available.
                if (source != null && source.items != null) {
                    collectionIds = this.collectIds(source.items);
                } else if (this.collectionItems != null) {
                    collectionIds = this.collectIds(this.collectionItems);
                } else {
                    collectionIds = null;
                }
                Dialog dialog;
                // For an article, the dialog uses the article's own collectionIds; otherwise the
                // gathered ids go to the dialog, and a CollectionController is built for the
                // requested ids.
                if (article != null) {
                    dialog = new CollectionEditDialog(this.context, this.service, this.settingsJson, article.collectionIds, article);
                } else {
                    CollectionEditDialog editDialog = new CollectionEditDialog(this.context, this.service, collectionIds);
                    // The controller gets its own copy of ids; a null ids set throws
                    // NullPointerException here.
                    Set<Integer> safeIds = new HashSet<>(ids);
                    editDialog.collectionController = new CollectionController(this.service, this.sourceType, safeIds, source, this.settingsJson, collectionIds);
                    dialog = editDialog;
                }
                dialog.show();
            } else if (article != null) {
                this.disposables.b(ViewFinder.loadArticle(this.service, article, new PostEventAction(article)).s());
            }
        } else {
            // The same call is deferred as an ActionRunnable; showSignin decides only whether
            // sign-in is started now.
            this.subscriptions.defer(new ActionRunnable(this, article, ids, source, 0));
            if (showSignin) {
                final AccountAuthorizer accounts = ServiceLocator.getInstance().getAccounts();
                final j.d_2 context = this.context;
                final ActivityHolder activityHolder = AccountAuthorizer.INSTANCE.getMainActivity(context);
                // Request code 20004 links the result to onActivityResult; when no main activity
                // is found, a null account is passed.
                accounts.signInForResult((activityHolder != null) ? activityHolder.getActiveAccount() : null, (String)null, 20004);
            }
        }
    }

    @Override
    public final void accept(final Object o) throws Exception {
        final List list = (List) o;
    }

    @Override
    public final void show(final Article article, final ArticleSource2 source, final int x, final int y, final int code) {
        // Text view, full layout and replica are on and settings is off; font size needs an
        // article, and translate also needs its source.
        this.showMenu(article, source, true, false, true, x, y, code, true, article != null, article != null && article.source != null);
    }

    @Override
    public final void showDefaultMenu() {
        // With no article, no source and not text view, entries that need any of these are left
        // out; only translate and font size can appear.
        this.showMenu(null, null, false, false, false, 0, 0, 0, false, true, true);
    }

    @Override
    public final void showHtmlPopup(final String func) {
        // Always throws; this popup has no HTML form.
        throw new RuntimeException("User Html based SmartPopup implementation");
    }

    @Override
    public final void showAt(final int x, final int y, final int code, final boolean settings, final boolean isFullLayout, final boolean replica) {
        // Without an article, font size and translate are off, while listen, share (when
        // collections are on) and settings can appear.
        this.showMenu(null, null, true, settings, isFullLayout, x, y, code, replica, false, false);
    }

    /**
     * Replaces the menu with a comment thread in a light-themed context, shown centred and sized
     * by computeWidth on tablets. The thread loads after the popup is shown, and then comment
     * input is reported as shown.
     */
    @Override
    public final void showComments(final Article article, final String topic) {
        final CommentsThreadView view = new CommentsThreadView(new j.d_2(this.context, R.style.Theme_Pressreader_Light_DarkActionBar), null);
        this.setContentView(view);
        view.setListener(new CommentsThreadView.Listener() {
            @Override
            public void showLoginPrompt() {
                ServiceLocator.getInstance().getAccounts().promptSignIn(ContextMenuPopup.this.context);
            }

            @Override
            public void updateThread(final Article article) {
                // Each thread change is passed to the presenter with the article id and its
                // metadata.
                ContextMenuPopup.this.presenter.onCommentsUpdated(article.getId(), article.metadata);
            }

            @Override
            public void dismiss() {
                ContextMenuPopup.this.dismiss();
            }
        });
        if (DeviceUtils.isTablet()) {
            this.setWidth(this.computeWidth());
            this.setHeight(-2);
        }
        else {
            this.setWidth(-1);
            this.setHeight(-1);
        }
        this.showAtLocation((View) AccountAuthorizer.getActivity(this.context).findViewById(android.R.id.content), 17, 0, 0);
        view.load(this.service, article, null);
        ServiceLocator.getInstance().notificationManager.onCommentInputShown(AccountAuthorizer.getActivity(this.context), article);
    }

    /**
     * Like showComments, but it fetches the thread itself and hands the result with the action to
     * ThreadResultConsumer. The subscription belongs to the view's own subscriptions, not to
     * disposables.
     */
    @Override
    public final void showVoteComments(final Article article, final ArticleAction action) {
        final CommentsThreadView view = new CommentsThreadView(new j.d_2(this.context, R.style.Theme_Pressreader_Light_DarkActionBar), null);
        this.setContentView(view);
        view.setListener(new CommentsThreadView.Listener() {
            @Override
            public void showLoginPrompt() {
                ServiceLocator.getInstance().getAccounts().promptSignIn(ContextMenuPopup.this.context);
            }

            @Override
            public void updateThread(final Article article) {
                ContextMenuPopup.this.presenter.onCommentsUpdated(article.getId(), article.metadata);
            }

            @Override
            public void dismiss() {
                ContextMenuPopup.this.dismiss();
            }
        });
        if (DeviceUtils.isTablet()) {
            this.setWidth(this.computeWidth());
            this.setHeight(-2);
        }
        else {
            this.setWidth(-1);
            this.setHeight(-1);
        }
        this.showAtLocation((View) AccountAuthorizer.getActivity(this.context).findViewById(android.R.id.content), 17, 0, 0);
        // bind the thread view by hand and load the thread for the given action
        final Service threadService = view.service = this.service;
        view.thread = article;
        final DisposableGroup viewDisposables = view.subscriptions;
        io.reactivex.Single thread = view.dataSource.fetch(threadService, article).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ThreadResultConsumer onResult = new ThreadResultConsumer(view, action, 15);
        androidx.fragment.app.u_2 onError = new androidx.fragment.app.u_2(view, 11);
        rn.g_2 observer = new rn.g_2<>(onResult, onError);
        thread.subscribe(observer);
        viewDisposables.add(observer);
    }

    @Override
    public final void clearPresenter() {
        this.presenter = null;
    }

    @Override
    public final MenuOptions getMenuOptions() {
        return this.menuOptions;
    }

    @Override
    public final void setAnchorView(final View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final void setPresenter(final StringListUtils presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onHidden() {
    }

    /**
     * Always allows sign-in to be started when the user is not signed in.
     */
    public final void addToCollectionFromMenu(Article article, Set<Integer> ids, ArticleSource2 source) {
        addToCollection(article, ids, source, Boolean.TRUE);
    }

    /**
     * A menu entry drawn from the vote control layout; its view comes from a VoteControlFactory
     * given this item and the article.
     */
    public final class VoteMenuItem extends MenuItem
    {
        public VoteMenuItem(final Article article) {
            this.type = 0;
            this.layoutId = R.layout.article_vote_control;
            this.viewFactory = new VoteControlFactory(this, article);
        }
    }
}
