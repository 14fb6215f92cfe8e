package audiofocus;

import android.media.AudioManager;

/**
 * Passes the system's audio focus changes on to an AudioFocusHelper listener.
 */
public final class AudioFocusChangeAdapter implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusHelper.AudioFocusListener listener;

    public AudioFocusChangeAdapter(AudioFocusHelper.AudioFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        listener.onAudioFocusChange(focusChange);
    }
}
