/*
 * Shows one newspaper in a feed: a background image, a favorite toggle and a horizontal list of
 * its articles. bind stores the item and listeners, subscribes to the database copy of the
 * newspaper, refreshes the favorite controls and layout, and then calls bindNewspaper.
 * bindNewspaper fetches the thumbnail URL and hands it to ThumbnailLoadCallback. That callback and
 * the two targets fill the shared bounds rect with the image's intrinsic size. updateLayout turns
 * those bounds and the banner width into background, tint and list sizes, and keeps the list
 * invisible until the bounds are known. unbind ends subscriptions, clears images and targets, and
 * empties the bounds so the holder can be reused.
 */
package app.download;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.article.ListMode;

import banner.ArticleBannerView;

import app.catalog.Newspaper;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.views.NewspaperListView;
import com.evsanor.pressreader.android.reading.nativeflow.views.animatedimage.AnimatedImageSwitcher;

import app.core.ServiceLocator;

import images.ImageCleaner;

import items.ArticleItem;
import items.NewspaperItem;

import java.util.ArrayList;

import jn.u_2;

import app.account.HomeFeedListener;

import listing.NewspaperListListener;

import app.catalog3.ImageUrls;

import payload.ItemPayload;

import thumbnails.ThumbnailParams;

import app.publications2.ViewUpdateConsumer;

