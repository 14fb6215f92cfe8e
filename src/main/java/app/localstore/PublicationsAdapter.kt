/*
 * Turns a list of hub items into publication tiles for a RecyclerView, on top of FeedListAdapter.
 * The RecyclerView overrides at the bottom cast each holder to PublicationViewHolder and forward
 * to open overloads. Subclasses therefore change creation, binding and recycling by overriding
 * those overloads. getItemViewType reports each item's own type, and createView turns that type
 * into a loading cell or a ThumbnailView. onBindViewHolder then picks a thumbnail model by the
 * item's subclass, and the constructor values and the two flags feed every model built in
 * createThumbnailModel.
 */
package app.localstore

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Newspaper
import app.feed.cards.FeedListAdapter
import app.library.itemactions.FeaturedDocumentThumbnailModel
import app.library.itemactions.FeaturedPlaceholderThumbnailModel
import books.BooksRepository
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import config.ServerConfig
import data.DataSource
import mn.CompositeDisposable
import helpers.DateUtils
import thumbnails.NewspaperThumbnailModel

abstract class PublicationsAdapter(
    @JvmField val baseUrl: String,
    @JvmField val pageSize: Point,
    val wrapHeight: Boolean,
    @JvmField val subscription: CompositeDisposable,
    val mode: NewspaperFilter.FilterKind,
    @JvmField val dataSource: DataSource?,
    @JvmField val thumbnailLoader: BooksRepository?
) : FeedListAdapter<HubItemView<*>>(diffCallback) {
    companion object {
        /**
         * Kept in the companion because the superclass constructor needs it before any instance
         * field exists, and one instance serves every adapter of this type.
         */
        val diffCallback = PublicationDiffCallback()
    }

    /**
     * Both flags are read by createThumbnailModel at bind time, so a change reaches only tiles
     * bound afterwards. showBadges controls badges on normal tiles, and showDates controls the
     * new-date label.
     */
    @JvmField var showBadges = false
    @JvmField var showDates = false

    open class PublicationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * DiffUtil first calls areItemsTheSame to match rows by identity, then calls
     * areContentsTheSame on matched pairs to decide whether a row must rebind.
     */
    class PublicationDiffCallback : DiffUtil.ItemCallback<HubItemView<*>>() {
        override fun areContentsTheSame(
            oldItem: HubItemView<*>,
            newItem: HubItemView<*>
        ): Boolean {
            // Uses full equality of the item views, so any differing field makes the matched row
            // rebind in place.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: HubItemView<*>,
            newItem: HubItemView<*>
        ): Boolean {
            // Matches rows by ids only, so an item whose content changed but whose ids stayed the
            // same is treated as the same row and animated as a change, not as a removal plus an
            // insertion.
            return oldItem.equalsByIds(newItem)
        }
    }

    /**
     * Open so subclasses can change tile options. The new-visit label is always off here, and the
     * tile size comes from pageSize x and y.
     */
    open fun createThumbnailModel(newspaper: Newspaper): NewspaperThumbnailModel {
        return NewspaperThumbnailModel(
            item = newspaper,
            subscription = subscription,
            baseUrl = baseUrl,
            width = pageSize.x,
            height = pageSize.y,
            addBadgesToNormalTiles = showBadges,
            addNewVisitLabel = false,
            addNewDateLabel = showDates,
            filterMode = mode
        )
    }

    /**
     * Width always wraps content. Height matches the parent when wrapHeight is true and wraps
     * content otherwise.
     */
    open fun createThumbnailView(parent: ViewGroup): ThumbnailView {
        return ThumbnailView(parent.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                if (wrapHeight) {
                    RecyclerView.LayoutParams.MATCH_PARENT
                } else {
                    RecyclerView.LayoutParams.WRAP_CONTENT
                }
            )
        }
    }

    /**
     * Maps the type from getItemViewType to a fresh view, and all the listed thumbnail types share
     * one ThumbnailView setup. Any other type throws, so every item type that can reach the list
     * must be handled here.
     */
    open fun createView(parent: ViewGroup, viewType: Int): View {
        // view types as returned by HubItemView.getType()
        return when (viewType) {
            16 -> {
                // Inflated with attachToRoot false because RecyclerView attaches the view itself.
                DateUtils.layoutInflater(parent).inflate(R.layout.pr_loading_cell, parent, false)
            }
            4 -> {
                createThumbnailView(parent)
            }
            21 -> {
                createThumbnailView(parent)
            }
            22 -> {
                createThumbnailView(parent)
            }
            23 -> {
                createThumbnailView(parent)
            }
            26 -> {
                createThumbnailView(parent)
            }
            else -> {
                // Throwing here makes an unknown item type fail when the view is created.
                throw IllegalArgumentException(
                    "PublicationAdapter.createView invalid viewType $viewType"
                )
            }
        }
    }

    /**
     * Chooses the model by the item's subclass. Every branch casts itemView to ThumbnailView, so
     * the view createView made for the item's type must be a ThumbnailView. Items of any other
     * subclass are not bound by this method.
     */
    open fun onBindViewHolder(holder: PublicationViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HubItemView.Publication -> {
                (holder.itemView as ThumbnailView).apply {
                    // firstItem is cast to HubItem.Newspaper, so any other item kind here throws
                    // ClassCastException.
                    val newspaper = item.firstItem() as HubItem.Newspaper
                    DateUtils.bindNewspaper(this, newspaper)
                    bind(createThumbnailModel(newspaper.newspaper))
                }
            }
            is HubItemView.FeaturedContentDocument -> {
                (holder.itemView as ThumbnailView).apply {
                    // The title, date and download flags are set on every bind because the
                    // ThumbnailView may be reused from an earlier item.
                    setShowTitle(true)
                    setShowDate(true)
                    setShowDownload(true)
                    val document = item.firstItem().document
                    val serverUrl =
                        ServerConfig.instance().current()?.url ?: ""
                    bind(
                        FeaturedDocumentThumbnailModel(
                            subscription,
                            serverUrl,
                            pageSize.x,
                            pageSize.y,
                            document,
                            position
                        )
                    )
                }
            }
            is HubItemView.FeaturedContentPlaceholder -> {
                (holder.itemView as ThumbnailView).apply {
                    setShowTitle(true)
                    setShowDate(true)
                    // Placeholder tiles hide the download control and use the adapter's baseUrl,
                    // whereas document tiles use the server config URL.
                    setShowDownload(false)
                    bind(
                        FeaturedPlaceholderThumbnailModel(
                            subscription,
                            baseUrl,
                            pageSize.x,
                            pageSize.y
                        )
                    )
                }
            }
            is HubItemView.FeaturedContentNewspaper -> {
                (holder.itemView as ThumbnailView).apply {
                    val newspaper = item.firstItem() as HubItem.Newspaper
                    DateUtils.bindNewspaper(this, newspaper)
                    bind(createThumbnailModel(newspaper.newspaper))
                }
            }
            is HubItemView.Book -> {
                (holder.itemView as ThumbnailView).apply {
                    setShowTitle(true)
                    setShowDate(false)
                    setShowAuthor(true)
                    // Book tiles set a placeholder background that shows name and author, and set
                    // the thumbnail to fit XY.
                    setFakeThumbnailBackground(R.drawable.books_placeholder)
                    setFakeThumbnailName(true)
                    setFakeThumbnailAuthor(true)
                    setThumbnailFitXy(true)

                    val book = item.firstItem().book

                    // BookCatalogItem receives the adapter itself along with the book, the
                    // subscription and the page size.
                    bind(
                        BookCatalogItem(
                            this@PublicationsAdapter,
                            book,
                            subscription,
                            pageSize.x,
                            pageSize.y
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs the base recycling first, then calls recycle on the ThumbnailView. The as? cast passes
     * over the loading cell, which is not a ThumbnailView.
     */
    open fun onViewRecycled(holder: PublicationViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView as? ThumbnailView)?.recycle()
    }

    /**
     * Wraps whatever createView returns; override this to supply a PublicationViewHolder subclass.
     */
    open fun createPublicationViewHolder(parent: ViewGroup, viewType: Int): PublicationViewHolder {
        return PublicationViewHolder(createView(parent, viewType))
    }

    /**
     * Final so view types always come from the item, which keeps createView's mapping in step with
     * the data.
     */
    final override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Bridges the RecyclerView signature to the open overload. Holders always come from
     * createPublicationViewHolder through onCreateViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as PublicationViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPublicationViewHolder(parent, viewType)
    }

    /**
     * Same bridge for recycling, so an override of the PublicationViewHolder overload runs for
     * every recycled row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onViewRecycled(holder as PublicationViewHolder)
    }
}
