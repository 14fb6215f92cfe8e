package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.catalog.CountryInfo
import app.catalog.LanguageCodes
import app.feed.cards.NavTarget
import app.filterbar.FilterItem
import app.publications.ClickListenerHolder
import app.publications.ToolbarClickListener
import app.publications.ToolbarOffsetListener
import catalog.Category
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory
import com.evsanor.pressreader.android.publications.model.RegionsInfo
import com.evsanor.pressreader.android.view.WebViewerLayout
import com.google.android.material.appbar.AppBarLayout
import navigation.ToolbarHandler
import publications2.ToolbarModel

/**
 * The collapsing toolbar of a publications list: a title that shrinks as the bar collapses, the
 * filter buttons (categories, languages) that post their events to the model, a tools menu and a
 * web banner.
 */
abstract class PublicationsToolbar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    var listener: ToolbarListener? = null

    /** While set, collapsing leaves the title as it is. */
    @JvmField
    var locked = false

    /** How far the title moves right when collapsed. */
    @JvmField
    var titleShift = 0f

    /** How far the centred title sits below its collapsed place. */
    @JvmField
    var titleOffsetY = 0f

    var titleOffsetX = 0f

    /** Set when the next bind must first clear what the last one showed. */
    var needsReset = false

    lateinit var toolbarTitle: TextView
    lateinit var toolbarTools: Toolbar
    lateinit var webViewBanner: WebViewerLayout

    private lateinit var categoriesButton: TextView
    private lateinit var languagesButton: TextView

    abstract val hasSearchView: Boolean

    open val isSearchViewVisible: Boolean
        get() = hasSearchView

    init {
        LayoutInflater.from(context).inflate(R.layout.publications_toolbar, this)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarTools = findViewById(R.id.toolbar_tools)
        webViewBanner = findViewById(R.id.publications_banner)
        categoriesButton = findViewById(R.id.filter_categories)
        languagesButton = findViewById(R.id.filter_languages)
        titleOffsetY = resources.getDimension(R.dimen.publications_title_offset_y)
        addOnOffsetChangedListener(ToolbarOffsetListener(this))
        setupToolbar()
    }

    open fun setupToolbar() {
    }

    fun isTitleCentered(): Boolean = resources.getBoolean(R.bool.publications_toolbar_title_centered)

    /**
     * Shows the filter's title and the filter buttons for the given choices; a button with no
     * choices is hidden.
     */
    open fun bind(
        model: ToolbarModel,
        filter: NewspaperFilter,
        countries: List<CountryInfo>,
        categories: List<Category>,
        languages: List<LanguageCodes>,
        info: RegionsInfo?,
        latestRegions: List<FilterItem>?,
        banner: NavTarget?,
        topCategories: List<Category>?,
        bookCategories: List<BookCategory>
    ) {
        titleShift = titleOffsetX
        toolbarTitle.text = filter.title
        categoriesButton.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        categoriesButton.setOnClickListener(ToolbarClickListener(categories, model, filter))
        languagesButton.visibility = if (languages.isEmpty()) View.GONE else View.VISIBLE
        languagesButton.setOnClickListener(ClickListenerHolder(model, filter, languages, 0))
    }

    /** Clears what the last bind showed. */
    open fun reset() {
        needsReset = false
        toolbarTitle.text = null
        categoriesButton.visibility = View.GONE
        languagesButton.visibility = View.GONE
    }

    /** Opens the tools menu under the icon. */
    open fun onToolsIconTouched(view: View) {
        val toolbar = this as? PublicationsListToolbar ?: return
        toolbar.toolbarHandler = ToolbarHandler(context, toolbar.toolbarItems).also { it.show(view) }
    }

    interface ToolbarListener {
        fun onBackClick()
        fun onFilterChanged(filter: NewspaperFilter)
    }
}
