/*
 * Checks the data path end to end and in parts: list downloads and refreshes through MainActivity,
 * JsonParser's choice of entity by model prefix, BaseFragment's locale-based file names, and
 * Craft's parcel round trip. Each test starts from a fresh copy of the served files made by
 * AppHarness, so overwriting a served file in one test does not reach the others.
 */
package com.talnotec.mycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Adapter;

import com.talnotec.mycraft.entity.Category;
import com.talnotec.mycraft.entity.Craft;
import com.talnotec.mycraft.entity.CraftCategory;
import com.talnotec.mycraft.entity.Fun;
import com.talnotec.mycraft.entity.Mod;
import com.talnotec.mycraft.entity.News;
import com.talnotec.mycraft.entity.Skin;
import com.talnotec.mycraft.stubs.DataServer;
import com.talnotec.mycraft.util.JsonParser;
import com.talnotec.mycraft.view.BaseFragment;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class DataTest extends AppHarness {

    /**
     * Simulates a pull-to-refresh on the refresh layout: a down at y 10, then a move and an up at
     * y 300, a 290-pixel downward drag at x 100, to trigger its refresh listener.
     */
    private static void pullDown(MainActivity activity) {
        View layout = activity.findViewById(R.id.refreshlayout);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 300, 0));
    }

    /**
     * Each updateData call installs a new adapter, so a different adapter object shows that a
     * refresh has finished; it then returns the adapter once it shows at least one row, and either
     * wait fails after ten seconds.
     */
    private static Adapter nextAdapter(final MainActivity activity, final Adapter old) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) activity.findViewById(R.id.listView)).getAdapter() != old;
            }
        });
        return filled(activity, R.id.listView);
    }

    /**
     * Covers three refresh outcomes in turn: new server data replaces the list, while an
     * unreachable server and a cut-off answer both leave the last downloaded list in place.
     */
    @Test
    public void listDownloadsRefreshesOnPullAndKeepsLastGoodCopy() throws Exception {
        MainActivity activity = startMain();
        Adapter adapter = filled(activity, R.id.listView);
        assertEquals(3, adapter.getCount());
        assertEquals(DataServer.URL + "images/green.png", ((Fun) adapter.getItem(0)).getImageUrl());

        // Replacing the served Fun file with a single entry whose image address is "x" changes
        // what the next refresh downloads, from three rows to one.
        Files.write(files.resolve("funs_eng.json"), ("[{\"model\": \"funs.entry\", \"pk\": 7, \"fields\": "
                + "{\"entry_title\": \"New\", \"entry_image_url\": \"x\"}}]").getBytes(StandardCharsets.UTF_8));
        pullDown(activity);
        adapter = nextAdapter(activity, adapter);
        assertEquals(1, adapter.getCount());
        assertEquals("x", ((Fun) adapter.getItem(0)).getImageUrl());

        // With the server stopped the download fails, yet a new adapter still appears holding the
        // one "x" row, so the list is rebuilt from the last good data rather than emptied.
        server.stop();
        pullDown(activity);
        adapter = nextAdapter(activity, adapter);
        assertEquals(1, adapter.getCount());
        assertEquals("x", ((Fun) adapter.getItem(0)).getImageUrl());

        // A server that drops each connection partway through the body.
        final ServerSocket dropping = new ServerSocket(8765, 50, InetAddress.getLoopbackAddress());
        // Accepts connections until dropping is closed. Each one gets a header for a chunked body
        // and a chunk size of hex 40 (64 bytes), but only the two bytes "[{" arrive before the
        // socket closes, so the app reads a cut-off answer.
        new Thread(() -> {
            try {
                while (true) try (Socket socket = dropping.accept()) {
                    socket.getInputStream().read(new byte[8192]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n[{".getBytes());
                }
            } catch (IOException closed) {
            }
        }).start();
        // Closing dropping in finally frees port 8765 and makes accept throw, which ends the
        // thread's loop.
        try {
            pullDown(activity);
            adapter = nextAdapter(activity, adapter);
            assertEquals("x", ((Fun) adapter.getItem(0)).getImageUrl());
        } finally {
            dropping.close();
        }
    }

    /**
     * Only the first five objects become entities, in input order. The unknown "other.entry"
     * model, the news object without fields, the bare number and the bare string are each dropped
     * without failing the whole list.
     */
    @Test
    public void jsonParserPicksEntityByPrefixAndSkipsMalformed() {
        List<?> data = JsonParser.getData("[{'model': 'news.entry', 'pk': 1, 'fields': {'entry_title': 'T'}},"
                + "{'model': 'mods.entry', 'fields': {'entry_content': 'C', 'entry_download_url': 'D'}},"
                + "{'model': 'craft.entry', 'fields': {'entry_description': 'E', 'category': 2}},"
                + "{'model': 'skin.entry', 'fields': {'entry_download_link': 'L'}},"
                + "{'model': 'funs.entry', 'fields': {'entry_image_url': 'I'}},"
                + "{'model': 'other.entry', 'fields': {}}, {'model': 'news.entry'}, 5, 'news']");
        List<Class<?>> types = new ArrayList<>();
        for (Object entry : data) types.add(entry.getClass());
        assertEquals(Arrays.asList(News.class, Mod.class, Craft.class, Skin.class, Fun.class), types);
        assertEquals("T", ((News) data.get(0)).getTitle());
        assertEquals("C", ((Mod) data.get(1)).getContent());
        assertEquals("D", ((Mod) data.get(1)).getDownloadUrl());
        assertEquals("E", ((Craft) data.get(2)).getDescription());
        assertEquals(Integer.valueOf(2), ((Craft) data.get(2)).getCategory());
        assertEquals("L", ((Skin) data.get(3)).getDownloadUrl());
        // Empty input gives an empty list rather than an exception.
        assertTrue(JsonParser.getData("").isEmpty());

        // Only a craft.category object with fields becomes a CraftCategory, with category_title as
        // its name and pk as its primary key: "Tools" and 4 here.
        List<?> categories = JsonParser.getCategorys("[{'model': 'craft.category', 'pk': 4, 'fields': "
                + "{'category_title': 'Tools'}}, {'model': 'news.category', 'fields': {}}, {'model': 'craft.category'}]");
        assertEquals(1, categories.size());
        assertEquals("Tools", ((CraftCategory) categories.get(0)).getName());
        assertEquals(Integer.valueOf(4), ((Category) categories.get(0)).getPrimaryKey());
        // The cut-off text "{" also yields an empty list.
        assertTrue(JsonParser.getCategorys("{").isEmpty());
    }

    /**
     * The default locale is JVM-wide, so it is restored in finally to keep later tests unaffected.
     */
    @Test
    public void checkLocalePicksPlainFilesForRussianUkrainianAndSkins() {
        Locale saved = Locale.getDefault();
        BaseFragment fragment = new BaseFragment();
        try {
            fragment.setMODEL("news");
            // Russian and Ukrainian both map to the plain names, news.json and category_news.json.
            for (String language : new String[]{"ru", "uk"}) {
                Locale.setDefault(new Locale(language));
                fragment.checkLocale();
                assertEquals("news.json", fragment.dataName);
                assertEquals("category_news.json", fragment.categoryName);
            }
            // Any other language, German here, adds the _eng suffix to both names.
            Locale.setDefault(Locale.GERMAN);
            fragment.checkLocale();
            assertEquals("news_eng.json", fragment.dataName);
            assertEquals("category_news_eng.json", fragment.categoryName);
            // Skins ignore the language: under German, dataName is still skins.json.
            fragment.setMODEL("skins");
            fragment.checkLocale();
            assertEquals("skins.json", fragment.dataName);
        } finally {
            Locale.setDefault(saved);
        }
    }

    /**
     * setDataPosition(0) rewinds the parcel after writing; without it the read would start at the
     * end. Only the five parcelled fields are compared, since model and primary key are not
     * carried.
     */
    @Test
    public void craftSurvivesParcel() {
        Parcel parcel = Parcel.obtain();
        new Craft("craft.entry", 3, "Bread", "3 wheat", "img", "Food", 2).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Craft craft = Craft.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("Bread", "3 wheat", "img", "Food", 2), Arrays.asList(
                craft.getName(), craft.getIngredients(), craft.getImageUrl(), craft.getDescription(), craft.getCategory()));
    }
}
