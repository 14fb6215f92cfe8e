/*
 * Routes callbacks from many listener, consumer and task interfaces to one wrapped target object,
 * casting the target to whatever type the called method needs. Methods that switch on kind use it
 * to choose both the target's type and the action; the others ignore kind and assume one fixed
 * target type. The same kind number means different things in different methods: kind 8 is a
 * JsonFileReader in j but a GiftViewHolder in accept, and kind 6 is a comments view in accept but
 * an AuthorizationFragment in onCancelled. A wrong pairing of target and kind fails with a
 * ClassCastException at the cast.
 */
package app.feed2;

import app.issue.FeedSectionData;
import app.issue.ImageUrlBuilder;

import app.radio.ProgressEvents;
import app.radio.ProgressPresenter;
import radio.ProgressState;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bo.app.h4_2;
import bo.app.p1_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryListItemView;

import app.article.ContextMenuPopup;

import app.dispatch.TaskDispatcher;
import app.core.ServiceLocator;

import app.activation.ActionConsumer;
import app.activation.ActivationSession;

import app.account.HomeFeedListener;
import app.account2.AuthorizationFragment;
import bus.EventBus;
import app.callbacks.ResultConsumer;
import app.comments.CommentData;
import app.dialogs.FilterAdapter;
import app.dialogs.FilterDialog;
import app.download.GiftViewHolder;
import consumers.EventConsumer;
import app.feed.CachingProvider;
import app.feeds.FeedSelectionListener;
import app.filters.FilterSelectedEvent;
import galvevex.home.HomeFragment;
import app.library.LibraryItem;
import app.library.itemactions.DownloadItemModel;
import app.listeners.DisposableCallback;
import app.masthead.MastHeadPopup;
import app.dispatch2.ButtonClickListener;
import app.model.Resource;
import app.model.Lifecycle;
import app.playback.ContentType;
import app.player.PlayerResult;
import app.playlist.HomeFeedPlaylist;
import app.playlist.IssuePlaylist;
import app.playlist.Playlist;
import app.publications2.PublicationViewModel;
import app.publications2.SearchViewModel2;
import app.publications2.ViewUpdateConsumer;
import app.readers.JsonFileReader;
import app.results.Releasable;
import app.sections.SectionsView;
import app.sourcefilter.FilterHost;
import app.sources.SourceEvent;
import app.sources.SourceItemEvent;
import comments.CommentsAdapter;
import datasource.HomeDataSource;
import app.ui.InsetsUtils;
import app.utils.ContextUtils;

import java.io.File;
import java.util.List;

import jn.p_2;
import jn.q;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single callback object for many listener types; {@code kind} selects which target and action are used.
 */
