/*
 * Library grid thumbnail that adds edit-mode framing, selection state and long-click handling to
 * ThumbnailView. The constructor aligns the root left on tablets and sets the date text size; bind
 * adds handlers for the item's edit-mode and selection subjects to disposables, and unbind calls
 * d() on them after the superclass unbinds.
 */
package com.evsanor.pressreader.android.v2.thumbnail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evsanor.pdi.android.hc.R

import app.library.itemactions.BaseItemAction
import app.library.itemactions.LibraryItemAction

import listeners.ThumbnailLongClickListener

import utils.DeviceUtils

class MyLibraryThumbnailView : ThumbnailView {
    val disposables = mn.a_2()

    var selectionFrameOn: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Phones keep whatever gravity the layout already gives the root LinearLayout.
        if (DeviceUtils.isTablet())
            findViewById<LinearLayout>(R.id.root_view).gravity = Gravity.LEFT
        // Applied in raw pixels because getDimensionPixelSize has already converted the dimension,
        // so no further density scaling happens.
        findViewById<TextView>(R.id.date)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.bookmark_thumbnail_date_size).toFloat())
    }

    override fun bind(model: BaseItemAction) {
        super.bind(model)
        val libraryAction = model as LibraryItemAction
        setOnLongClickListener(ThumbnailLongClickListener(libraryAction))

        disposables.b(libraryAction.editModeSubject.n { setUsingSelectionFrame(it) })
        // model is the same object as libraryAction, so selection follows whether this item is in
        // the emitted collection.
        disposables.b(libraryAction.selectedItemsSubject.n { isSelected = it.contains(model) })
    }

    override fun unbind() {
        super.unbind()
        disposables.d()
    }

    fun setUsingSelectionFrame(value: Boolean) {
        selectionFrameOn = value
        // At density 3.0 the frame gets 6 pixels of padding per side in edit mode and 0 otherwise.
        val padding = if (value) 2 * DeviceUtils.density else NO_VALUE.toFloat()
        findViewById<View>(R.id.thumbnail_frame).setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    companion object {
        const val NO_VALUE = 0
    }
}