public final class NewspaperViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE;
    public AnimatedImageSwitcher background;
    /**
     * Target used only to learn the image size; ThumbnailLoadCallback clears and replaces it, and
     * unbind clears it.
     */
    public HolderBoundsTarget backgroundTarget;
    public View favoriteButton;
    public final ImageView favoriteIcon;
    public final ProgressBar favoriteProgress;
    public final TextView favoriteText;
    /**
     * Target that displays the thumbnail; bindNewspaper and unbind clear it and set it to null
     * before anything new is loaded.
     */
    public AnimatedDrawableTarget foregroundTarget;
    public Newspaper newspaper;
    public boolean favorite;
    public ArrayList articles;
    /**
     * Banner view whose width drives every size in updateLayout and the thumbnail width. bind must
     * assign it before updateLayout or bindNewspaper run.
     */
    public ArticleBannerView sizeInfo;
    public HomeFeedListener actions;
    public Service service;
    public final NewspaperListView listView;
    public final View tintView;
    public final String tag = NewspaperViewHolder.class.getSimpleName();
    public final int headerHeight;
    public final int footerHeight;
    /**
     * Collects the observers created in bind and bindNewspaper; unbind calls d() on it.
     */
    public mn.a_2 disposables;
    /**
     * Intrinsic size of the newspaper image, zero until a target reports it. Because left and top
     * stay zero, right and bottom equal width and height.
     */
    public final Rect bounds = new Rect();

    static {
        VIEW_TYPE = 0;
    }

    public NewspaperViewHolder(View view) {
        super(view);
        float density = app.device.DeviceUtils.density;
        // Header and footer heights are 62 and 108 units scaled by screen density; at density 2.0
        // they become 124 and 216 pixels.
        this.headerHeight = (int) (62 * density);
        this.footerHeight = (int) (108 * density);
        this.disposables = new mn.a_2();
        this.background = (AnimatedImageSwitcher) view.findViewById(R.id.background);
        this.listView = (NewspaperListView) view.findViewById(R.id.newspaperListView);
        this.favoriteIcon = (ImageView) view.findViewById(R.id.favoriteIcon);
        this.favoriteText = (TextView) view.findViewById(R.id.favoriteText);
        this.favoriteProgress = (ProgressBar) view.findViewById(R.id.favoriteProgress);
        this.tintView = view.findViewById(R.id.tintView);
        this.favoriteButton = view.findViewById(R.id.favorite);
        this.favoriteButton.setOnClickListener(new com.appboy.ui.inappmessage.ViewClickListener(this, 25));
        this.listView.setListener(new NewspaperListListener(this, 19));
    }

    /**
     * Clears both image views and both targets before detaching the list adapter, so nothing
     * loaded for the previous item can reach the reused views.
     */
    @Override
    public final void unbind() {
        Context context = this.itemView.getContext();
        this.disposables.d();
        ImageCleaner.clearView(context, this.background.getBackgroundImage());
        ImageCleaner.clearView(context, this.background.getForegroundImage());
        ImageCleaner.clearTarget(context, this.foregroundTarget);
        this.foregroundTarget = null;
        ImageCleaner.clearTarget(context, this.backgroundTarget);
        this.backgroundTarget = null;
        this.listView.setAdapter(null);
        // Zeroing right and bottom empties the bounds, so the next bind treats the image size as
        // unknown and the targets record it again.
        Rect rect = this.bounds;
        rect.right = 0;
        rect.bottom = 0;
    }

    /**
     * Shifts the article list by half the scroll value, and the offset can only shrink. An offset
     * of -1 counts as unset and is always replaced; after that, only a smaller half replaces it.
     * Scrolls of 100, 60 and 80 give offsets 50, 30 and 30.
     */
    @Override
    public final void onScroll(int i) {
        int i2 = i / 2;
        if (this.translationOffset == -1 || this.translationOffset > i2) {
            this.translationOffset = i2;
            this.listView.setTranslationX(this.translationOffset);
        }
    }

    /**
     * The order matters here: updateLayout reads sizeInfo, articles and actions, and bindNewspaper
     * reads sizeInfo and service, so all of them are assigned first.
     */
    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        NewspaperItem newspaperItem = (NewspaperItem) articleItem;
        this.service = service;
        this.newspaper = newspaperItem.newspaper;
        this.articles = newspaperItem.articles;
        mn.a_2 disposables = this.disposables;
        // Loads the stored newspaper by id using the main-thread scheduler. Results go to
        // ViewUpdateConsumer and errors to a separate consumer. The observer is kept in
        // disposables so that unbind can end it.
        u_2 u = ServiceLocator.getInstance().getDatabaseFactory().loadNewspaper(newspaperItem.newspaper.id).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ViewUpdateConsumer updateConsumer = new ViewUpdateConsumer(this, 4);
        androidx.fragment.app.u_2 errorConsumer = new androidx.fragment.app.u_2(this, 13);
        rn.g_2 observer = new rn.g_2<>(updateConsumer, errorConsumer);
        u.d(observer);
        disposables.b(observer);
        this.sizeInfo = articleBannerView;
        this.actions = homeFeedListener;
        // The favorite flag starts from the newspaper's stored value and is shown straight away by
        // updateFavoriteState.
        this.favorite = this.newspaper.isFavorite;
        updateFavoriteState();
        updateLayout();
        bindNewspaper(this.newspaper, false);
    }

    /**
     * Starts the thumbnail load for the given newspaper. z is forwarded through
     * ThumbnailLoadCallback to AnimatedDrawableTarget, where it decides whether the image swap is
     * animated; bind always passes false.
     */
    public final void bindNewspaper(Newspaper newspaper, boolean z) {
        Context context = this.itemView.getContext();
        ImageCleaner.clearTarget(context, this.foregroundTarget);
        this.foregroundTarget = null;
        ThumbnailParams thumbnailParams = new ThumbnailParams(newspaper);
        // The thumbnail is half the banner width: a banner 1080 wide requests 540.
        thumbnailParams.width = (int) (this.sizeInfo.width / 2.0d);
        // Without a service no load starts, but the foreground target above has already been
        // cleared.
        if (this.service != null) {
            mn.a_2 disposables = this.disposables;
            u_2 u = ImageUrls.getThumbnailUrl(this.service).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ThumbnailLoadCallback callback = new ThumbnailLoadCallback(this, context, thumbnailParams, z);
            pn.a_2.l_2 onError = pn.a_2.e;
            rn.g_2 observer = new rn.g_2<>(callback, onError);
            u.d(observer);
            disposables.b(observer);
        }
    }

    /**
     * Returns the favorite controls to idle: hides the progress bar (4 is View.INVISIBLE),
     * re-enables the button, and picks the icon and label from favorite.
     */
    public final void updateFavoriteState() {
        this.favoriteProgress.setVisibility(4);
        this.favoriteButton.setEnabled(true);
        this.favoriteIcon.setImageResource(this.favorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_empty_white);
        this.favoriteText.setText(this.favorite ? R.string.my_publication : R.string.add_my_publications);
    }

    /**
     * Derives every size from the banner width w. Item width is w minus two 20-unit margins,
     * divided by 1.25. Item height falls back to w minus header and footer, but once bounds are
     * known it follows the image's aspect ratio at the item width. Background and tint heights are
     * the item height plus header, footer and the top and bottom padding of the shadow drawable.
     */
    public final void updateLayout() {
        int i = this.sizeInfo.width;
        Rect rect = new Rect();
        this.itemView.getContext().getResources().getDrawable(R.drawable.shadow2).getPadding(rect);
        // At density 2 and w = 1080, each margin is 40 pixels, so the item width is (1080 - 80) /
        // 1.25 = 800.
        int i2 = (int) ((i - ((int) (20 * app.device.DeviceUtils.density)) * 2) / 1.25f);
        // Fallback used while the image size is unknown: 1080 - 216 - 124 = 740 at density 2.
        int i3 = (i - this.footerHeight) - this.headerHeight;
        if (this.bounds.width() > 0 && this.bounds.height() > 0) {
            // A 600x800 image at item width 800 gives 800 * 800 / 600 = 1066, and the background
            // becomes 1066 + 216 + 124 = 1406 plus the shadow padding.
            i3 = (int) (((i2 * 1.0f) * this.bounds.height()) / this.bounds.width());
        }
        int i4 = i3 + this.footerHeight + this.headerHeight;
        this.background.setLayoutParams(new RelativeLayout.LayoutParams(i, rect.top + i4 + rect.bottom));
        this.tintView.getLayoutParams().width = i;
        this.tintView.getLayoutParams().height = rect.top + i4 + rect.bottom;
        this.tintView.requestLayout();
        // With unknown bounds the list is hidden but still takes up space (4 is View.INVISIBLE),
        // and its adapter is left untouched.
        if (this.bounds.width() <= 0 || this.bounds.height() <= 0) {
            this.listView.setVisibility(4);
            return;
        }
        this.listView.setVisibility(0);
        NewspaperListView newspaperListView = this.listView;
        ArrayList arrayList = this.articles;
        HomeFeedListener homeFeedListener = this.actions;
        ArticleBannerView articleBannerView = this.sizeInfo;
        newspaperListView.itemWidth = i2;
        newspaperListView.itemHeight = i3;
        newspaperListView.listener = homeFeedListener;
        newspaperListView.sizeInfo = articleBannerView;
        NewspaperListView.NewspaperAdapter adapter = (NewspaperListView.NewspaperAdapter) newspaperListView.getAdapter();
        // The adapter is created once per list view and then reused. unbind sets it to null, so
        // the first updateLayout after a rebind creates a fresh one.
        if (adapter == null) {
            adapter = newspaperListView.new NewspaperAdapter();
            newspaperListView.setAdapter(adapter);
        }
        // The articles list is assigned by reference and the whole list is redrawn through
        // notifyDataSetChanged.
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
    }
}
