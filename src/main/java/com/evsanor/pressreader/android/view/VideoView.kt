/*
 * Plays one media URL in an embedded android.widget.VideoView with a control panel, a seek bar and
 * a floating play button, and can act as an audio-only player that hides the picture. playVideo
 * starts playback and registers a prepared listener; only once the player is prepared are touch,
 * the buttons, seeking and completion wired, and the once-per-second progressUpdater started.
 * progressUpdater re-posts itself on the seek bar until onParentDetached removes it and stops
 * playback. Full-screen and cancel settings from the constructor go into inherited fields in init.
 */
package com.evsanor.pressreader.android.view

import analytics.AnalyticsData
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.RectF
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evsanor.pdi.android.hc.R
import app.core.ServiceLocator
import media.MediaType
import util.DeviceUtils

@SuppressLint("ViewConstructor")
class VideoView(context: Context, forceFullScreen: Boolean, val audioOnly: Boolean,
                listener: BaseVideoView.CancelListener, @JvmField val analyticsData: AnalyticsData) : BaseVideoView(context) {
    lateinit var mVideoView: android.widget.VideoView
    private lateinit var mControlPanel: LinearLayout
    private lateinit var mProgressText: TextView
    private lateinit var mProgressSeekBar: SeekBar
    lateinit var mPlayButton: ImageView
    private lateinit var mFullScreenButton: ImageView
    lateinit var mFloatPlayButton: ImageView
    private lateinit var mAudioLogo: ImageView
    private lateinit var mLoaingIndicator: View
    /**
     * Fetched once from ServiceLocator when the view is built; used for the media event sent after
     * preparation.
     */
    @JvmField
    val analyticsTracker = ServiceLocator.getInstance().notificationManager

    /**
     * Stores the full-screen and cancel arguments in inherited fields before inflating the layout
     * and binding its children.
     */
    init {
        mForceFullScreen = forceFullScreen
        mOnCancelListener = listener

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        li.inflate(R.layout.video_view, this)

        mVideoView = findViewById(R.id.video_view)
        mControlPanel = findViewById(R.id.control_panel)
        mProgressText = findViewById(R.id.progress_text)
        mProgressSeekBar = findViewById(R.id.progress_seekbar)
        mPlayButton = findViewById(R.id.play)
        mFullScreenButton = findViewById(R.id.full_screen)
        mFloatPlayButton = findViewById(R.id.float_play)
        mAudioLogo = findViewById(R.id.logo)
        mLoaingIndicator = findViewById(R.id.loading_indicator)

        // MULTIPLY tints the seek bar's progress drawable with the grey colour.
        mProgressSeekBar.progressDrawable.setColorFilter(
                resources.getColor(R.color.grey_3),
                PorterDuff.Mode.MULTIPLY)
    }

    /**
     * True if full screen was forced at construction or turned on later.
     */
    override val isFullScreenMode: Boolean
        get() = mForceFullScreen || mFullScreen

    /**
     * start is issued before preparation; android.widget.VideoView holds the request until the
     * media is ready.
     */
    override fun playVideo(videoUrl: String) {
        mVideoView.setVideoPath(videoUrl)
        mVideoView.requestFocus()
        mVideoView.start()
        mFloatPlayButton.visibility = View.GONE
        mPlayButton.setImageResource(android.R.drawable.ic_media_pause)

        // Audio-only: the panel and loading indicator show while the play and full-screen buttons
        // stay hidden until prepared, and the video surface is made transparent unless full screen
        // is forced.
        if (audioOnly) {
            mControlPanel.visibility = View.VISIBLE
            mLoaingIndicator.visibility = View.VISIBLE
            mPlayButton.visibility = View.GONE
            mFullScreenButton.visibility = View.GONE
            mAudioLogo.visibility = View.VISIBLE
            if (!mForceFullScreen) {
                mVideoView.alpha = 0f
            }

        }

        mVideoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                mLoaingIndicator.visibility = View.GONE
                mPlayButton.visibility = View.VISIBLE

                // Touch handling begins only after preparation.
                setOnTouchListener(VideoTouchListener())

                // The max is the duration in milliseconds, so seek bar progress and
                // currentPosition share units and seekTo can take progress unchanged.
                mProgressSeekBar.max = mediaPlayer.duration
                // First progress update comes one second after preparation; the runnable then
                // repeats itself.
                mProgressSeekBar.postDelayed(progressUpdater, 1000)

                mPlayButton.setOnClickListener {
                    // Toggles by the player's live state; pauseVideo is inherited.
                    if (mediaPlayer.isPlaying) {
                        pauseVideo()
                    } else {
                        startPlayback()
                    }
                }
                mFloatPlayButton.setOnClickListener {
                    startPlayback()
                }

                mFullScreenButton.setOnClickListener {
                    toggleFullScreen(it)
                }

                mProgressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Only user drags seek, so the updater's own progress writes never feed
                        // back into seekTo.
                        if (fromUser) {
                            mediaPlayer.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })

                // On completion the play icon and floating play button come back; the progress
                // updater keeps running.
                mediaPlayer.setOnCompletionListener {
                    mPlayButton.setImageResource(android.R.drawable.ic_media_play)
                    mFloatPlayButton.visibility = View.VISIBLE
                }

                // Sent on each preparation, with the kind chosen by audioOnly.
                analyticsTracker.trackMediaEvent(
                        if (audioOnly) MediaType.Kind.audio else MediaType.Kind.video,
                        "firstStart",
                        analyticsData.contentId,
                        analyticsData.contentTitle,
                        analyticsData.contentSource)
            }

            // Shared by the play button and the floating button: shows the pause icon, resumes and
            // hides the floating button.
            private fun startPlayback() {
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause)
                mVideoView.start()
                mFloatPlayButton.visibility = View.GONE
            }
        })

        // Forced full screen sizes the view to the whole screen through CoordinatorLayout params
        // with zero left and top margins.
        if (mForceFullScreen) {
            mFullScreenButton.setImageResource(R.drawable.am_fullscreen_collapse)
            mFullScreen = true
            val screenSize = DeviceUtils.getScreenSize(context)
            val coordinatorLayoutParams = CoordinatorLayout.LayoutParams(screenSize.x, screenSize.y)
            coordinatorLayoutParams.leftMargin = 0
            coordinatorLayoutParams.topMargin = 0
            layoutParams = coordinatorLayoutParams
        }

        isAttached = true
    }

    /**
     * Polls every 1000 ms. Example: position 125000 ms gives 125000 / 60000 = 2 minutes and 125000
     * / 1000 % 60 = 5 seconds, shown as 2:05; minutes are not capped at 60.
     */
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            val position = mVideoView.currentPosition
            mProgressText.text = String.format("%d:%02d",
                    position / 60000,
                    position / 1000 % 60)
            mProgressSeekBar.progress = mVideoView.currentPosition
            mProgressSeekBar.postDelayed(this, 1000)
        }
    }

    override fun onViewRectUpdated(viewRect: RectF) {}

    /**
     * Removes the updater from the same view it was posted on, so it stops repeating, then stops
     * playback.
     */
    override fun onParentDetached(parentView: ViewGroup) {
        mProgressSeekBar.removeCallbacks(progressUpdater)
        mVideoView.stopPlayback()
    }

    /**
     * A down event toggles the control panel, except in audio-only mode, and records its time; an
     * up within 200 ms calls performClick. Example: down at 1000 and up at 1150 is a click; in
     * audio-only mode the down returns early, so lastTimeTouched keeps its old value. Always
     * returns false, so the view's own handling continues.
     */
    private inner class VideoTouchListener : View.OnTouchListener {

        private var lastTimeTouched: Long = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (audioOnly) return false

                if (mControlPanel.visibility == View.VISIBLE) {
                    mControlPanel.visibility = View.GONE
                } else {
                    mControlPanel.visibility = View.VISIBLE
                }

                lastTimeTouched = event.downTime

            } else if (event.action == MotionEvent.ACTION_UP) {
                if (event.eventTime - lastTimeTouched < 200) {
                    v.performClick()
                }
            }
            return false
        }
    }

    /** The prepared player's start action, which the play button runs when playback is paused. */
    interface PreparedListener {
        fun play()
    }
}
