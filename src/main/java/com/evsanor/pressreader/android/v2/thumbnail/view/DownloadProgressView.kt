/*
 * Shows download progress and a clickable state icon for one DownloadItemModel at a time.
 * bindModel swaps the model and subscribes right away only when the check on this view passes;
 * otherwise subscribeProgress runs from onAttachedToWindow, and onDetachedFromWindow calls d() on
 * disposables. Each progress update is handed this view through its process method.
 */
package com.evsanor.pressreader.android.v2.thumbnail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.evsanor.pdi.android.hc.R

import app.library.itemactions.DownloadItemModel

import utils.DeviceUtils

class DownloadProgressView : FrameLayout {
    val disposables = mn.a_2()

    var model: DownloadItemModel? = null
    var buttonColor = R.color.publications_issue_download_button

    lateinit var progressBar: ProgressBar
    lateinit var stateIcon: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.download_progress, this)

        progressBar = findViewById(R.id.item_download_progress)
        stateIcon = findViewById(R.id.item_state)
    }

    /**
     * Clears model before calling d() and sets the new model afterwards; the click listener reads
     * this.model at click time, so it always acts on the latest bound model.
     */
    fun bindModel(model: DownloadItemModel) {
        this.model = null
        disposables.d()
        this.model = model

        stateIcon.setOnClickListener { this.model?.onAction() }

        if (p0.d0.g_2.b(this)) {
            subscribeProgress()
        }
    }

    /**
     * Does nothing while model is null; each update received calls process with this view, and
     * AndroidSchedulers.mainThread() is passed to m.
     */
    fun subscribeProgress() {
        model?.let { current ->
            disposables.b(current.progressUpdates.m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .n { it.process(this) })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeProgress()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.d()
    }

    companion object {
        /**
         * Pixel sizes computed once from DeviceUtils.density: at density 2.0, iconSize is 48,
         * stateOffset 48 + 32 = 80 and progressSize 48 + 48 = 96, each term truncated separately
         * by toInt.
         */
        val iconSize = (24 * DeviceUtils.density).toInt()
        val stateOffset = iconSize + (16 * DeviceUtils.density).toInt()
        val progressSize = iconSize + (24 * DeviceUtils.density).toInt()
    }
}
