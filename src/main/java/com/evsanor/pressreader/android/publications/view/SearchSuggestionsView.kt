/*
 * Shows search suggestions in a recycler that is set up once, at inflate time. Suggestions arrive
 * through setSuggestions, which hands the list to SuggestionsAdapterBinder together with this
 * view. Clicks are reported through a ClickListener set on the view.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.publications.SuggestionsSpanSizeLookup
import com.evsanor.pdi.android.hc.R
import xo.d0

class SearchSuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val disposables = mn.a_2()

    lateinit var itemsRecycler: RecyclerView
    var clickedListener: ClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_suggestions_list_view, this)?.apply {
            itemsRecycler = findViewById(R.id.search_suggestions_items_view)

            // Removes any decorations already on the recycler before the layout manager is chosen.
            while (itemsRecycler.itemDecorationCount > 0) {
                itemsRecycler.removeItemDecorationAt(0)
            }

            // The choice is made only once here; a two-span grid whose span lookup gets this view,
            // otherwise a single-column list.
            itemsRecycler.layoutManager = if (d0.D()) {
                GridLayoutManager(context, 2).also {
                    it.spanSizeLookup = SuggestionsSpanSizeLookup(this@SearchSuggestionsView)
                }
            } else {
                LinearLayoutManager(context)
            }
        }
    }

    /** Shows the suggestions that a result holds; a result without data leaves them as they are. */
    fun setSuggestions(result: app.model.Resource<List<app.catalog.SearchItem>>?) {
        // Returns early both when the result is null and when it holds no data.
        val list = result?.data ?: return
        // The binder is built with this view and the list, then invoked on this view.
        app.publications.SuggestionsAdapterBinder(this, list).invoke(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.d()
    }

    /**
     * onSuggestionClicked passes the chosen query and whether it came from history; onClearClicked
     * has no arguments.
     */
    interface ClickListener {
        fun onSuggestionClicked(query: String, fromHistory: Boolean)
        fun onClearClicked()
    }

    companion object {
        const val defaultIndex = 0
    }
}
