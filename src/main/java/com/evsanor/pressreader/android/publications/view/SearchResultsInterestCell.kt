/*
 * A square card for one interest search result: a rounded container holding a cover image with a
 * foreground overlay, and a vertically centred panel with a name and a description label. The
 * image stays hidden until setBitmap, and clearImage hides it again. Either call toggles a custom
 * drawable state, state_with_image, which is added through onCreateDrawableState so state-based
 * drawables can react. setName also picks the card background from eight drawables by a CRC32 of
 * the name, so the same name always gets the same background.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.view.RoundedCorners
import com.evsanor.pressreader.android.view.RoundedFrameLayout
import app.device.DeviceUtils
import java.util.zip.CRC32

class SearchResultsInterestCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val imageContainer: RoundedFrameLayout
    val image: AppCompatImageView?
    var name: TextView? = null
        private set
    var description: TextView? = null
        private set

    /**
     * Extra drawable state that is merged in only while an image is shown.
     */
    private val imageDrawableStates = intArrayOf(R.attr.state_with_image)
    /**
     * The setter refreshes drawable state only when the value actually changes, which avoids
     * redundant refreshes.
     */
    private var hasIssueImage = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.interest_search_card_bg1)
        imageContainer =
            RoundedFrameLayout(context).apply {
            // The container mirrors this cell's pressed and selected state, so its selectable
            // background reacts to touches on the whole card.
            setDuplicateParentStateEnabled(true)
            // A 10 dp radius converted to pixels; at a density of 2 this is 20 px.
            setCornerRadius((10 * DeviceUtils.density).toInt(), RoundedCorners.RadiusMode.ABSOLUTE)
        }
        image = AppCompatImageView(context).apply {
            val dimFrontColor = 0x79000000
            scaleType = ImageView.ScaleType.CENTER_CROP
            foreground =
                ColorDrawable(dimFrontColor)
            // The image starts hidden; setBitmap makes it visible.
            visibility = View.INVISIBLE
        }
        imageContainer.addView(
            image,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        addView(
            imageContainer, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Starts from the no-image state, so hasIssueImage and the drawable state agree from the
        // first layout.
        clearImage()
        val labelsPanel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        name = createTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        description = createTextView(context).apply {
            alpha = 0.5f
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        val labelLP = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        labelsPanel.addView(name, labelLP)
        labelsPanel.addView(description, labelLP)
        // The label panel fills the width and sits vertically centred over the image.
        val myLP = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        myLP.gravity = Gravity.CENTER_VERTICAL
        addView(labelsPanel, myLP)

        // The theme's selectableItemBackground is resolved to a resource id and set on the image
        // container, not on the cell.
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        imageContainer.setBackgroundResource(value.resourceId)
    }

    private fun View.setLTRLayoutDirection() {
        ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
    }

    /**
     * Each label is forced left-to-right, with 5 dp side padding and 2 dp bottom padding, and is
     * cut to two lines with an ellipsis. The shadow radius and offset are rounded down to whole
     * pixels first: at a density of 1.5, the radius is 6 px and the y offset is 3 px.
     */
    fun createTextView(ctx: Context): TextView {
        return TextView(ctx).apply {
            setLTRLayoutDirection()
            setPadding(
                (5 * DeviceUtils.density).toInt(),
                0,
                (5 * DeviceUtils.density).toInt(),
                (2 * DeviceUtils.density).toInt()
            )
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_HORIZONTAL
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            isDuplicateParentStateEnabled = true
            val dimBackColor = Color.argb(127, 0, 0, 0)
            setShadowLayer(
                (4 * DeviceUtils.density).toInt().toFloat(),
                0f,
                (2 * DeviceUtils.density).toInt().toFloat(),
                dimBackColor
            )
        }
    }

    /**
     * jumpDrawablesToCurrentState skips any state-change animation, so recycled cells switch
     * instantly.
     */
    fun clearImage() {
        image?.visibility = View.INVISIBLE
        image?.setImageDrawable(null)
        hasIssueImage = false
        jumpDrawablesToCurrentState()
    }

    /**
     * Reserves one extra slot (i + 1) for the merged state_with_image entry.
     */
    override fun onCreateDrawableState(i: Int): IntArray {
        return if (hasIssueImage) {
            val drawableStates = super.onCreateDrawableState(i + 1)
            View.mergeDrawableStates(drawableStates, imageDrawableStates)
            drawableStates
        } else super.onCreateDrawableState(i)
    }

    /**
     * An exact width is also used as the height spec, which makes the cell square; for example, an
     * exact 300 px width gives 300 × 300.
     */
    protected override fun onMeasure(widthMeasure: Int, heightMeasure: Int) {
        if (MeasureSpec.getMode(widthMeasure) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasure, widthMeasure)
        } else {
            super.onMeasure(widthMeasure, heightMeasure)
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        image?.visibility = View.VISIBLE
        image?.setImageBitmap(bitmap)
        hasIssueImage = true
        jumpDrawablesToCurrentState()
    }

    /**
     * The JVM name imageView keeps this function from clashing with the getImage getter that the
     * image property already generates.
     */
    @JvmName("imageView")
    fun getImage(): AppCompatImageView? {
        return image
    }

    /**
     * CRC32 of the name's UTF-8 bytes is a non-negative Long, so taking it modulo 8 gives an index
     * from 0 to 7; a CRC of 13 gives 13 % 8 = 5, which selects interest_search_card_bg6.
     */
    fun setName(name: CharSequence) {
        this.name?.text = name
        val context = context
        val backIds = backgroundResIds
        val crc = CRC32()
        crc.update(name.toString().toByteArray(Charsets.UTF_8))
        val hashCode = crc.value
        val value = (hashCode % backIds.size).toInt()
        val finalId =
            backIds[if (value < 0) value * -1 else value]
        this.background = ContextCompat.getDrawable(context, finalId)
    }

    companion object {
        /**
         * The list order fixes which background each name maps to; adding, removing or reordering
         * entries changes the colours of existing names.
         */
        private val backgroundResIds: List<Int> = listOf(
            R.drawable.interest_search_card_bg1,
            R.drawable.interest_search_card_bg2,
            R.drawable.interest_search_card_bg3,
            R.drawable.interest_search_card_bg4,
            R.drawable.interest_search_card_bg5,
            R.drawable.interest_search_card_bg6,
            R.drawable.interest_search_card_bg7,
            R.drawable.interest_search_card_bg8
        )
    }
}
