package com.talnotec.mycraft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talnotec.mycraft.stubs.DataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * Runs each test against its own copy of the stand-in data server's files, and drives the app as
 * a user does: through MainActivity and its drawer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected Path files;
    protected DataServer server;

    @Before
    public void startServer() throws IOException {
        // Each test gets a fresh temporary copy of the served files. An edit made by one test,
        // such as rewriting funs_eng.json, cannot reach later tests or the source tree.
        files = Files.createTempDirectory("data");
        try (Stream<Path> served = Files.walk(Paths.get("stubs/server/files"))) {
            // The cast to Iterable lets a for-each loop walk the stream, which stays open until
            // the try block closes it.
            for (Path from : (Iterable<Path>) served::iterator)
                if (Files.isRegularFile(from)) {
                    // Resolving the relative path keeps the subfolder layout, so a file under
                    // images/ lands under images/ in the copy.
                    Path to = files.resolve(Paths.get("stubs/server/files").relativize(from).toString());
                    // Files.copy does not create missing parent folders, so they are made first.
                    Files.createDirectories(to.getParent());
                    Files.copy(from, to);
                }
        }
        server = new DataServer(files);
        server.pointApp();
        // The log is cleared so that logged() sees only lines from this test.
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // This polls every 20 ms and idles the main looper each turn, so posted work such as
        // onPostExecute can run. 10_000 ms gives about 500 tries.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the list or grid with this id shows at least one row, and returns its adapter. */
    public static Adapter filled(final Activity activity, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
                // An adapter can be set while still empty, so the row count is checked as well.
                return view != null && view.getAdapter() != null && view.getAdapter().getCount() > 0;
            }
        });
        return ((AdapterView<?>) activity.findViewById(id)).getAdapter();
    }

    /** Whether a log line of this tag holds this text. */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.msg.contains(text)) return true;
        return false;
    }

    public static MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test therefore begins with the first list, the Fun list, already loaded.
        filled(activity, R.id.listView);
        return activity;
    }

    /** Taps the drawer row of this menu item. */
    public static void choose(Activity activity, int itemId) {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getCount(); i++)
            if (((MenuItem) nav.getItemAtPosition(i)).getItemId() == itemId) {
                // performItemClick returns true only when a listener handled the tap.
                assertTrue(nav.performItemClick(null, i, i));
                // Idling runs the work that the tap posted before this method returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no drawer item " + itemId);
    }
}
