/*
 * Routes a pair of stored objects to whichever listener is invoked: page selection changes, a
 * paged event query with metadata, image and search-result clicks, a bitmap write, a settings
 * cache reset, a context-menu action and a pull-to-refresh. The first field holds the view, store
 * or object the callback acts on and the second its companion data, so an instance serves only the
 * callback it was created for. The event query and the bitmap write do blocking I/O and run inside
 * the database or reactive callback that calls them.
 */
package app.events;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.appcompat.widget.p0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;
import com.evsanor.pressreader.android.view.PagesView;
import com.evsanor.pressreader.android.view.SwipeRefreshLayoutEx;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import app.article.ContextMenuPopup;
import app.articleimages.ArticleImagesAdapter;
import app.article.GalleryDismissListener;
import app.core.ServiceLocator;
import app.feed.RepositorySource;
import app.feed.TopNewsFeed;
import app.feedquery.FeedQuery;
import app.feedstore.FeedRepository;
import app.gallery.GalleryPagerAdapter;
import app.io.StreamUtils;
import app.issue.Article;
import app.issue.ImageUrlBuilder;
import app.menu.MenuAction;
import app.menu.MenuActionsAdapter;
import app.model.NetworkUtils;
import app.publications2.SettingsViewModel;
import app.search.SearchResultsLoader;
import app.searchapi.SearchResults;
import app.selection.SelectionHolder;
import app.service.ServiceStatus;

import app.events.b_2;
import app.events.j_2;
import app.events.y_2;

