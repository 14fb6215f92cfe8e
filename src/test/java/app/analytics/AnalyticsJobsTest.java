package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.util.Log;

import androidx.work.WorkManager;

import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.push.GcmListener;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonPrimitive;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.core.ServiceLocator;
import backend.Backend;
import start.Program;
import subscription.SubscriptionRepository;
import timber.log.Timber;

/** Analytics lines, the app's log tree and files, push messages and tokens, notifications. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static File logsDir() {
        return new File(ServiceLocator.getInstance().context.getFilesDir(), "logs");
    }

    @Test
    public void anAnalyticsEventIsLoggedAsTextToLogcatAndTheLogFile() throws Exception {
        Program.start(backend);

        // As account.ResultConsumer does once an issue is shared.
        ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Issue, "d101");

        String line = "PR_Shared Issue d101";
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals(line) && l.type == Log.DEBUG));
        assertTrue(new String(Files.readAllBytes(new File(logsDir(), "log0").toPath())).contains(line));
    }

    @Test
    public void theLogFilesRotateAtFiveMegabytesAndKeepThree() {
        Program.start(backend);
        char[] chars = new char[1024 * 1024];
        Arrays.fill(chars, 'x');
        for (int i = 0; i < 16; i++) {
            Timber.i(new String(chars));
        }

        String[] files = logsDir().list((dir, name) -> !name.endsWith(".lck"));
        Arrays.sort(files);
        assertArrayEquals(new String[]{"log0", "log1", "log2"}, files);
        for (String name : files) {
            assertTrue(new File(logsDir(), name).length() <= 6 * 1024 * 1024);
        }
    }

    @Test
    public void aPushMessageIsShownAsANotificationAndATokenIsKept() {
        Main main = Program.start(backend);
        GcmListener listener = Robolectric.setupService(GcmListener.class);
        NotificationManager manager = main.getSystemService(NotificationManager.class);

        listener.onMessageReceived(new RemoteMessage.Builder("push@example").addData("content_title", "Evening edition")
                .addData("content_text", "Your paper is ready").addData("actions", "[{\"command\":\"reader://issue/d101\",\"content_title\":\"Read\"}]").build());
        Notification notification = shadowOf(manager).getNotification(11031982);
        assertEquals("Evening edition", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your paper is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Read", notification.actions[0].title.toString());
        assertEquals("reader://issue/d101", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getDataString());

        // A new token is kept, and the app's next request names it to the backend as the device's push token.
        listener.onNewToken("token-7");
        assertEquals("token-7", ServiceLocator.getInstance().getReaderConfig().prefs.getString("push_id", null));
        SubscriptionRepository.loadSubscriptions().f();
        assertTrue(backend.data.getAsJsonArray("device-tokens").contains(new JsonPrimitive("token-7")));
    }

    @Test
    public void aPushMessageWithoutTextShowsNothingAndASilentOneSyncs() throws Exception {
        Main main = Program.start(backend);
        GcmListener listener = Robolectric.setupService(GcmListener.class);
        NotificationManager manager = main.getSystemService(NotificationManager.class);

        listener.onMessageReceived(new RemoteMessage.Builder("push@example").addData("content_title", "Evening edition").build());
        assertNull(shadowOf(manager).getNotification(11031982));

        // With sync on in the reader's settings, a messages-only push schedules the sync and shows nothing.
        ServiceLocator.getInstance().getReaderConfig().prefs.edit().putBoolean("sync", true).commit();
        listener.onMessageReceived(new RemoteMessage.Builder("push@example").addData("do-get-messages-only", "1")
                .addData("content_title", "Evening edition").addData("content_text", "Your paper is ready").build());
        assertNull(shadowOf(manager).getNotification(11031982));
        assertEquals(1, WorkManager.getInstance(main).getWorkInfosForUniqueWork("sync_work").get().size());
    }
}
