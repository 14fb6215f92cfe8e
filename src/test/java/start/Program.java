package start;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import com.evsanor.pressreader.android.home.view.PublicationsHomeView;
import com.evsanor.pressreader.android.oem.Main;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.server.ServerConfig;
import backend.Backend;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The tests' one way into the program, as a user starts it: the backend's stand-in on a free port (once per
 * test class, where server_path points), then App and Main under Robolectric, waiting on the main looper for
 * what the program shows.
 */
public final class Program {
    private Program() {
    }

    /**
     * Starts the backend stand-in; call from @BeforeClass and stop it in @AfterClass (a test that starts one of its
     * own after the app's start points the server path at it).
     */
    public static Backend backend() throws Exception {
        Backend backend = Backend.start(0);
        if (ServerConfig.serverMode != null) {
            ServerConfig.serverPaths.put(ServerConfig.serverMode, backend.url() + "services");
        }
        return backend;
    }

    /** Starts the app's objects anew, as a new process does (a test class's tests otherwise share MainComponent's). */
    public static void newProcess() {
        app.di2.AppBootstrap.instance = null;
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
    }

    /** Starts App and Main, and the services that Main starts, and waits until Main's router shows its start screen (the home with its covers). */
    public static Main start(Backend backend) {
        ServerConfig.serverPaths.put(ServerConfig.serverMode, backend.url() + "services");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        startServices(main);
        waitFor(() -> !main.getRouter().getChildFragmentManager().getFragments().isEmpty());
        // A test begins, as a user does, once the home shows its rows and its issues' covers (their loads done within
        // the test).
        waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView home = main.findViewById(com.evsanor.pdi.android.hc.R.id.recycler_view);
            if (!(main.getRouter().getTopBaseFragment() instanceof galvevex.home.HomeFragment) || home == null) {
                return true;
            }
            for (int i = 0; i < home.getChildCount(); i++) {
                View row = home.getChildAt(i);
                if (row instanceof PublicationsHomeView && ((PublicationsHomeView) row).recyclerView.getChildCount() == 0) {
                    return false;
                }
            }
            return home.getChildCount() > 0;
        });
        return main;
    }

    /**
     * The host's part, which Robolectric only records: creates and starts each service that the activity asked for, from
     * its intent, as the system would.
     */
    public static void startServices(Activity activity) {
        for (Intent intent; (intent = Shadows.shadowOf(activity).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper (and lets background work go on) until the condition holds, for up to 20 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Waits as waitFor does until the value read meets the condition, and returns the value that met it (the last one
     * read when none did), so that a test asserts on what its wait saw rather than on a second read.
     */
    public static <T> T waitFor(Supplier<T> read, Predicate<T> condition) {
        ArrayList<T> seen = new ArrayList<>();
        waitFor(() -> {
            seen.clear();
            seen.add(read.get());
            return condition.test(seen.get(0));
        });
        return seen.get(0);
    }

    /** Waits for a shown view of the root that displays the text (or has it as content description). */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.removeIf(v -> !v.isShown());
            return !found.isEmpty();
        });
        if (found.isEmpty()) {
            throw new AssertionError("Nothing shows \"" + text + "\"");
        }
        return found.get(0);
    }

    /**
     * Whether the page covers the page beneath it: its background is opaque, and every text that the page beneath shows
     * lies within the page's bounds.
     */
    public static boolean covers(View page, View beneath) {
        android.graphics.Rect bounds = new android.graphics.Rect();
        return page.getBackground() != null && page.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                && page.getGlobalVisibleRect(bounds) && textsWithin(bounds, beneath);
    }

    private static boolean textsWithin(android.graphics.Rect bounds, View view) {
        android.graphics.Rect text = new android.graphics.Rect();
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0 && view.isShown()
                && view.getGlobalVisibleRect(text) && !bounds.contains(text)) {
            return false;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (!textsWithin(bounds, ((android.view.ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Scrolls the home down, as a user does, until a view of it shows the text. */
    public static void scrollTo(Main main, String text) {
        androidx.recyclerview.widget.RecyclerView home = main.findViewById(com.evsanor.pdi.android.hc.R.id.recycler_view);
        waitFor(() -> {
            home.scrollBy(0, 1000);
            ArrayList<View> found = new ArrayList<>();
            home.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    /** Finds the shown view with the text in the activity's window and clicks it (or its clickable parent). */
    public static void click(Main main, String text) {
        View view = find(main.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
