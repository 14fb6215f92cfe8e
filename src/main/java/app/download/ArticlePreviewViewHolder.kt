/*
 * Binds a feed preview row where an image sits beside a title and a summary that share at most
 * four text lines. bind first works out how wide the text column is, then measures the title with
 * a StaticLayout to split the four lines between title and body, and binds the body text. It then
 * swaps in a fresh TextHeightLayoutListener and ArticleAttachListener on the body view, so later
 * layout passes redo the split and resize the image. textWidth and fitHeight are public because
 * that listener reads them back from this holder.
 */
package app.download

import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import payload.ItemPayload
import app.article.ListMode
import banner.ArticleBannerView
import app.account.HomeFeedListener
import app.issue.ImageUrlBuilder
import app.banner.BannerManager
import items.PreviewSingleItem
import com.evsanor.pdi.android.hc.R
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class ArticlePreviewViewHolder(view: View) : FlowArticleViewHolder(view) {

    /**
     * Both listeners are kept so the next bind can unregister them from the body view before
     * adding new ones.
     */
    private var layoutChangeListener: TextHeightLayoutListener? = null
    private var attachListener: ArticleAttachListener? = null
    /**
     * Read by TextHeightLayoutListener; while true, that listener sets the image height to match
     * the title and summary text.
     */
    val fitHeight = true
    /**
     * Pixel width available to the title and body, used for every StaticLayout measurement here
     * and in the layout listener.
     */
    var textWidth: Int = 0

    override fun recycle() {
        super.recycle()
        BannerManager.detach(titleView)
    }

    /**
     * Reuses the image container's current layout params whatever the position or image; returns
     * null when the row has no image container.
     */
    override fun getImageLayoutParams(position: Int, bestImage: ImageUrlBuilder): ViewGroup.LayoutParams? {
        return imageContainer?.layoutParams
    }

    override fun isSelectable() = false

    override fun isExpandable() = false

    override fun isShareable() = false

    override fun bind(item: PreviewSingleItem,
                      listener: HomeFeedListener,
                      payload: ItemPayload,
                      layoutManager: ArticleBannerView,
                      mode: ListMode) {
        val imageContainer = imageContainer
        if (imageContainer != null) {
            val parent = imageContainer.parent as ViewGroup
            val parentParams = parent.layoutParams as ViewGroup.MarginLayoutParams
            val params = imageContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Example: item width 1080, image width 300, parent left margin 16 and feed margin 24
            // give 1080 - 300 - 16 - 48 = 716. A negative result is clamped to 0; without an image
            // container, textWidth keeps its value from the previous bind.
            textWidth = item.width - params.width - parentParams.leftMargin -
              itemView.resources.getDimensionPixelOffset(R.dimen.feed_horizontal_margin) * 2
            if (textWidth < 0) {
                textWidth = 0
            }
        }

        super.bind(item, listener, payload, layoutManager, mode)
        val article = item.article

        val paint = titleView.paint
        // Title and body share four lines. The line count is measured on the title text with the
        // title paint at textWidth, e.g. 3 lines leaves 1 body line.
        val titleLayout = StaticLayout(titleView.text, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, true)
        titleView.maxLines = min(4, titleLayout.lineCount)
        val bodyView = bodyView
        if (bodyView != null) {
            bodyView.maxLines = max(0, 4 - titleLayout.lineCount)
            bodyView.visibility = View.VISIBLE
            BannerManager.attach(bodyView)
            bindTextView(bodyView, article)
            // A new bounds holder per bind means the first layout of the new item is never
            // mistaken for an unchanged repeat.
            val bounds = Ref.ObjectRef<LayoutBounds>()
            bounds.element = LayoutBounds()
            // The holder is reused across items, so listeners bound to the previous item must be
            // removed first or they would keep rewriting this row with stale data.
            layoutChangeListener?.let { bodyView.removeOnLayoutChangeListener(it) }
            attachListener?.let { bodyView.removeOnAttachStateChangeListener(it) }
            layoutChangeListener = TextHeightLayoutListener(bounds, this, item)
            bodyView.addOnLayoutChangeListener(layoutChangeListener)
            attachListener = ArticleAttachListener(this)
            bodyView.addOnAttachStateChangeListener(attachListener)
        }
    }

    companion object {
    }
}
