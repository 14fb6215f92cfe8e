/*
 * Binds a similar-article row in search results with its own background and a title of up to five
 * lines. On every bind it removes the layout and attach listeners left from the previous item,
 * then registers new ones: a ServiceRepository layout listener and a SimilarAttachListener on the
 * title, and an IssueFetchTask layout listener on the body when there is one. Unlike the preview
 * row, this row can be selected.
 */
package app.download

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.account.HomeFeedListener
import payload.ItemPayload
import app.article.ListMode
import banner.ArticleBannerView
import app.banner.BannerManager
import app.issue.ImageUrlBuilder
import items.PreviewSingleItem
import com.evsanor.pdi.android.hc.R
import kotlin.jvm.internal.Ref

class SimilarArticleViewHolder(view: View) : FlowArticleViewHolder(view) {

    private var primaryLayoutListener: ServiceRepository? = null
    private var secondaryLayoutListener: IssueFetchTask? = null
    private var attachListener: SimilarAttachListener? = null

    override fun recycle() {
        super.recycle()
        BannerManager.detach(titleView)
    }

    /**
     * Returns the image container's existing params, or null when there is no container.
     */
    override fun getImageLayoutParams(position: Int, bestImage: ImageUrlBuilder): ViewGroup.LayoutParams? {
        return imageContainer?.layoutParams
    }

    override fun isSelectable() = true

    override fun isExpandable() = false

    override fun isShareable() = false

    override fun bind(item: PreviewSingleItem, listener: HomeFeedListener, payload: ItemPayload, layoutManager: ArticleBannerView, mode: ListMode) {
        super.bind(item, listener, payload, layoutManager, mode)
        backgroundView?.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.search_results_article_similar_background, null)

        // Old listeners are removed first so a reused holder does not keep reacting to layouts
        // with the previous item.
        primaryLayoutListener?.let { titleView.removeOnLayoutChangeListener(it) }
        secondaryLayoutListener?.let { bodyView?.removeOnLayoutChangeListener(it) }
        attachListener?.let { titleView.removeOnAttachStateChangeListener(it) }
        // Title and body each get their own bounds holder, so each listener compares only against
        // its own view's last bounds.
        val bounds = Ref.ObjectRef<LayoutBounds>()
        bounds.element = LayoutBounds()
        primaryLayoutListener = ServiceRepository(bounds, this, item)
        bodyView?.let {
            val bounds = Ref.ObjectRef<LayoutBounds>()
            bounds.element = LayoutBounds()
            secondaryLayoutListener = IssueFetchTask(bounds, this, item)
            it.addOnLayoutChangeListener(secondaryLayoutListener)
        }

        attachListener = SimilarAttachListener(this)
        titleView.addOnAttachStateChangeListener(attachListener)

        titleView.addOnLayoutChangeListener(primaryLayoutListener)
        titleView.maxLines = 5
    }

    companion object {
    }
}
