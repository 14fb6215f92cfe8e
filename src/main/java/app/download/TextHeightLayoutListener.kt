/*
 * Reacts to layout changes of the preview body view by re-splitting the four text lines between
 * title and body and, while fitHeight is set, resizing the image to the text height. Bounds are
 * shared with the holder's bind through a Ref holder, and repeat passes with identical bounds
 * return early. It relies on the holder's textWidth having been set in bind.
 */
package app.download

import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.t0_2
import items.PreviewSingleItem
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class TextHeightLayoutListener constructor(private val bounds: Ref.ObjectRef<FlowArticleViewHolder.LayoutBounds>, private val holder: ArticlePreviewViewHolder, private val item: PreviewSingleItem) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val new = FlowArticleViewHolder.LayoutBounds(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        // Bounds are compared with equals; a pass that leaves the view where it was ends here, so
        // changing maxLines or the image height below does not redo the work.
        if (new == bounds.element) {
            return
        }
        bounds.element = new
        // Example: a title laid out on 3 lines leaves 1 body line; 5 or more title lines leave 0.
        val lines = 4 - holder.titleView.lineCount
        var bodyLines = max(0, lines)
        holder.bodyView?.maxLines = bodyLines
        val bodyView = holder.bodyView
        if (bodyView != null) {
            // The body is rebound after its line limit changes so its text is laid out for the new
            // limit.
            holder.bindTextView(bodyView, item.article)
        }
        // Match the image height to the combined height of the title and the visible summary lines.
        if (holder.fitHeight) {
            val layout = StaticLayout(holder.titleView.text, holder.titleView.paint, holder.textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, true)
            val maxLines = min(holder.titleView.maxLines, layout.lineCount)
            val textContainer = holder.textContainer
            if (textContainer != null) {
                val textHolderParams = textContainer.layoutParams as ViewGroup.MarginLayoutParams
                // Here bodyLines holds pixels. Example: last visible title line bottom 120,
                // container height 40 and bottom margin 8 give 168; a summary whose last visible
                // line ends at 80 brings the image height to 248.
                bodyLines = layout.getLineBottom(maxLines - 1) + textHolderParams.height + textHolderParams.bottomMargin
                val bodyView = holder.bodyView
                if (bodyView != null) {
                    if (!bodyView.text.isNullOrEmpty()) {
                        val bodyMaxLines = min(bodyView.maxLines, bodyView.lineCount)
                        if (bodyMaxLines > 0) {
                            val summaryLayout = StaticLayout(bodyView.text, bodyView.paint, holder.textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, true)
                            bodyLines += summaryLayout.getLineBottom(bodyMaxLines - 1)
                        }
                    }
                }
                holder.imageContainer?.layoutParams?.height = bodyLines
            }
        }

        holder.titleView.postDelayed(t0_2(holder, 10), 1)
    }
}
