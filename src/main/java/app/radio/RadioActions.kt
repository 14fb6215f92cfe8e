package app.radio

import android.os.Bundle

/**
 * What the radio screen's playback controls ask the player to do.
 */
sealed class ProgressDialogCallback {
    object PlayPause : ProgressDialogCallback()
    object ShowContents : ProgressDialogCallback()
    object NextSection : ProgressDialogCallback()
    object PreviousSection : ProgressDialogCallback()
    object SkipForward : ProgressDialogCallback()
    object SkipBackward : ProgressDialogCallback()
    object ToggleSpeed : ProgressDialogCallback()
    class SeekTo(val position: Int) : ProgressDialogCallback()
    /** Goes to the section at this position of the contents. */
    class Step(val position: Int) : ProgressDialogCallback()
}

/**
 * What the radio screen tells its view model about itself: it was set up, what to load, play or
 * pause, and that it goes away.
 */
sealed class RadioViewAction {
    class Init(val fragment: RadioFragment, val args: Bundle) : RadioViewAction()
    class Load : RadioViewAction()
    class LoadIssue(val cid: String, val date: String) : RadioViewAction()
    object PlayPause : RadioViewAction()
    object Dispose : RadioViewAction()
}

/**
 * Something the view model asks the radio screen to do once.
 */
fun interface RadioViewEvent {
    fun handle(fragment: RadioFragment)
}
