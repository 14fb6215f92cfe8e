package com.evsanor.pressreader.android.v2.thumbnail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.library.itemactions.BaseItemAction
import com.bumptech.glide.Glide
import com.evsanor.pdi.android.hc.R
import thumbnails.NewspaperThumbnailModel

/**
 * A publication cover tile: it binds a [BaseItemAction], loads its cover and hands clicks to it.
 * The show* switches say which labels the tile draws.
 */
open class ThumbnailView : FrameLayout {

    /** The switches' starting values. */
    class Defaults {
        val showTitle = false
        val showDate = false
        val showDownload = true
        val showControlPanel = true
    }

    companion object {
        @JvmField
        val DEFAULTS = Defaults()
    }

    var model: BaseItemAction? = null
    private var showTitle = DEFAULTS.showTitle
    private var showDate = DEFAULTS.showDate
    private var showDownload = DEFAULTS.showDownload
    private var showAuthor = false
    private var showControlPanel = DEFAULTS.showControlPanel
    private var replaceTitleWithDate = false
    private var fakeThumbnailBackground = 0
    private var fakeThumbnailName = false
    private var fakeThumbnailAuthor = false
    private var thumbnailFitXy = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(layoutId, this)
        initView()
    }

    /**
     * Subclasses override this to inflate another layout. It is read in the base constructor,
     * before subclass fields are initialised.
     */
    open val layoutId: Int
        get() = R.layout.thumbnail_view

    open fun initView() {
    }

    fun setShowTitle(value: Boolean) { showTitle = value }
    fun setShowDate(value: Boolean) { showDate = value }
    fun setShowDownload(value: Boolean) { showDownload = value }
    fun setShowAuthor(value: Boolean) { showAuthor = value }
    fun setShowControlPanel(value: Boolean) { showControlPanel = value }
    fun setReplaceTitleWithDate(value: Boolean) { replaceTitleWithDate = value }
    fun setFakeThumbnailBackground(resId: Int) { fakeThumbnailBackground = resId }
    fun setFakeThumbnailName(value: Boolean) { fakeThumbnailName = value }
    fun setFakeThumbnailAuthor(value: Boolean) { fakeThumbnailAuthor = value }
    fun setThumbnailFitXy(value: Boolean) { thumbnailFitXy = value }

    /** The cover at the model's size, under it the title (or the date in its place) and the date as the switches ask. */
    open fun bind(model: BaseItemAction) {
        resetView()
        val image = findViewById<ImageView>(R.id.thumbnail)
        image.layoutParams = image.layoutParams.apply { width = model.width; height = model.height }
        bindThumbnail(model)
        bindLabels(model)
        findViewById<TextView>(R.id.title).apply {
            visibility = if (showTitle) VISIBLE else GONE
            text = if (replaceTitleWithDate) model.getDate(context) else model.getTitle()
        }
        findViewById<TextView>(R.id.date).apply {
            visibility = if (showDate || (model as? NewspaperThumbnailModel)?.addNewDateLabel == true) VISIBLE else GONE
            text = model.getDate(context)
        }
        setOnClickListener { model.onClick(this) }
    }

    open fun unbind() {
        model = null
        setOnClickListener(null)
    }

    /** Drops the model and the cover image when the row leaves the list. */
    fun recycle() {
        unbind()
        findViewById<ImageView>(R.id.thumbnail)?.let { Glide.with(this).clear(it) }
    }

    fun resetView() {
        unbind()
        findViewById<ImageView>(R.id.thumbnail)?.setImageDrawable(null)
    }

    fun bindThumbnail(model: BaseItemAction) {
        this.model = model
        val image = findViewById<ImageView>(R.id.thumbnail) ?: return
        image.scaleType = if (thumbnailFitXy) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.FIT_CENTER
        if (fakeThumbnailBackground != 0) {
            image.setBackgroundResource(fakeThumbnailBackground)
        }
        Glide.with(this).load(model.getThumbnailUrl()).into(image)
    }

    /** The tile's content description carries the title (or the date, where it replaces it). */
    fun bindLabels(model: BaseItemAction) {
        contentDescription = if (replaceTitleWithDate) model.getDate(context) else model.getTitle()
    }
}
