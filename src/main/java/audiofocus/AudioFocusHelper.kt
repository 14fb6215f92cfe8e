/*
 * Holds at most one audio focus request at a time. requestFocus abandons any request it already
 * holds, wraps the listener in an AudioFocusChangeAdapter and asks AudioManager for lasting focus
 * on the music stream. abandonFocus gives that adapter back and clears it.
 */
package audiofocus

import android.content.Context
import android.media.AudioManager

class AudioFocusHelper {
    private var focusListener: AudioFocusChangeAdapter? = null

    fun abandonFocus(context: Context) {
        focusListener?.let {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.abandonAudioFocus(it)
        }
        // Cleared even when nothing was held, so repeated calls do nothing.
        focusListener = null
    }

    fun requestFocus(context: Context, listener: AudioFocusListener) {
        if (focusListener != null) abandonFocus(context)

        focusListener = AudioFocusChangeAdapter(listener)

        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    interface AudioFocusListener {
        fun onAudioFocusChange(focusChange: Int)
    }
}
