/*
 * Section header row for the publications screen. init inflates the header layout into this
 * LinearLayout. setup then sets the background, title, title alignment, see-all button and new
 * tag. The see-all tap reads the listener when it happens, so setListener may be called before or
 * after setup.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evsanor.pdi.android.hc.R
import kotlinx.android.synthetic.main.publications_header.view.*

class PublicationsHeaderView(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {

    val layoutId: Int
        get() = R.layout.publications_header

    private var listener: HeaderListener? = null

    init {
        LayoutInflater.from(context).inflate(layoutId, this)
    }

    fun setup(title: String, showSeeAll: Boolean = false, showNewTag: Boolean = false, standOut: Boolean = false) {
        val standoutColor = if (standOut) {
            ContextCompat.getColor(context, R.color.publications_section_standout)
        } else {
            // Colour 0 is fully transparent, so a plain header shows whatever lies behind it.
            0
        }
        findViewById<View>(R.id.header_container).setBackgroundColor(standoutColor)

        section_name.text = title
        section_name.gravity = if (section_name.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            Gravity.END
        } else {
            Gravity.START
        }

        // The click handler is set even when see-all is hidden, so showing it later needs no new
        // wiring.
        see_all.visibility = if (showSeeAll) View.VISIBLE else View.GONE
        see_all.setOnClickListener { listener?.onSeeAllClick() }

        new_text_view.visibility = if (showNewTag) View.VISIBLE else View.GONE
    }

    // Reads back the text that setup last set, or the layout's own text if setup has not run yet.
    val title: String?
        get() = section_name.text?.toString()

    interface HeaderListener {
        fun onSeeAllClick()
    }

    fun getListener(): HeaderListener? {
        return listener
    }

    fun setListener(listener: HeaderListener?) {
        this.listener = listener
    }
}