public final class CallbackDispatcher implements nn.e, h7.d_2, s5.a_2.a_3, la.a_2.a_3, h7.a_2, h7.e,
        BaseRenderView.PageListener, Lifecycle.Listener, nn.i_2, SectionsView.Listener,
        SwipeRefreshLayout.OnRefreshListener, ArticleImages.ImageListener, nn.c_2, q, TagsPanel.Listener,
        OnApplyWindowInsetsListener, FeedSelectionListener {
    /**
     * Chooses the branch inside the methods that switch on it; it is fixed at construction, so one
     * instance serves one purpose.
     */
    public final int kind;
    /**
     * Held as Object and cast at each call; its runtime type must match the branch that kind
     * selects, or the single type the called method casts to.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the exception to h4_2.a together with the target cast to p1_2; kind is not read.
     */
    @Override
    public void a(Exception e) {
        h4_2.a((p1_2)target, e);
    }

    /**
     * Returns whatever the target's c() yields, so the target must be an r5.c_2.
     */
    @Override
    public Object b() {
        return ((r5.c_2)target).c();
    }

    @Override
    public void onRendered() {
        NewspaperView newspaperView = (NewspaperView)target;
        newspaperView.refreshPageState();
    }

    /**
     * Predicate over SourceEvent values. Kind 8 keeps an event only when its source is downloaded
     * and the reader's filterActive flag is off. Every other kind keeps all events while no source
     * is selected, and otherwise only the event whose source id equals the selected one.
     */
    @Override
    public boolean j(Object object) {
        switch (kind) {
            case 8: {
                JsonFileReader reader = (JsonFileReader)target;
                SourceEvent event = (SourceEvent)object;
                return event.source.downloaded && !reader.filterActive;
            }
        }
        final FilterHost filterHost = (FilterHost)target;
        // With no selection the first operand short-circuits, so getId is never called on a
        // missing selection; Intrinsics.areEqual also accepts a null id on either side.
        return filterHost.getFilterState().selected == null
                || Intrinsics.areEqual(((SourceEvent)object).source.getId(), filterHost.getFilterState().selected.getId());
    }

    @Override
    public void onImageSelected(ImageUrlBuilder imageUrlBuilder) {
        ArticleDetailsView articleDetailsView = (ArticleDetailsView)target;
        articleDetailsView.showArticleImage(imageUrlBuilder);
    }

    /**
     * The selected index n is not used; the feed is reloaded before the popup is dismissed.
     */
    @Override
    public void onFeedSelected(int n) {
        FlowFragment fragment = (FlowFragment)target;
        fragment.reloadFeed();
        fragment.getFeedsPopup().dismiss();
    }

    @Override
    public void onSectionFollowed(FeedSectionData feedSectionData) {
        HomeFeedListener listener = (HomeFeedListener)target;
        listener.onSectionFollowed(new HomeFeedSection(feedSectionData));
    }

    /**
     * Applies the insets as system-bar margins on the target view and returns them unchanged, so
     * nothing is consumed here.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat paramWindowInsets) {
        InsetsUtils.configSystemBarInsetsMargin((View)target, paramWindowInsets);
        return paramWindowInsets;
    }

    /**
     * Handles the value pushed to a consumer. Kind picks both the target type and what o must be,
     * and any kind above 12 falls to the default branch.
     */
    @Override
    public void accept(final Object o) {
        switch (kind) {
            // Here o is ignored. Nothing happens without a current service. With one, the service
            // is set on the filter returned by getFilter, and a search runs only when that same
            // filter's query is non-empty.
            case 0: {
                SearchViewModel viewModel = (SearchViewModel)target;
                Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
                if (service != null) {
                    viewModel.getFilter().setService(service);
                    String query = viewModel.getFilter().query;
                    if (!(query == null || query.length() == 0)) {
                        viewModel.searchRepository.search(query);
                    }
                }
                return;
            }
            case 1: {
                PublicationViewModel viewModel = (PublicationViewModel)target;
                Resource resource = (Resource)o;
                viewModel.seeAllResults.l(resource);
                return;
            }
            // Error path for the books search. The error goes to ot.a_2.a.d, then the current
            // books resource is turned into an error that keeps its previous data. Example: a
            // resource holding 5 books becomes toError(message, true, those 5 books, false). When
            // no resource is present yet, null is posted instead.
            case 2: {
                SearchViewModel2 viewModel = (SearchViewModel2)target;
                Throwable error = (Throwable)o;
                ot.a_2.a.d(error);
                g0_2 books = viewModel.books;
                Resource current = (Resource)books.d();
                Object value = null;
                if (current != null) {
                    String message = viewModel.resources.getString(com.evsanor.pdi.android.hc.R.string.error_contacting_server);
                    Resource<List<Book>> currentBooks = viewModel.books.d();
                    if (currentBooks != null) {
                        value = (List<Book>)currentBooks.getData();
                    }
                    value = current.toError(message, true, value, false);
                }
                books.l(value);
                return;
            }
            // Binds the presenter to the result's playlist, then subscribes to the playlist's
            // events, progress and states. Each subscription goes into presenter.disposables, so
            // they can be released together.
            case 3: {
                ProgressPresenter presenter = (ProgressPresenter)target;
                PlayerResult result = (PlayerResult)o;
                Playlist playlist = result.playlist;
                presenter.playlist = playlist;
                if (playlist != null) {
                    playlist.listener = presenter;
                }
                // A null playlist fails both instanceof checks, so it is reported as
                // SINGLE_ARTICLE.
                ContentType type = playlist instanceof IssuePlaylist ? ContentType.ISSUE
                        : playlist instanceof HomeFeedPlaylist ? ContentType.HOME_FEED : ContentType.SINGLE_ARTICLE;
                // The Ready state and the Reset event come before any subscription, so every value
                // the new streams deliver follows the reset.
                presenter.setState(new ProgressState.Ready(type));
                presenter.sendEvent(new ProgressEvents.Reset());
                // presenter.playlist is read again before each subscription instead of reusing the
                // local playlist, and each block is skipped while it is null.
                Playlist eventsPlaylist = presenter.playlist;
                if (eventsPlaylist != null) {
                    TaskDispatcher dispatcher = new TaskDispatcher(presenter, 7);
                    io.reactivex.disposables.Disposable subscription = eventsPlaylist.events.n(dispatcher);
                    presenter.disposables.b(subscription);
                }
                Playlist progressPlaylist = presenter.playlist;
                if (progressPlaylist != null) {
                    ActionConsumer consumer = new ActionConsumer(presenter, progressPlaylist, 9);
                    // Progress and state updates are moved to the main thread through
                    // AndroidSchedulers.mainThread(); the events stream above is not.
                    io.reactivex.disposables.Disposable subscription = progressPlaylist.progress.m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(consumer);
                    presenter.disposables.b(subscription);
                }
                Playlist statesPlaylist = presenter.playlist;
                if (statesPlaylist != null) {
                    ResultConsumer onState = new ResultConsumer(presenter, 24);
                    ViewUpdateConsumer onError = new ViewUpdateConsumer(presenter, 1);
                    // The states stream gets a value handler and a separate error handler, so a
                    // failure there reaches ViewUpdateConsumer.
                    io.reactivex.disposables.Disposable subscription = statesPlaylist.states.m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).o(onState, onError, pn.a_2.c, pn.a_2.d);
                    presenter.disposables.b(subscription);
                }
                return;
            }
            // Here o is ignored; the provider is only marked as loaded.
            case 4: {
                CachingProvider provider = (CachingProvider)target;
                provider.loaded = true;
                return;
            }
            // Merges the server's copy of a posted comment into the view's local comment, between
            // the two messages sent to the view's handler.
            case 5: {
                AddCommentView view = (AddCommentView)target;
                CommentData posted = (CommentData)o;
                view.messageHandler.sendEmptyMessage(200005);
                CommentData comment = view.comment;
                comment.id = posted.id;
                // Text entered locally is kept; the server only fills what is still empty
                if (TextUtils.isEmpty(comment.author)) {
                    comment.author = posted.author;
                }
                if (TextUtils.isEmpty(comment.avatarUrl)) {
                    comment.avatarUrl = posted.avatarUrl;
                }
                if (TextUtils.isEmpty(comment.text)) {
                    comment.text = posted.text;
                }
                // From here the server values overwrite the local ones unconditionally, null
                // values included.
                comment.date = posted.date;
                comment.likes = posted.likes;
                comment.dislikes = posted.dislikes;
                comment.replies = posted.replies;
                comment.parentId = posted.parentId;
                comment.status = posted.status;
                view.messageHandler.sendEmptyMessage(200001);
                return;
            }
            // Hides loading and shows the error as a long toast. Only the message
            // "BookmarkLimitPerIssueExceeded" is replaced by a localized string; any other message
            // is passed through as it is.
            case 6: {
                BaseCommentsThreadView view = (BaseCommentsThreadView)target;
                Throwable error = (Throwable)o;
                view.hideLoading();
                String message = error.getMessage();
                String text = "BookmarkLimitPerIssueExceeded".equals(message)
                        ? ServiceLocator.getInstance().context.getResources()
                        .getString(com.evsanor.pdi.android.hc.R.string.error_bookmark_limit_per_issue_exceeded)
                        : message;
                Toast.makeText(ServiceLocator.getInstance().context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
                return;
            }
            // Receives the filter entries, shows the list, builds an adapter from them and
            // refreshes the views. It then listens for FilterSelectedEvent on the EventBus, and
            // keeps that subscription in dialog.disposables.
            case 7: {
                FilterDialog dialog = (FilterDialog)target;
                List list = (List)o;
                dialog.recyclerView.setVisibility(View.VISIBLE);
                FilterAdapter adapter = new FilterAdapter(dialog, dialog.buildItems(list));
                dialog.adapter = adapter;
                dialog.recyclerView.setAdapter(adapter);
                dialog.updateViews();
                dialog.disposables.b(EventBus.INSTANCE.observe(FilterSelectedEvent.class).k(new EventConsumer(dialog, 10)));
                return;
            }
            case 8: {
                GiftViewHolder holder = (GiftViewHolder)target;
                Throwable error = (Throwable)o;
                holder.hideProgress();
                // The toast context comes from ContextUtils.resolve applied to the item view's
                // context, and the text is the error's localized message.
                Toast.makeText(ContextUtils.resolve(holder.itemView.getContext()), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            // Load failure: after the network-error toast, the data is cleared, observers are
            // notified, and the load callbacks run just as they would after a successful load.
            case 9: {
                HomeDataSource source = (HomeDataSource)target;
                Throwable error = (Throwable)o;
                ot.a_2.a(error);
                Toast.makeText(ServiceLocator.getInstance().context,
                        ServiceLocator.getInstance().context.getString(com.evsanor.pdi.android.hc.R.string.error_network_error), Toast.LENGTH_SHORT)
                        .show();
                // updating is true only while clear runs, and it is false again before
                // notifyDataChanged.
                source.updating = true;
                source.clear();
                source.updating = false;
                source.notifyDataChanged();
                source.updating = false;
                // onLoadedOnce is set to null before it runs, so a given callback runs a single
                // time even if running it leads back here; onLoaded stays set and runs on every
                // failure.
                Runnable onLoadedOnce = source.onLoadedOnce;
                if (onLoadedOnce != null) {
                    source.onLoadedOnce = null;
                    onLoadedOnce.run();
                }
                Runnable onLoaded = source.onLoaded;
                if (onLoaded != null) {
                    onLoaded.run();
                }
                return;
            }
            // Shows either the logo or the title in the masthead popup, never both. An existing
            // logo file is decoded and shown with the text hidden; otherwise the title is shown
            // and the logo hidden.
            case 10: {
                PopupWindow popup = (MastHeadPopup)target;
                LibraryItem item = (LibraryItem)o;
                if (item.getLogoFile().exists()) {
                    ImageView logo = (ImageView)popup.getContentView()
                            .findViewById(com.evsanor.pdi.android.hc.R.id.mast_head_logo);
                    logo.setImageBitmap(BitmapFactory.decodeFile(item.getLogoFile().getAbsolutePath()));
                    logo.setVisibility(View.VISIBLE);
                    ((TextView)popup.getContentView()
                            .findViewById(com.evsanor.pdi.android.hc.R.id.mast_head_text))
                            .setVisibility(View.GONE);
                } else {
                    TextView title = (TextView)popup.getContentView()
                            .findViewById(com.evsanor.pdi.android.hc.R.id.mast_head_text);
                    title.setText(item.getTitle());
                    title.setVisibility(View.VISIBLE);
                    ((ImageView)popup.getContentView()
                            .findViewById(com.evsanor.pdi.android.hc.R.id.mast_head_logo))
                            .setVisibility(View.GONE);
                }
                return;
            }
            // Here o must be a non-null Boolean, because it is unboxed. With the selection frame
            // on, selecting sets the selected background and a grey_3 multiply tint, and
            // deselecting clears both. With the frame off, only the thumbnail tint changes,
            // turning green when selected, and the frame background is left as it was.
            case 11: {
                MyLibraryListItemView itemView = (MyLibraryListItemView)target;
                Boolean isSelected = (Boolean)o;
                ImageView thumbnail = (ImageView)itemView.findViewById(com.evsanor.pdi.android.hc.R.id.thumbnail);
                View frame = itemView.findViewById(com.evsanor.pdi.android.hc.R.id.thumbnail_frame);
                if (itemView.getSelectionFrameOn()) {
                    if (isSelected) {
                        Context context = itemView.getContext();
                        frame.setBackground(f0.b_2.c_2.b(context,
                                com.evsanor.pdi.android.hc.R.drawable.downloaded_publication_bg_selected));
                        thumbnail.setColorFilter(h0.a_2.b(f0.b_2.d_2.a(itemView.getContext(),
                                com.evsanor.pdi.android.hc.R.color.grey_3)), PorterDuff.Mode.MULTIPLY);
                    } else {
                        frame.setBackground(null);
                        thumbnail.clearColorFilter();
                    }
                } else {
                    if (isSelected) {
                        Context context = itemView.getContext();
                        thumbnail.setColorFilter(h0.a_2.b(f0.b_2.d_2.a(context,
                                com.evsanor.pdi.android.hc.R.color.pressreader_main_green)),
                                PorterDuff.Mode.MULTIPLY);
                    } else {
                        thumbnail.clearColorFilter();
                    }
                }
                return;
            }
            // Rebuilds the download model's state from the event's item and pushes it into
            // model.state.
            case 12: {
                DownloadItemModel model = (DownloadItemModel)target;
                SourceItemEvent event = (SourceItemEvent)o;
                model.state.c(model.buildState(event.item));
                return;
            }
            // Any other kind: o is a Disposable, wrapped in a DisposableCallback and registered
            // with the results service under the releasable's key and type. The returned
            // subscription replaces releasable.subscription.
            default: {
                Releasable releasable = (Releasable)target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)o;
                releasable.subscription = ServiceLocator.getInstance().getResultsService()
                        .listen(releasable.key, releasable.type, new DisposableCallback(disposable, 6));
                return;
            }
        }
    }

    /**
     * Swipe-to-refresh is handed to the fragment's view model.
     */
    @Override
    public void onRefresh() {
        HomeFragment fragment = (HomeFragment)target;
        fragment.getViewModel().refresh();
    }

    /**
     * Completion handler for sending a crash report. When task.p() holds, the value of report.c()
     * is logged, the report file from b() is deleted, and Boolean true is returned. Otherwise the
     * failure from task.k() is logged and false is returned.
     */
    @Override
    public Object e(h7.g_2 task) {
        boolean sent;
        if (task.p()) {
            s9.a0_2 report = (s9.a0_2)task.l();
            m8.d_2 logger = m8.d_2.k;
            logger.N0(android.support.v4.media.b_2.h("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.c()).toString());
            File file = report.b();
            // A failed delete is only logged; the result stays true, because the report already
            // counts as enqueued.
            if (file.delete()) {
                logger.N0(android.support.v4.media.b_2.h("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.E1(android.support.v4.media.b_2.h("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            sent = true;
        } else {
            m8.d_2.k.E1("Crashlytics report could not be enqueued to DataTransport", task.k());
            sent = false;
        }
        return sent;
    }

    /**
     * Combines two JSON results. The second becomes popup.lastResponse, and the first must contain
     * a "collections" array, which is filled into the menu along with that response. The first
     * result is returned unchanged.
     */
    @Override
    public Object f(Object object, Object object2) {
        ContextMenuPopup popup = (ContextMenuPopup)target;
        JsonElement element = (JsonElement)object;
        // lastResponse is assigned before fillCollectionItems runs, so that method sees the new
        // value if it reads the field.
        JsonElement response = popup.lastResponse = (JsonElement)object2;
        popup.fillCollectionItems(element.getAsJsonObject().get("collections").getAsJsonArray(), response);
        return element;
    }

    /**
     * Logs that the native component is available, then stores the value from p.get(), cast to
     * p9.a_2, in the proxy's field b.
     */
    @Override
    public void h(la.b_2 p) {
        p9.c_2 proxy = (p9.c_2)target;
        m8.d_2.k.N0("Crashlytics native component now available.");
        proxy.b.set((p9.a_2)p.get());
    }

    /**
     * Here o must be an ra.d0; its f() runs only while the messaging instance has auto-init
     * enabled, and otherwise nothing happens.
     */
    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging)target;
        ra.d0 subscriber = (ra.d0)o;
        if (messaging.isAutoInitEnabled()) {
            subscriber.f();
        }
    }

    /**
     * Emits (position, view holder) pairs into e, which is cast to wn.c_2.a_2, creating the
     * holders in advance. Example: 25 comments give holders for positions 0 to 9, then a footer at
     * position 10 whose show_more_comments button uses ButtonClickListener(view, 13). 7 comments
     * give positions 0 to 6 and no footer. 0 comments give one view-type-3 holder at position 0.
     */
    @Override
    public void l(p_2 e) {
        RawCommentsThreadView view = (RawCommentsThreadView)target;
        // Up to ten comments are created up front; a "show more" footer follows for longer threads
        int count;
        if (view.thread.getCount() > 10) {
            count = 10;
        } else {
            count = view.thread.getCount();
        }
        if (count != 0) {
            for (int position = 0; position < count; position++) {
                Pair pair = new Pair<>(position,
                        (CommentsAdapter.CommentViewHolder)view.adapter.onCreateViewHolder(view.listContainer, 0));
                wn.c_2.a_2 emitter = (wn.c_2.a_2)e;
                emitter.c(pair);
                // Stops creating item holders once the receiver has been disposed.
                if (emitter.isDisposed()) {
                    break;
                }
            }
            if (view.thread.getCount() > 10) {
                // View type 2 is the footer; its position, 10, follows the last of the ten item
                // holders.
                RecyclerView.ViewHolder footer = (CommentsAdapter.FooterViewHolder)view.adapter.onCreateViewHolder(view.listContainer, 2);
                footer.itemView.findViewById(com.evsanor.pdi.android.hc.R.id.show_more_comments)
                        .setOnClickListener(new ButtonClickListener(view, 13));
                Pair pair = new Pair<>(10, footer);
                ((wn.c_2.a_2)e).c(pair);
            }
            return;
        }
        CommentsAdapter.FooterViewHolder empty = (CommentsAdapter.FooterViewHolder)view.adapter.onCreateViewHolder(view.listContainer, 3);
        Pair pair = new Pair<>(0, empty);
        ((wn.c_2.a_2)e).c(pair);
    }

    /**
     * Kind 6 closes the authorization flow by hiding the progress dialog and calling
     * finishWithResult(0, false). Every other kind treats the target as an ActivationSession:
     * inProgress is cleared before the cancellation is forwarded to its listener, if one is set.
     */
    @Override
    public void onCancelled() {
        switch (kind) {
            case 6: {
                AuthorizationFragment fragment = (AuthorizationFragment)target;
                fragment.hideProgressDialog();
                fragment.finishWithResult(0, false);
                break;
            }
            default: {
                ActivationSession session = (ActivationSession)target;
                session.inProgress = false;
                Lifecycle.Listener listener = session.listener;
                if (listener != null) {
                    listener.onCancelled();
                }
                break;
            }
        }
    }
}
