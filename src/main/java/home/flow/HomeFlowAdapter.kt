/*
 * Builds the home feed list on top of the shared data source, in one of two layouts chosen at
 * construction. With a header block, it adds one fixed run of items: optional ads, an optional hub
 * section and an RSS item. Without one, it adds a block per newspaper from the hub data. The hub
 * data object is handed to the hub fragment through getContent, and buildItems regenerates the
 * per-newspaper blocks from it. Binding, recycling, trimming and span rules are then tuned for RSS
 * sections, publication views and compact mode.
 */
package home.flow

import android.view.View
import app.feed.AccessProvider
import app.ads.AdPlacement
import app.ads.AdPosition
import app.ads.PlacementUnit
import app.article.ListMode
import banner.ArticleBannerView
import app.catalog.NewspaperFilters
import com.evsanor.pressreader.android.home.view.PublicationsHomeView
import com.evsanor.pressreader.android.oem.reading.nativeflow.vh.OemHubFlowBlockViewHolderFactory
import config.AppConfiguration
import app.core.ServiceLocator
import datasource.HomeDataSource
import app.items.ProgressItem
import app.items.RssItem
import flowitems.AdItem
import home.HomeSection
import flowitems.HubItemsSection
import home.NewsfeedHeaderItem
import items.PreviewSingleItem
import holders.PublicationsHolder
import data.HubData as NewspaperHubItems
import hub.HubFragment
import app.account.HomeFeedListener
import list.ListItem
import util.ResourceUtils
import app.download.ArticleHolderBase
import app.download.NewsfeedBaseViewHolder

