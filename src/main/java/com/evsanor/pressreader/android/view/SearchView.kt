/*
 * Builds a search bar from a layout and styled attributes, and turns what the user types, taps and
 * submits into calls on a SearchListener. The two-argument constructor reads colours and
 * backgrounds, inflates the layout, then wires the text field, the magnifier icon and the close
 * button. updateIcons restyles the field and swaps the icon whenever focus or text changes.
 * Closing goes through dismissSearch and clearFocus, which use the dismissing flag so that a
 * dismissal reports onCloseClicked once, posted on the main-thread handler after the keyboard is
 * hidden.
 */
package com.evsanor.pressreader.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import com.evsanor.pdi.android.hc.R
import app.device.DeviceUtils

class SearchView : RelativeLayout {

    /**
     * Set only by the two-argument constructor, together with progressIndicator; a view built
     * through the three-argument constructor alone must not call methods that read them.
     */
    lateinit var searchEditText: EditText
    lateinit var searchClose: ImageView
    lateinit var searchMagIcon: ImageView
    /**
     * focusedBackground and unfocusedBackground start from the same drawable and differ only when
     * the matching attribute is set; updateIcons picks between them.
     */
    private var focusedBackground: Drawable? = null
    private var unfocusedBackground: Drawable? = null
    private var textColor: Int = 0
    private var hintColor: Int = 0
    private var iconColor: Int = 0

    @JvmField
    var listener: SearchListener? = null
    /**
     * Main-looper handler for the delayed keyboard show and the posted close report, so both run
     * on the UI thread after the current event finishes.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * True only inside clearFocus(true), while the synchronous focus-loss callback runs; reset
     * right after so later focus losses report again.
     */
    private var dismissing: Boolean = false

    lateinit var progressIndicator: View

