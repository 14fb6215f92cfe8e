/*
 * Inflates the layout named by layoutId into this frame when constructed, so a subclass can use a
 * different layout by overriding layoutId.
 */
package com.evsanor.pressreader.android.v2.thumbnail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evsanor.pdi.android.hc.R

open class FeaturedDocumentThumbnailView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(layoutId, this)

        if (findViewById<View>(R.id.thumbnail).layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            findViewById<View>(R.id.thumbnail).layoutParams.height
        }
    }

    /**
     * Read while the base constructor runs, so an override must not depend on fields the subclass
     * initializes itself.
     */
    open val layoutId: Int
        get() = R.layout.thumbnail_view

    fun setThumbnailSizeExplicit(explicit: Boolean) {

    }
}