class HomeFlowAdapter(
    val compact: Boolean,
    provider: AccessProvider,
    view: ArticleBannerView?,
    listener: HomeFeedListener,
    withHeaderBlock: Boolean,
    runnable: Runnable?
) : HomeDataSource(provider, ResourceUtils.createPlacements(compact), listener, null, view, ListMode.TopNews, false, runnable, null, ProgressItem()), HubFragment.HubAdapter {
    /**
     * Read on each click by the factory listener set in init, so it can be assigned or replaced
     * after construction.
     */
    var viewClickListener: ViewClickListener? = null

    var expanded: Boolean = false

    val hubItems: NewspaperHubItems = NewspaperHubItems()
    /**
     * True only when the caller asks for it and the configured publication type is not None.
     */
    val hasHeaderBlock: Boolean
    val topAdCount: Int
    val inlineStartIndex: Int
    val inlineEndIndex: Int

    interface ViewClickListener {
        fun onClick(view: View)
    }

    init {
        val hasHub = ServiceLocator.getInstance().appConfiguration.homeConfig.homeLayout == AppConfiguration.HomeLayoutMode.PUBLICATIONS_AND_RSS
        hasHeaderBlock = withHeaderBlock && ServiceLocator.getInstance().appConfiguration.homeConfig.publicationType != AppConfiguration.PublicationType.None
        // One more than the stored count for the home top placement, e.g. a count of 1 gives 2.
        topAdCount = ServiceLocator.getInstance().sessionStore.count(Pair(AdPlacement.HOME, AdPosition.TOP)) + 1
        val adCount = ServiceLocator.getInstance().sessionStore.count(Pair(AdPlacement.HOME, AdPosition.TOP), Pair(AdPlacement.HOME, AdPosition.INLINE))
        // For example, with the hub layout and an ad count of 2, the start is 2 + 1 + 2 = 5 and
        // the end is 4, so the end is always one below the start.
        inlineStartIndex = (if (hasHub) 2 else 0) + 1 + adCount
        inlineEndIndex = (if (hasHub) 2 else 0) + adCount
        (viewHolderFactory as OemHubFlowBlockViewHolderFactory).clickListener = object : OemHubFlowBlockViewHolderFactory.ClickListener {
            override fun onClick(view: View) {
                viewClickListener?.onClick(view)
            }
        }
        // Items are added in order: top ad if a slot exists, newspaper section and hub section for
        // the hub layout, inline ad if a slot exists, then the RSS item built with expanded, which
        // is still false here.
        if (hasHeaderBlock) {
            val slot = ServiceLocator.getInstance().sessionStore.getSlot(AdPlacement.HOME, AdPosition.TOP) as PlacementUnit.AdSlot?
            if (slot != null) {
                items.add(ListItem(AdItem(slot)))
            }
            if (hasHub) {
                items.add(ListItem(HomeSection(HomeSection.SectionType.NEWSPAPER)))
                items.add(ListItem(HubItemsSection(hubItems)))
            }
            val slot2 = ServiceLocator.getInstance().sessionStore.getSlot(AdPlacement.HOME, AdPosition.INLINE) as PlacementUnit.AdSlot?
            if (slot2 != null) {
                items.add(ListItem(AdItem(slot2)))
            }
            items.add(ListItem(RssItem(expanded)))
            // Clears any selection before the list is announced as changed.
            selectedPosition = -1
            notifyItemsChanged()
        } else {
            buildNewspaperItems()
        }
    }

    /**
     * Appends to items without clearing them. Newspapers whose cid has no entry in newspapersByCid
     * add nothing.
     */
    fun buildNewspaperItems() {
        for (hubItem in hubItems.newspapers) {
            val cid = hubItem.newspaper.cid
            val list = hubItems.newspapersByCid[cid]
            if (list != null) {
                val slot = ServiceLocator.getInstance().sessionStore.getSlot(AdPlacement.HOME, AdPosition.TOP) as PlacementUnit.AdSlot?
                if (slot != null) {
                    items.add(ListItem(AdItem(slot)))
                }
                val sectionType = HomeSection.SectionType.NEWSPAPER
                // A null title becomes an empty header title.
                val title = hubItem.newspaper.title ?: ""
                items.add(ListItem(NewsfeedHeaderItem(sectionType, title, cid, hubItem.newspaper.latestDate)))
                // Each block gets its own hub data, holding the shared query, an all-items filter,
                // an empty list and only this newspaper's entries.
                items.add(ListItem(HubItemsSection(NewspaperHubItems(hubItems.query, NewspaperFilters.createAllFilter(), emptyList<Any>(), list))))
                val slot2 = ServiceLocator.getInstance().sessionStore.getSlot(AdPlacement.HOME, AdPosition.INLINE) as PlacementUnit.AdSlot?
                if (slot2 != null) {
                    items.add(ListItem(AdItem(slot2)))
                }
            }
        }
    }

    // The home's hub (ObserverDispatcher2 kind 3) goes into hubItems: with the header block it is
    // the one hub section; otherwise the newspaper blocks are built from it again.
    override fun getContent() = hubItems

    /**
     * Single-item mode follows the header-block layout.
     */
    override fun getSingleItemMode() = hasHeaderBlock

    /**
     * Gives -1 when no hub section is in the list.
     */
    override fun getItemPosition() = items.indexOfFirst { it.item is HubItemsSection }

    override fun buildItems() = buildNewspaperItems()

    override fun onBindViewHolder(holder: ArticleHolderBase<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        bindBlockHolder(position, holder)
    }

    fun bindBlockHolder(position: Int, holder: ArticleHolderBase<*>) {
        val item = items[position].item
        // Compact adapters never treat a section as RSS here, so the footer is left as it is.
        val isRss = !compact && item is HomeSection && item.type == HomeSection.SectionType.RSS
        if (holder is NewsfeedBaseViewHolder && isRss) {
            val pos = position + 1
            // For the last position there is no next item, so the footer is hidden.
            val nextItem = if (pos < items.size) items[pos].item else null
            // The footer is shown only when the next preview article has no related item
            val showFooter = if (nextItem is PreviewSingleItem) nextItem.article.relatedItem == null else false
            holder.setFooterVisible(showFooter)
        }
    }

    override fun onViewRecycled(holder: ArticleHolderBase<*>) {
        super.onViewRecycled(holder)
        if (holder is PublicationsHolder) {
            (holder.itemView as PublicationsHomeView).release()
            // The publication view's recycler state is copied onto the holder after the view is
            // released.
            holder.recyclerState = (holder.itemView as PublicationsHomeView).recyclerState
        }
    }

    // Keeps the header block and drops every item after it
    override fun removeTrailingItems() {
        // Removes from the end down to index inlineEndIndex + 1. With an end index of 4, items
        // from index 5 on are removed, and a list of 5 or fewer items is unchanged. Without a
        // header block nothing is removed.
        if (hasHeaderBlock) {
            for (i in items.size - 1 downTo inlineEndIndex + 1) {
                items.removeAt(i)
            }
        }
    }

    override fun setSpans(result: List<ListItem>): List<ListItem> {
        // In compact mode every item gets span 1, and the same list is returned after it is
        // changed in place.
        if (compact) {
            for (listItem in result) {
                listItem.setSpan(1)
            }
            return result
        }
        return super.setSpans(result)
    }
}
