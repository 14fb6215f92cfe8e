package app.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.oem.Main;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.List;

import backend.Backend;
import start.Program;

/** The radio page: the home feed read aloud, and the audio focus that playback holds. */
@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Waits for the radio page on top of Main's router and answers its voice data check as an engine that has the data. */
    private static RadioFragment shown(Main main) {
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof RadioFragment
                && main.getRouter().getTopBaseFragment().isResumed()));
        RadioFragment radio = (RadioFragment) main.getRouter().getTopBaseFragment();
        ShadowActivity.IntentForResult[] check = new ShadowActivity.IntentForResult[1];
        assertTrue(Program.waitFor(() -> (check[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null));
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check[0].intent.getAction());
        Shadows.shadowOf(main).receiveResult(check[0].intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        return radio;
    }

    /** What the radio's speech engine said, as the wait for its first words saw it. */
    private static List<String> spoken(RadioFragment radio) {
        List<String> spoken = Program.waitFor(() -> radio.getViewModel().tts == null ? List.<String>of()
                : new java.util.ArrayList<>(Shadows.shadowOf(radio.getViewModel().tts).getSpokenTextList()), said -> !said.isEmpty());
        assertTrue(!spoken.isEmpty());
        return spoken;
    }

    /** A failed voice data check offers the install, which starts the engine's install and leaves playback off. */
    @Test
    public void aFailedVoiceDataCheckOffersTheInstallAndLeavesPlaybackOff() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Radio");
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof RadioFragment
                && main.getRouter().getTopBaseFragment().isResumed()));
        RadioFragment radio = (RadioFragment) main.getRouter().getTopBaseFragment();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue(Program.waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null));
        Shadows.shadowOf(main).receiveResult(started[0].intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
        android.app.Dialog offer = Program.waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog, dialog -> dialog != null && dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) offer).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null));
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", started[0].intent.getAction());
        assertFalse(radio.getViewModel().isPlaying());
    }

    @Test
    public void theRadioReadsTheHomeFeedAndPausesWhileAnotherAppHasTheAudioFocus() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Radio");

        // Without an issue the radio reads the home feed: the latest issue's first article.
        RadioFragment radio = shown(main);
        assertEquals(List.of("City opens its new library"), spoken(radio));

        // Playback took the audio focus; another app taking it pauses the reading.
        ShadowAudioManager audio = Shadows.shadowOf((AudioManager) main.getSystemService(AudioManager.class));
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(radio.getViewModel().isPlaying());
        assertTrue(Shadows.shadowOf(radio.getViewModel().tts).isStopped());
        assertEquals(focus, audio.getLastAbandonedAudioFocusListener());

        // Play asks for the focus again and goes on reading; closing the page gives the focus back.
        radio.requireView().findViewById(R.id.playback_control_play).performClick();
        assertTrue(radio.getViewModel().isPlaying());
        AudioManager.OnAudioFocusChangeListener again = audio.getLastAudioFocusRequest().listener;
        assertNotEquals(focus, again);
        main.onBackPressed();
        assertTrue(Program.waitFor(() -> again.equals(audio.getLastAbandonedAudioFocusListener())));
    }
}
