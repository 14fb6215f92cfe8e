/*
 * Shows one publication as a row: bind fills the thumbnail and labels, sets the title, date,
 * smart-layout icon and download progress from the model, and sends taps back to the model.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import items.UndatedItem
import thumbnails.ThumbnailModel
import com.evsanor.pdi.android.hc.R
import kotlinx.android.synthetic.main.publication_list_item_view.view.*

open class PublicationListItemView : ThumbnailView {

    override val layoutId: Int
        get() = R.layout.publication_list_item_view

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    final override fun initView() {
        super.initView()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the parent's width and its
        // height follows its content.
        layoutParams = FrameLayout.LayoutParams(-1, -2)
    }

    override fun bind(model: ThumbnailModel) {
        // Runs before anything is set, and each visibility below is set on both branches, so
        // nothing from an earlier bind stays.
        resetView()
        bindThumbnail(model)
        bindLabels(model)

        title.text = model.getTitle()
        if (model.item is UndatedItem) {
            date.visibility = View.GONE
        } else {
            date.visibility = View.VISIBLE
            date.text = model.getDate(context)
        }

        smart_layout_icon.visibility = if (model.hasSmartLayout()) View.VISIBLE else View.GONE

        download_progress.visibility = View.VISIBLE
        download_progress.bindModel(model.getDownloadState())

        setOnClickListener { model.onClick(this) }

        // Title and date share one action, so a tap on either calls onTitleClick instead of the
        // row's onClick.
        val titleClickAction = { model.onTitleClick(this) }
        title.setOnClickListener { titleClickAction() }
        date.setOnClickListener { titleClickAction() }
    }
}
