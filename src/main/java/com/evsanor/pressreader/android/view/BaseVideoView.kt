package com.evsanor.pressreader.android.view

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.evsanor.pdi.android.hc.R

/**
 * A media player view placed over a page: it plays a source, switches between its place on the
 * page and the full screen, and is told when the page moves or goes away.
 */
abstract class BaseVideoView(context: Context) : FrameLayout(context) {

    /** Told when the user closes the player. */
    interface CancelListener {
        fun onCancel(view: BaseVideoView)
    }

    @JvmField
    var mForceFullScreen = false
    @JvmField
    var mFullScreen = false
    @JvmField
    protected var mOnCancelListener: CancelListener? = null
    var isAttached = false
    private var pageLayoutParams: ViewGroup.LayoutParams? = null

    abstract val isFullScreenMode: Boolean

    abstract fun playVideo(videoUrl: String)

    abstract fun onViewRectUpdated(viewRect: RectF)

    abstract fun onParentDetached(parentView: ViewGroup)

    /** Starts playing the source. */
    fun load(source: String) {
        playVideo(source)
    }

    fun pauseVideo() {
        findViewById<android.widget.VideoView>(R.id.video_view)?.pause()
    }

    /** Moves between the player's place on the page and the full parent; the button shows which. */
    fun toggleFullScreen(button: View) {
        if (mFullScreen) {
            pageLayoutParams?.let { layoutParams = it }
            mFullScreen = false
        } else {
            pageLayoutParams = layoutParams
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mFullScreen = true
        }
        if (button is ImageView) {
            button.setImageResource(if (mFullScreen) R.drawable.am_fullscreen_collapse else R.drawable.am_fullscreen_expand)
        }
    }

    /** Closes the player and tells the listener. */
    fun cancel() {
        mOnCancelListener?.onCancel(this)
    }
}
