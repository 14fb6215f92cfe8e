/*
 * Toolbar for a publications list screen. update stores the list's items, source and sort orders,
 * then passes the filter data to bind. After the base bind, bind sets both titles, rebuilds the
 * menu of sort and view-mode options, and may load the web banner. Menu actions cast the current
 * listener to Listener, so setDetailsListener must have supplied one before an option is picked.
 * Navigation taps go to a back action set with setOnBackClickListener if there is one, and
 * otherwise to the listener's onBackClick.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory
import com.evsanor.pressreader.android.publications.model.RegionsInfo
import catalog.Category
import app.catalog.CountryInfo as Country
import app.catalog.LanguageCodes as Language
import app.core.ServiceLocator
import app.feed.cards.NavTarget
import navigation.ToolbarHandler
import app.filterbar.FilterItem
import filters.ViewMode
import publications2.ToolbarModel as PublicationsModel
import toolbar.ToolbarItem
import list.ListItem
import tracking.ScreenSource
import viewmodel.BasePublicationsViewModel
import java.util.ArrayList

class PublicationsListToolbar(
    context: Context,
    attrs: AttributeSet?
) : PublicationsToolbar(context, attrs) {

    /**
     * Changed only by setSearchViewVisible, and reported through isSearchViewVisible.
     */
    private var searchViewVisible = false
    /**
     * When set, this takes the place of listener.onBackClick for navigation taps.
     */
    private var onBackClickListener: (() -> Unit)? = null
    /**
     * Cleared and refilled by each buildToolbarItems call.
     */
    var toolbarItems: ArrayList<ToolbarItem> = arrayListOf()

    /**
     * Read only while the view-mode items are built, to mark the current mode. Changing it does
     * not rebuild them.
     */
    var viewMode = ViewMode.Grid

    var toolbarHandler: ToolbarHandler? = null

    /** The items of the list, where it was opened from and its sort orders, as the last update gave them. */
    var items: List<ListItem>? = null
    var source: ScreenSource? = null
    var sortOptions: List<NewspaperFilter.SortType> = emptyList()

    /**
     * Keeps the list's items, source and sort orders, and shows the filter with its choices; the web
     * banner is the page's of the tab the list was opened from.
     */
    fun update(
        viewModel: BasePublicationsViewModel,
        filter: NewspaperFilter,
        categories: List<Category>,
        languages: List<Language>,
        countries: List<Country>,
        info: RegionsInfo?,
        items: List<ListItem>?,
        source: ScreenSource,
        sortOptions: List<NewspaperFilter.SortType>,
        bookCategories: List<BookCategory>
    ) {
        this.items = items
        this.source = source
        this.sortOptions = sortOptions
        // The banner target depends on the source: HOME for ScreenSource.HOME and EXPLORE for any
        // other source. latestRegions and topCategories are passed as null.
        bind(viewModel.toolbarModel, filter, countries, categories, languages, info, null,
            if (source == ScreenSource.HOME) NavTarget.HOME else NavTarget.EXPLORE, null, bookCategories)
    }

    override fun bind(
        model: PublicationsModel,
        filter: NewspaperFilter,
        countries: List<Country>,
        categories: List<Category>,
        languages: List<Language>,
        info: RegionsInfo?,
        latestRegions: List<FilterItem>?,
        banner: NavTarget?,
        topCategories: List<Category>?,
        bookCategories: List<BookCategory>
    ) {
        super.bind(model, filter, countries, categories, languages, info, latestRegions, banner, topCategories, bookCategories)
        if (needsReset) {
            reset()
        }

        toolbarTitle.text = filter.title
        // Both title views show filter.title.
        findViewById<TextView>(R.id.publication_toolbar_fixed_title).text = filter.title

        buildToolbarItems(filter)

        // The banner loads only when the app configuration enables banners and a target is given;
        // update always gives one.
        if (ServiceLocator.getInstance().appConfiguration.banner.enabled) {
            banner?.let {
                webViewBanner.loadPageContent(it)
            }
        }
    }

    override fun setupToolbar() {
        titleOffsetX = context.resources.getDimension(R.dimen.publications_title_offset_x)

        toolbarTools.setNavigationOnClickListener {
            // The fallback runs only when onBackClickListener is null, because invoke returns Unit
            // and not null. If neither is set, the tap does nothing.
            onBackClickListener?.invoke() ?: listener?.onBackClick()
        }

        val iconTools = findViewById<View>(R.id.icon_tools)
        iconTools.setOnClickListener {
            onToolsIconTouched(iconTools)
        }
    }

    fun setDetailsListener(value: Listener) {
        listener = value
    }

    fun buildToolbarItems(scope: NewspaperFilter) {
        toolbarItems.clear()

        // Each group depends on a boolean resource, so a build can show sorting, view modes, both
        // or neither.
        if (resources.getBoolean(R.bool.publications_details_show_sorting)) {
            // Each group starts with an entry holding only its label.
            toolbarItems.add(
                ToolbarItem(
                    1,
                    0, context.getString(R.string.sorting), null, null
                )
            )
            // A sort entry is marked when scope.sorting already matches it. A tap sends a copy of
            // scope built with that sort type.
            toolbarItems.add(
                ToolbarItem(
                    R.drawable.am_sorting_alphabet,
                    context.getString(R.string.sort_alphabet), null,
                    scope.sorting == NewspaperFilter.SortType.Title
                ) {
                    (listener as Listener).onSortChanged(
                        scope.copy(NewspaperFilter.SortType.Title)
                    )
                }
            )
            toolbarItems.add(
                ToolbarItem(
                    R.drawable.am_sorting_popular,
                    context.getString(R.string.most_popular), null,
                    scope.sorting == NewspaperFilter.SortType.Rate
                ) {
                    (listener as Listener).onSortChanged(
                        scope.copy(NewspaperFilter.SortType.Rate)
                    )
                }
            )

            toolbarItems.add(
                ToolbarItem(
                    R.drawable.ic_sorting_recent_black_24dp,
                    context.getString(R.string.most_current), null,
                    scope.sorting == NewspaperFilter.SortType.Date
                ) {
                    (listener as Listener).onSortChanged(
                        scope.copy(NewspaperFilter.SortType.Date)
                    )
                }
            )
        }

        if (resources.getBoolean(R.bool.publications_details_show_view_modes)) {
            toolbarItems.add(
                ToolbarItem(
                    1, 0,
                    context.getString(R.string.view), null, null
                )
            )
            // Marked from viewMode at build time. Picking one calls onViewModeChanged but does not
            // rebuild the items itself, so the mark changes only on the next build.
            toolbarItems.add(
                ToolbarItem(
                    R.drawable.am_view_list,
                    context.getString(R.string.list), null,
                    viewMode == ViewMode.List
                ) {
                    (listener as Listener).onViewModeChanged(
                        ViewMode.List
                    )
                }
            )
            toolbarItems.add(
                ToolbarItem(
                    R.drawable.am_view_grid,
                    context.getString(R.string.grid), null,
                    viewMode == ViewMode.Grid
                ) {
                    (listener as Listener).onViewModeChanged(
                        ViewMode.Grid
                    )
                }
            )
        }

        // The tools icon opens the items, so it shows only when there are some.
        findViewById<View>(R.id.icon_tools).visibility = if (toolbarItems.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    /**
     * Uses the same cast as the menu actions, so reading it fails unless the current listener is a
     * Listener.
     */
    val detailsListener: Listener
        get() {
            return listener as Listener
        }

    /**
     * This toolbar never offers a search view, yet isSearchViewVisible still reports the flag set
     * by setSearchViewVisible.
     */
    override val hasSearchView: Boolean
        get() = false

    override val isSearchViewVisible: Boolean
        get() = searchViewVisible

    fun setSearchViewVisible(visible: Boolean) {
        this.searchViewVisible = visible
    }

    /**
     * Adds sort and view-mode callbacks to ToolbarListener. setDetailsListener takes this type, so
     * a listener set through it passes the casts above.
     */
    interface Listener : ToolbarListener {
        fun onSortChanged(scope: NewspaperFilter)
        fun onViewModeChanged(scope: ViewMode)
    }
}
