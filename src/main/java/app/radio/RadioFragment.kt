/*
 * Runs a text-to-speech radio playback screen. onViewBound inflates the layout and adds a page
 * preview beneath the article preview switcher. It also wires the toolbar, buttons and seek bar so
 * that each of them sends an action to the view model through dispatchPlaybackAction or
 * dispatchViewAction. Data comes back from the view model's playbackPosition, radioState and
 * radioEvents flows and its LiveData, either straight into views or into handle calls that receive
 * this fragment. Whether speech data is installed is checked through a chain of activity results
 * that ends in a load action or a retry dialog.
 */
package app.radio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.model.OrderHelper
import app.base.BaseFragment
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.radio.databinding.FragmentRadioBinding
import com.evsanor.pressreader.android.radio.ui.widget.HomeFeedRadioPagePreview
import com.evsanor.pressreader.android.radio.ui.widget.RadioPagePreview
import app.di4.AppComponent
import timber.log.Timber
import ui.applyInsets

class RadioFragment :
    BaseFragment<FragmentRadioBinding>() {

    /**
     * Assigned in onAttach, so the viewModels delegate must not be read before the fragment is
     * attached.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    val viewModel: ProgressPresenter by viewModels { viewModelProvider }

    private var playerController: OrderHelper? = null
    private var preview: RadioPagePreview? = null
    /**
     * Looked up in onViewBound and filled with each bitmap that viewModel.articleImage emits.
     */
    var articlePreviewImage: ImageView? = null

    /**
     * The install result comes back through onActivityResult with the given request code. If no
     * activity handles the intent, a dialog that can't be cancelled offers only a button that
     * finishes the activity.
     */
    fun checkTtsInstall(request: Int) {
        val checkIntent = Intent()
        checkIntent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
        try {
            startActivityForResult(checkIntent, request)
        } catch (tr: ActivityNotFoundException) {
            Timber.tag("RadioFragment").e(tr)

            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error_dialog_title)
                .setMessage(R.string.error_tts_not_supported)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.btn_cancel)) { _, _ -> activity?.finish() }
                .show()
        }
    }

    private fun sendLoadAction() {
        dispatchViewAction(RadioViewAction.Load())
    }

    override fun onViewBound(binder: FragmentRadioBinding) {
        // LoadIssue is sent only when both values are present, but the preview type below depends
        // on the cid alone.
        val issueCid = args.getString(KEY_ISSUE_CID)
        val issueDate = args.getString(KEY_ISSUE_DATE)
        val view = binder.root

        view.applyInsets()

        if (issueCid != null && issueDate != null) {
            dispatchViewAction(RadioViewAction.LoadIssue(issueCid, issueDate))
        }

        val context = activity
        if (context != null) {
            // A missing cid picks the home-feed preview. A present cid picks the plain preview,
            // even when the date is missing.
            preview = if (issueCid == null) {
                HomeFeedRadioPagePreview(context)
            } else {
                RadioPagePreview(context)
            }
            preview?.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            val root = binder.articlePreviewSwitcher.parent
            if (root is ViewGroup) {
                // Index 0 puts the preview first in the parent's child order, so it is drawn under
                // its siblings. If the parent is not a ViewGroup, no preview is added.
                root.addView(preview, 0)
            }
        }

        articlePreviewImage = view.findViewById(R.id.article_preview_image)
        binder.radioToolbar.visibility = View.VISIBLE
        binder.playbackControlStatus.visibility = View.GONE

        binder.radioToolbarToc.setOnClickListener {
            dispatchPlaybackAction(ProgressDialogCallback.ShowContents)
        }
        binder.radioToolbarClose.setOnClickListener {
            activity?.finish()
        }
        binder.playbackControlPlay.setOnClickListener {
            dispatchViewAction(RadioViewAction.PlayPause)
        }
        binder.playbackControlNext.setOnClickListener {
            dispatchPlaybackAction(ProgressDialogCallback.NextSection)
        }
        binder.playbackControlPrev.setOnClickListener {
            dispatchPlaybackAction(ProgressDialogCallback.PreviousSection)
        }
        binder.playbackControlSkip15.setOnClickListener {
            dispatchPlaybackAction(ProgressDialogCallback.SkipForward)
        }
        binder.playbackControlRewind15.setOnClickListener {
            dispatchPlaybackAction(ProgressDialogCallback.SkipBackward)
        }
        binder.playbackControlSpeed.setOnClickListener {
            dispatchPlaybackAction(ProgressDialogCallback.ToggleSpeed)
        }
        binder.radioPlaybackProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Filtering on fromUser stops progress set from code from being sent back as a
                // seek.
                if (fromUser) {
                    dispatchPlaybackAction(ProgressDialogCallback.SeekTo(progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Keeps touches from reaching the views below
        binder.root.setOnTouchListener { _, _ -> true }

        val playbackPosition = viewModel.playbackPosition
        // Collection suspends while the view lifecycle is below STARTED and is cancelled when the
        // view is destroyed, so views are never updated while stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            playbackPosition.collect {
                binder.radioToolbarCurrentPosition.text = formatTime(it)
            }
        }
        val radioState = viewModel.radioState
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            radioState.collect {
                // The view model gets the fragment itself, so it can render state or call the
                // fragment's methods such as showDialog.
                viewModel.handle(this@RadioFragment, it)
            }
        }
        val radioEvents = viewModel.radioEvents
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            radioEvents.collect {
                viewModel.handle(this@RadioFragment, it)
            }
        }
        viewModel.articleImage.observe(viewLifecycleOwner) {
            articlePreviewImage?.setImageBitmap(it)
        }
        viewModel.viewEvents.observe(viewLifecycleOwner) {
            it.handle(this)
        }
        // Init goes last, after every collector and observer is set up and after any LoadIssue.
        dispatchViewAction(RadioViewAction.Init(this, args))
    }

    /**
     * Minutes are not capped at an hour and the seconds are zero-padded, so 125 gives "2:05" and
     * 3725 gives "62:05".
     */
    private fun formatTime(seconds: Int): String {
        val min = seconds / 60
        val sec = seconds % 60
        return if (sec < 10) "$min:0$sec" else "$min:$sec"
    }

    // Playback and view actions are handled by the view model
    fun dispatchPlaybackAction(action: ProgressDialogCallback) {
        viewModel.onRadioAction(action)
    }

    fun dispatchViewAction(action: RadioViewAction) {
        viewModel.onViewAction(action)
    }

    fun showDialog(
        message: String?,
        positiveText: String?,
        neutralText: String?,
        runPositiveRunnable: Runnable?,
        runNegativeRunnable: Runnable?,
        runNeutralRunnable: Runnable?
    ) {
        // A null label, such as the neutralText passed from onActivityResult, leaves that button
        // off the dialog, while Cancel is always shown.
        if (isFinishing) return

        AlertDialog.Builder(requireActivity())
            .setTitle(null)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.btn_cancel)) { _, _ -> runNegativeRunnable?.run() }
            .setPositiveButton(positiveText) { _, _ -> runPositiveRunnable?.run() }
            .setNeutralButton(neutralText) { _, _ -> runNeutralRunnable?.run() }
            .show()
    }

    // After the TTS data install returns, the installed voice data is checked before loading
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The codes form a chain. 10000 loads right away. 10001 (install done) starts a data check
        // under 10002. 10002 loads when the engine reports its CHECK_VOICE_DATA_PASS result;
        // otherwise a dialog either restarts the install under 10001 or finishes the activity.
        when (requestCode) {
            CHECK_VOICE_DATA_PASS -> sendLoadAction()
            // The install's resultCode is ignored, so a data check always follows.
            INSTALL_VOICE_DATA_PASS -> try {
                val checkIntent = Intent()
                checkIntent.action = "android.speech.tts.engine.CHECK_TTS_DATA"
                startActivityForResult(checkIntent, INSTALL_VOICE_DATA_PASS + 1)
            } catch (tr: Throwable) {
                Timber.e(tr)
            }
            INSTALL_VOICE_DATA_PASS + 1 -> when (resultCode) {
                // This is the engine's result constant, not the companion's request code that has
                // the same name.
                TextToSpeech.Engine.CHECK_VOICE_DATA_PASS -> sendLoadAction()
                else -> showDialog(
                    getString(R.string.tts_not_installed),
                    getString(R.string.btn_ok),
                    null,
                    { checkTtsInstall(INSTALL_VOICE_DATA_PASS) },
                    { activity?.finish() },
                    null
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRadioBinding
        get() = FragmentRadioBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the application component before any use of the view model.
        viewModelProvider = AppComponent.component.viewModelProviderFactory()
    }

    override val isSwipeEnabled: Boolean
        get() = false

    override fun onDestroy() {
        super.onDestroy()
        playerController?.cancelRequests()
        // Dispose is sent after super.onDestroy, so the view model can release what it holds for
        // this screen.
        dispatchViewAction(RadioViewAction.Dispose)
    }

    companion object {
        const val KEY_ISSUE_CID = "issue_cid"
        const val KEY_ISSUE_DATE = "issue_date"

        /**
         * 10000 and 10001 here, plus 10002 derived in onActivityResult, must stay distinct from
         * this fragment's other request codes.
         */
        private const val CHECK_VOICE_DATA_PASS = 10000
        private const val INSTALL_VOICE_DATA_PASS = CHECK_VOICE_DATA_PASS + 1
    }
}
