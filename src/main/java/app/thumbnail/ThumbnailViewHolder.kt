/*
 * Binds a thumbnail row by resetting its root view, which must be a NewspaperThumbnailView or the
 * cast throws.
 */
package app.thumbnail

import android.view.View
import app.feed.cards.BaseViewHolder
import com.evsanor.pressreader.android.thumbnail.NewspaperThumbnailView

class ThumbnailViewHolder(view: View) : BaseViewHolder(view) {

    override fun bind() {
        (itemView as NewspaperThumbnailView).reset()
    }
}
