/*
 * Library list row that adds edit-mode framing, selection state and a listen button to
 * PublicationListItemView. bind casts the model to LibraryItemAction, sets a long-click listener,
 * adds handlers for the edit-mode and selected-items subjects to disposables and configures the
 * listen button; unbind calls d() on disposables after the superclass unbinds.
 */
package com.evsanor.pressreader.android.v2.thumbnail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import transitions.MainActivity

import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.publications.view.PublicationListItemView

import app.core.ServiceLocator

import app.model.RadioPublication

import app.library.itemactions.BaseItemAction
import app.library.itemactions.LibraryItemAction

import listeners.ThumbnailLongClickListener

import utils.DeviceUtils

class MyLibraryListItemView : PublicationListItemView {
    val disposables = mn.a_2()

    var selectionFrameOn: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun bind(model: BaseItemAction) {
        super.bind(model)
        // Throws ClassCastException if a BaseItemAction of any other type is bound.
        val libraryAction = model as LibraryItemAction
        setOnLongClickListener(ThumbnailLongClickListener(libraryAction))

        disposables.b(libraryAction.editModeSubject.n { setUsingSelectionFrame(it) })
        // The row counts as selected only while the emitted collection contains this row's action.
        disposables.b(libraryAction.selectedItemsSubject.n { isSelected = it.contains(libraryAction) })

        val listenBtn: ImageButton = findViewById(R.id.item_listen)
        bindListenButton(listenBtn, libraryAction.publication)
    }

    override fun unbind() {
        super.unbind()
        disposables.d()
    }

    fun bindListenButton(button: ImageButton, publication: RadioPublication) {
        // Returns before touching the button when the context is not a MainActivity, leaving the
        // button as it was.
        val activity = context as? MainActivity ?: return
        val serviceName = publication.serviceName
        // Publications without a service name use a fallback service
        val service: Service? = if (serviceName.isNullOrEmpty()) {
            android.support.v4.media.b_2.c()
        }
        else {
            ServiceLocator.getInstance().serviceManager.getService(serviceName)
        }

        // Enabled only when a service was found, it is not restricted and the publication supports
        // radio; a restricted service, for example, gives a disabled grey button.
        val enabled = service != null && !service.restricted && publication.isRadioSupported
        button.isEnabled = enabled
        button.setColorFilter(f0.b_2.d_2.a(context, if (enabled) R.color.white else R.color.grey_15))
        // The click listener and visibility are set whether or not the button is enabled, and
        // serviceName is passed as read, even when null or empty.
        button.setOnClickListener { activity.openRadio(publication, serviceName) }
        button.visibility = View.VISIBLE
    }

    fun setUsingSelectionFrame(value: Boolean) {
        selectionFrameOn = value
        // Padding is 2dp per side when on and 0 otherwise; at density 1.75 that is 3.5, truncated
        // to 3 pixels.
        val padding = if (value) 2 * DeviceUtils.density else NO_VALUE.toFloat()
        findViewById<View>(R.id.thumbnail_frame).setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    companion object {
        const val NO_VALUE = 0
    }
}