    /**
     * With showBackIcon true the icon becomes a back arrow whenever the field is focused or has
     * text; forceShowBackIcon shows the arrow always. Both take effect at the next updateIcons or
     * icon click.
     */
    var showBackIcon: Boolean = true
    var forceShowBackIcon: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, -1) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Search, 0, 0)
        // The finally block recycles the typed array even if a read throws.
        try {
            // Attribute indices within R.styleable.Search
            focusedBackground = (if (typedArray.hasValue(5)) typedArray.getDrawable(5) else null)
                    ?: resources.getDrawable(R.drawable.search_white_bg, null)

            // The unfocused background defaults to the focused one; the attribute reads below may
            // then override each separately.
            unfocusedBackground = focusedBackground

            // Example: with no text colour attribute on a light theme the text is black, otherwise
            // white.
            textColor = when {
                typedArray.hasValue(16) -> typedArray.getColor(16, 0)
                DeviceUtils.isLightTheme() -> Color.BLACK
                else -> Color.WHITE
            }

            unfocusedBackground = if (typedArray.hasValue(4)) {
                typedArray.getDrawable(4)
            } else {
                unfocusedBackground
            }

            focusedBackground = if (typedArray.hasValue(3)) {
                typedArray.getDrawable(3)
            } else {
                focusedBackground
            }

            if (typedArray.hasValue(6)) {
                typedArray.getDrawable(6)
            }

            hintColor = typedArray.getColor(11,
                    resources.getColor(R.color.search_hint_color))

            typedArray.getColor(10,
                    resources.getColor(R.color.search_hint_color_focused))

            // Falls back to a fixed colour resource when the attribute is absent.
            iconColor = if (typedArray.hasValue(12)) {
                typedArray.getColor(12, 0)
            } else {
                ContextCompat.getColor(context, R.color.local_store_search_back_icon_color)
            }

            if (typedArray.hasValue(7)) {
                background = typedArray.getDrawable(7)
            }
        } finally {
            typedArray.recycle()
        }

        // Inflates into this view itself, so the lookups below find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.publication_search_view, this)

        searchEditText = findViewById(R.id.search_view)
        searchClose = findViewById(R.id.searchClose)
        searchMagIcon = findViewById(R.id.search_mag_icon)
        progressIndicator = findViewById(R.id.loading_indicator)

        // Starts in the unfocused look; updateIcons switches it later.
        searchEditText.background = unfocusedBackground
        searchMagIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)

        // The close button takes the icon tint only when this boolean resource is true.
        if (resources.getBoolean(R.bool.publications_search_tint_close_button)) {
            searchClose.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        }
        searchEditText.setTextColor(textColor)
        searchEditText.setHintTextColor(hintColor)
        searchEditText.hint = context.getString(R.string.search_local_store) + "..."
        // Does nothing while no listener is set. Otherwise, with showBackIcon and
        // forceShowBackIcon both false and the field unfocused, a click focuses the field; in any
        // other case it dismisses search and reports onBackClicked.
        searchMagIcon.setOnClickListener {
            listener?.let {
                if (searchEditText.hasFocus() || showBackIcon || forceShowBackIcon) {
                    dismissSearch()
                    listener?.onBackClicked()
                } else {
                    requestSearchFocus()
                }
            }
        }

        // Fires on both gain and loss of focus; onCloseClicked is reported here only on a loss
        // outside a dismissal, which reports it through the post in clearFocus.
        searchEditText.onFocusChangeListener = OnFocusChangeListener { _, _ ->
            updateIcons()
            if (!searchEditText.hasFocus() && !dismissing) {
                listener?.onCloseClicked()
            }
        }

        searchClose.setOnClickListener { dismissSearch() }

        // Every change, including one made by setText, restyles the field and passes the whole
        // current text to the listener.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                updateIcons()
                listener?.onQueryChanged(s.toString())
            }
        })

        // Only the IME search action submits and is consumed; other actions return false so
        // default handling runs.
        searchEditText.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener?.onSearchSubmitted()
                return@OnEditorActionListener true
            }
            false
        })

        // Submits on release of the Enter key and consumes it; the key press and all other keys
        // pass through.
        searchEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                listener?.onSearchSubmitted()
                return@setOnKeyListener true
            }
            false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    /** The keyboard's search action: submits the query to the listener. */
    fun onSearchAction() {
        listener?.onSearchSubmitted()
    }

    /**
     * Focuses at once, but the soft keyboard request waits 300 ms on the handler.
     */
    fun requestSearchFocus() {
        searchEditText.requestFocus()
        handler.postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }

    /** Shows an error on the field; null takes it away. */
    fun setError(message: String?) {
        searchEditText.error = message
    }

    /**
     * No-op when the field is unfocused, so repeated calls report onCloseClicked at most once per
     * focus.
     */
    fun dismissSearch() {
        if (searchEditText.hasFocus()) {
            clearFocus(true)
        }
    }

    /**
     * With dismissKeyboard true the flag keeps the focus listener from reporting the loss
     * synchronously, and onCloseClicked is posted after the keyboard is hidden instead; with false
     * the focus listener reports it directly.
     */
    private fun clearFocus(dismissKeyboard: Boolean) {
        dismissing = dismissKeyboard
        searchEditText.clearFocus()
        dismissing = false
        if (dismissKeyboard) {
            hideKeyboard()
            handler.post(Runnable { listener?.onCloseClicked() })
        }
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
    }

    /**
     * hasText is true when the field is focused or holds text. Example: unfocused with text "abc"
     * gives the focused background and, with showBackIcon, a back arrow tinted iconColor;
     * unfocused and empty gives the search icon tinted hintColor unless forceShowBackIcon is set.
     */
    fun updateIcons() {
        val hasText = searchEditText.hasFocus() || (searchEditText.text?.length ?: 0) > 0
        searchEditText.background = if (hasText) focusedBackground else unfocusedBackground

        if (forceShowBackIcon || (hasText && showBackIcon)) {
            searchMagIcon.setImageResource(R.drawable.ic_arrow_back_black_24dp)
            searchMagIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            searchMagIcon.setImageResource(R.drawable.ic_search)
            searchMagIcon.setColorFilter(hintColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The close button is visible only when not loading and the field has text.
     */
    fun setInProgress(inProgress: Boolean) {
        progressIndicator.visibility = if (inProgress) View.VISIBLE else View.GONE
        searchClose.visibility = if (!inProgress && searchEditText.text.length > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Puts the cursor after the new text; null clears the field and sets it at 0. The text watcher
     * fires, so the listener receives onQueryChanged.
     */
    fun setText(text: String?) {
        searchEditText.setText(text)
        searchEditText.setSelection(text?.length ?: 0)
    }

    /** The history popup, made on the first click and kept. */
    @JvmField
    var suggestionsPopup: suggestions.SuggestionsPopup? = null

    /**
     * Looked up from this view's context on each read.
     */
    val activity: android.app.Activity?
        get() = transitions.AccountAuthorizer.findActivity(context)

    /**
     * Empty string when the field's text is null.
     */
    val query: String
        get() = searchEditText.text?.toString() ?: ""

    /** Shows the query in the field; submit also sends it to the listener. */
    fun setQuery(query: String?, submit: Boolean) {
        setText(query)
        if (submit) {
            onSearchAction()
        }
    }

    fun setHint(resId: Int) {
        searchEditText.setHint(resId)
    }

    /**
     * Replaces the constructor's icon click handler, including its focus, dismiss and
     * onBackClicked behaviour.
     */
    fun setOnMagIconClickListener(f: () -> Unit) {
        searchMagIcon.setOnClickListener { f() }
    }

    /**
     * Replaces the close button's default dismissSearch action.
     */
    fun setOnCloseClickListener(f: () -> Unit) {
        searchClose.setOnClickListener { f() }
    }

    companion object {
        @JvmField
        val `$r8$clinit`: Int = 0

        @JvmField
        val INIT_MARKER: Int = 0
    }

    /**
     * Called on the main thread; onCloseClicked can come from the focus listener or from the post
     * in clearFocus.
     */
    interface SearchListener {
        fun onQueryChanged(query: String)
        fun onSearchSubmitted()
        fun onCloseClicked()
        fun onBackClicked()
    }
}