public final class CallbackAdapter
  implements y_2.a_2, SwipeRefreshLayout.OnRefreshListener, jn.e, SearchResultsLoader.Listener, jn.q, MenuAction.OnClickListener,
        ArticleImages.OnImageClickListener, PagesView.OnSelectionChangedListener
{
  public final Object owner;
  public final Object extra;
  
  public CallbackAdapter(Object paramObject1, Object paramObject2)
  {
    this.owner = paramObject1;
    this.extra = paramObject2;
  }
  
  @Override
  public final void onSelectionChanged(Set paramSet)
  {
    CreatePageSetContextView localCreatePageSetContextView = (CreatePageSetContextView)this.owner;
    List localList = (List)this.extra;
    float f = CreatePageSetContextView.SCALE;
    localCreatePageSetContextView.updateSelection(paramSet);
    // The label has three forms: none selected, exactly one, and a count inserted as text for two
    // or more.
    if (paramSet.isEmpty()) {
      localCreatePageSetContextView.selectionLabel.setText(R.string.select_page);
    } else if (paramSet.size() == 1) {
      localCreatePageSetContextView.selectionLabel.setText(R.string.page_selected);
    } else {
      localCreatePageSetContextView.selectionLabel.setText(ServiceLocator.getInstance().context.getString(R.string.pages_selected, String.valueOf(paramSet.size())));
    }
    MenuActionsAdapter localAdapter = localCreatePageSetContextView.actionsAdapter;
    boolean bool = !paramSet.isEmpty();
    for (MenuAction action : localAdapter.items) {
      // An action is enabled only when at least one page is selected and, if it needs a
      // connection, the network is up at this moment.
      action.enabled = bool && (!action.requiresConnection || NetworkUtils.isConnected());
    }
    localAdapter.notifyDataSetChanged();
    // Every action in the extra list that has a selection target gets this same set object
    // assigned, so those targets share it rather than holding a copy.
    for (MenuAction action : (List<MenuAction>)localList)
    {
      SelectionHolder holder = action.selectionTarget;
      if (holder != null) {
        holder.selection = paramSet;
      }
    }
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    y_2 localStore = (y_2)this.owner;
    k5.m_2 localContext = (k5.m_2)this.extra;
    SQLiteDatabase database = (SQLiteDatabase)paramObject;
    // Loads up to the page size of events for the context's own priority first; the loop then tops
    // up from each other priority in enum order. Example: page size 10 and 6 events found, so the
    // next priority is asked for 4, and the loop stops once remaining reaches 0.
    List<j_2> localList = localStore.x(database, localContext, localStore.d.c());
    h5.d_2[] priorities = h5.d_2.values();
    int i = 0;
    // fill the remaining page size with events of the other priorities
    for (h5.d_2 priority : priorities)
    {
      if (priority != localContext.d())
      {
        int remaining = localStore.d.c() - localList.size();
        if (remaining <= 0) {
          break;
        }
        localList.addAll(localStore.x(database, localContext.e(priority), remaining));
      }
    }
    HashMap localMap = new HashMap<>();
    // Builds a comma-separated id list, e.g. events 3, 8 and 9 give event_id IN (3,8,9), to fetch
    // all metadata for the page in one query.
    StringBuilder localStringBuilder = new StringBuilder("event_id IN (");
    while (i < localList.size())
    {
      localStringBuilder.append(localList.get(i).b());
      if (i < localList.size() - 1) {
        localStringBuilder.append(',');
      }
      i++;
    }
    localStringBuilder.append(')');
    y_2.C(database.query("event_metadata", new String[] { "event_id", "name", "value" }, localStringBuilder.toString(), null, null, null, null), new e0.b_2(localMap, 2));
    ListIterator<j_2> iterator = localList.listIterator();
    while (iterator.hasNext())
    {
      j_2 event = iterator.next();
      // Events without metadata stay as loaded; the rest are rebuilt with every metadata entry
      // from the map added to the builder and replaced in place through the iterator, keeping the
      // list order.
      if (!localMap.containsKey(event.b())) {
        continue;
      }
      k5.h_2.a_2 localBuilder = event.a().j();
      for (y_2.b_2 metadata : (Set<y_2.b_2>)localMap.get(event.b())) {
        localBuilder.b(metadata.a, metadata.b);
      }
      long eventId = event.b();
      k5.m_2 eventContext = event.c();
      k5.h_2 eventInternal = localBuilder.c();
      iterator.set(new b_2(eventId, eventContext, eventInternal));
    }
    return localList;
  }
  
  @Override
  public final void onImageClick(ImageUrlBuilder paramImageUrlBuilder)
  {
    RecyclerView.ViewHolder localHolder = (ArticleImagesAdapter.ImageViewHolder)this.owner;
    List localList = (List)this.extra;
    int i = ArticleImagesAdapter.ImageViewHolder.$stable;
    // A null image is ignored; otherwise a full-screen dialog shows a gallery over the whole list,
    // opened at the clicked image's position.
    if (paramImageUrlBuilder != null)
    {
      Dialog dialog = new Dialog(localHolder.itemView.getContext(), android.R.style.Theme_Black_NoTitleBar);
      ArticleGallery gallery = new ArticleGallery(localHolder.itemView.getContext(), null);
      dialog.setContentView(gallery);
      dialog.setOnDismissListener(new GalleryDismissListener(gallery));
      gallery.setAdapter(new GalleryPagerAdapter(gallery, localList, null));
      gallery.setCurrentItem(localList.indexOf(paramImageUrlBuilder));
      dialog.show();
    }
  }
  
  @Override
  public final void onResult(SearchResults.Item paramItem)
  {
    Article localArticle = (Article)this.owner;
    SearchResultsArticlesView localView = (SearchResultsArticlesView)this.extra;
    // Nothing opens when the stored article is null, whatever item the search returned.
    if (localArticle != null)
    {
      SearchResultsArticlesView.Companion localCompanion = SearchResultsArticlesView.Companion;
      localView.openArticle(localArticle, paramItem);
    }
  }
  
  @Override
  public final void h(jn.c_2 paramEmitter)
  {
    File localFile = (File)this.owner;
    Bitmap localBitmap = (Bitmap)this.extra;
    int i = BaseRenderView.$stable;
    try
    {
      localFile.getParentFile().mkdirs();
      sn.c_2.a_2 localEmitter = (sn.c_2.a_2)paramEmitter;
      // Disposal is checked before the file is opened and again before compressing, so a disposed
      // subscriber gets no write; onComplete is still signalled in that case.
      if (!localEmitter.isDisposed())
      {
        FileOutputStream stream = new FileOutputStream(localFile);
        try
        {
          if (!localEmitter.isDisposed()) {
            // Writes PNG at quality 100; PNG is lossless, so the quality value has no effect on
            // it.
            localBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
          }
        }
        finally
        {
          StreamUtils.closeQuietly(stream);
        }
      }
      localEmitter.onComplete();
    }
    catch (Throwable e1)
    {
      // Write failures are passed to the emitter and logged. The bitmap is recycled on every path, and an
      // error is rethrown only if logging itself fails.
      ((sn.c_2.a_2)paramEmitter).onError(e1);
      try
      {
        ot.a_2.a(e1);
      }
      catch (Throwable e2)
      {
        try
        {
          localBitmap.recycle();
        }
        catch (Throwable e3)
        {
          ot.a_2.a(e3);
        }
        throw e2;
      }
    }
    // The bitmap is recycled after success or a logged failure, so callers must not draw it once
    // this runs.
    try
    {
      localBitmap.recycle();
    }
    catch (Throwable e1)
    {
      ot.a_2.a(e1);
    }
  }
  
  @Override
  public final void l(jn.p_2 paramEmitter)
  {
    SettingsViewModel localViewModel = (SettingsViewModel)this.owner;
    Service localService = (Service)this.extra;
    localViewModel.userDataCache.clear();
    localViewModel.contentCache.clear();
    // When the service still reports a pending sync, the calling thread blocks for ten seconds
    // before completing; an interruption is logged and completion still follows.
    if (ServiceStatus.of(localService, true).pendingSync) {
      try
      {
        Thread.sleep(10000L);
      }
      catch (Exception e1)
      {
        ot.a_2.a.d(e1);
      }
    }
    ((wn.c_2.a_2)paramEmitter).onComplete();
  }
  
  @Override
  public final void onClick(int paramInt)
  {
    ContextMenuPopup localPopup = (ContextMenuPopup)this.owner;
    Article localArticle = (Article)this.extra;
    int i = ContextMenuPopup.$stable;
    // The popup is dismissed before the listener is told, so the action runs with the menu already
    // closed.
    localPopup.dismiss();
    localPopup.listener.onArticleAction(localArticle, localPopup.actionSource);
  }
  
  @Override
  public final void onRefresh()
  {
    SwipeRefreshLayout localLayout = (SwipeRefreshLayoutEx)this.owner;
    TopNewsFeed localFeed = (TopNewsFeed)this.extra;
    int i = TopNewsFeed.$stable;
    // Shows the spinner, then reloads with an empty query from the feed's repository, keeping the
    // returned handle in loadDisposable.
    localLayout.setRefreshing(true);
    FeedQuery localQuery = new FeedQuery(null);
    FeedRepository localRepository = localFeed.getRepository();
    localFeed.loadDisposable = localFeed.load(localQuery, new RepositorySource(localRepository), localFeed.getFilter(), localFeed.getLayoutConfig(), localFeed.mode, new p0_2(localFeed, 8));
  }
}
