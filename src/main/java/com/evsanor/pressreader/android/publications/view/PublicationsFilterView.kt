/*
 * A filter overlay that shows a titled list of choices. init inflates its layout into itself,
 * stretches it to fill the parent, and sends close-icon and background taps to the listener's
 * onBackClick. showItems then sets the title and swaps the list's decoration. Choices reach
 * callers through FilterListener; taps made before listener is set do nothing.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory
import com.evsanor.pressreader.android.publications.model.Region
import catalog.Category
import app.catalog.CountryInfo as Country
import app.catalog.LanguageCodes as Language
import app.device.DeviceUtils as DeviceInfo

class PublicationsFilterView(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    var listener: FilterListener? = null
    var container: ViewGroup? = null

    private var background: View? = null

    init {
        // When a root is given, inflate attaches the layout to it and returns the root, so view is
        // this view and the lookups below search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.publications_filter_view, this)
        view?.let {
            container = it.findViewById(R.id.publications_filter_view_container)
            background = it.findViewById(R.id.publications_filter_view_background)
            // Gives this view MATCH_PARENT layout params on both sides.
            stretchView(it)
            it.findViewById<View>(R.id.close_icon).setOnClickListener { listener?.onBackClick() }
            background?.setOnClickListener { listener?.onBackClick() }
            val recycler = it.findViewById<RecyclerView>(R.id.publications_filter_items_view)
            recycler.layoutManager = LinearLayoutManager(context)
        }
    }

    fun showItems(title: String?, decoration: RecyclerView.ItemDecoration?) {
        findViewById<TextView>(R.id.title).text = title

        val recycler = findViewById<RecyclerView>(R.id.publications_filter_items_view)
        // Only the first decoration is removed. As long as showItems is the only place that adds
        // decorations, a repeated call replaces the decoration instead of stacking a new one.
        if (recycler.itemDecorationCount > 0) {
            recycler.removeItemDecorationAt(0)
        }
        // On tablets no decoration is added, so the list is left undecorated even when one is
        // passed.
        if (decoration != null && !DeviceInfo.isTablet()) {
            recycler.addItemDecoration(decoration)
        }
    }

    fun isContainerWrapContent(): Boolean {
        // True unless the container fills its parent in either direction, and a missing container
        // or missing params count as wrap content. For example, width MATCH_PARENT with height
        // WRAP_CONTENT gives false.
        return (container == null || container?.layoutParams == null || container?.layoutParams?.width != ViewGroup.LayoutParams.MATCH_PARENT) &&
                (container == null || container?.layoutParams == null || container?.layoutParams?.height != ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun stretchView(view: View) {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
    }

    /**
     * One callback per kind of choice. All except onRegionClick and onBackClick also receive the
     * filter the choice applies to.
     */
    interface FilterListener {
        fun onRegionClick(region: Region)
        fun onCountryClick(country: Country, filter: NewspaperFilter)
        fun onCategoryClick(category: Category, filter: NewspaperFilter)
        fun onLanguageClick(language: Language, filter: NewspaperFilter)
        fun onBackClick()
        fun onBookCategoryClick(category: BookCategory, filter: NewspaperFilter)
    }
}
