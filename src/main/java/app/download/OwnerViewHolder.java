/*
 * Shows a page set shared by an owner: the owner's name, an avatar, page previews and a context
 * menu. bind looks the page set's newspaper up in the database. If the newspaper is found, the
 * views are filled at once using its enabled flag. Otherwise the page set is fetched from the
 * service and mapped through NewspaperFunction; the result goes to ResultConsumer and errors to
 * LoadErrorConsumer, and each of them receives this holder, the request and the listeners. Every
 * subscription goes into disposables.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import app.article.ListMode;

import banner.ArticleBannerView;

import bus.EventBus;

import app.catalog.Newspaper;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.views.PageSetView;
import com.evsanor.pressreader.android.view.AvatarView;

import app.core.ServiceLocator;

import errors.LoadErrorConsumer;

import events.HomeFeedEvent;

import handlers.EventConsumer;

import images.ImageCleaner;

import items.ArticleItem;
import items.PageSetItem;

import jn.u_2;

import app.account.HomeFeedListener;

import app.catalog3.NewspaperFunction;
import app.catalog3.PageSetApi;

import menus.ContextMenuClickListener;

import pagesets.Request;

import payload.ItemPayload;

import app.catalog4.ResultConsumer;

public final class OwnerViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE;
    public AvatarView avatarView;
    public mn.a_2 disposables = new mn.a_2();
    public View contextMenu;
    public TextView ownerText;
    public PageSetView pagesFrame;
    public Service service;

    static {
        VIEW_TYPE = 0;
    }

    public OwnerViewHolder(View view) {
        super(view);
        this.ownerText = (TextView) view.findViewById(R.id.owner);
        this.pagesFrame = (PageSetView) view.findViewById(R.id.pages_frame);
        this.avatarView = (AvatarView) view.findViewById(R.id.avatar);
        this.contextMenu = view.findViewById(R.id.image_contextMenu);
    }

    /**
     * Clears the page preview image and the avatar, then calls d() on disposables, which holds the
     * page-set request and the event subscription made in bind.
     */
    @Override
    public final void unbind() {
        PageSetView pageSetView = this.pagesFrame;
        ImageCleaner.clearView(pageSetView.getContext(), pageSetView.imageView);
        ImageCleaner.clearView(this.itemView.getContext(), this.avatarView);
        this.disposables.d();
    }

    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        PageSetItem pageSetItem = (PageSetItem) articleItem;
        this.service = service;
        Request request = pageSetItem.pageSet;
        // getNewspaper is called with a null first argument and the page set's newspaper id. A
        // null result sends bind down the network path.
        Newspaper r = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, request.newspaperId);
        if (r != null) {
            bindContent(request, r.enabled, homeFeedListener, articleBannerView);
        } else {
            mn.a_2 disposables = this.disposables;
            u_2 pageSet = PageSetApi.getPageSet(service, request.id);
            NewspaperFunction newspaperFunction = new NewspaperFunction(service, 2);
            u_2 mapped = new xn.l_2<>(pageSet, newspaperFunction).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ResultConsumer resultConsumer = new ResultConsumer(this, request, homeFeedListener, articleBannerView, 2);
            LoadErrorConsumer errorConsumer = new LoadErrorConsumer(this, request, homeFeedListener, articleBannerView, 3);
            rn.g_2 observer = new rn.g_2<>(resultConsumer, errorConsumer);
            mapped.d(observer);
            disposables.b(observer);
        }
        // Registered on both paths and kept in disposables until unbind. Events are observed with
        // the main-thread scheduler and handed to EventConsumer.
        this.disposables.b(EventBus.INSTANCE.listen(HomeFeedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(EventConsumer.INSTANCE));
    }

    /**
     * Fills the views from the request. z is the newspaper's enabled flag, which is forwarded to
     * the page view along with a fixed true; the context menu listener receives the same listener
     * and request.
     */
    public final void bindContent(Request request, boolean z, HomeFeedListener homeFeedListener, ArticleBannerView articleBannerView) {
        this.ownerText.setText(request.ownerName);
        this.pagesFrame.bind(request.pages, request.pageInfo, z, true, homeFeedListener, articleBannerView);
        this.avatarView.setAvatar(request.ownerName, request.ownerImage);
        this.contextMenu.setOnClickListener(new ContextMenuClickListener(this, homeFeedListener, request, 3));
    }
}
