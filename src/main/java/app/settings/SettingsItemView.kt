package app.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of the settings screen: a title (android:text), a description under it and, when
 * android:checkable is set, a check box. A tap on the row toggles the box or runs the row's click
 * listener.
 */
class SettingsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val checkBox = CheckBox(context)
    private var itemClickListener: (() -> Unit)? = null
    private var checkBoxChangedListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(titleView)
        texts.addView(descriptionView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkBox)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.checkable))
        titleView.text = a.getText(0)
        checkBox.visibility = if (a.getBoolean(1, false)) View.VISIBLE else View.GONE
        a.recycle()
        descriptionView.visibility = View.GONE
        checkBox.setOnCheckedChangeListener { _, checked -> checkBoxChangedListener?.invoke(checked) }
        setOnClickListener {
            if (checkBox.visibility == View.VISIBLE) {
                checkBox.toggle()
            } else {
                itemClickListener?.invoke()
            }
        }
    }

    fun setDescription(description: CharSequence?) {
        descriptionView.text = description
        descriptionView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setItemClickListener(listener: () -> Unit) {
        itemClickListener = listener
    }

    fun setCheckBoxChangedListener(listener: (Boolean) -> Unit) {
        checkBoxChangedListener = listener
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    /** A disabled row is greyed out and takes no taps. */
    fun setSettingEnabled(enabled: Boolean) {
        isEnabled = enabled
        checkBox.isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }
}
