/*
 * Robolectric tests that drive the app's screens the way a user would. Each test starts
 * MainActivity, picks a drawer section and gets that section's list adapter. It then taps a row or
 * a button and reads the Intent the activity started through its ShadowActivity. Where the tap
 * opens another screen, the test builds that activity from the captured Intent and checks its
 * text. Expected names and addresses are the data that DataServer serves under its URL, so the
 * text checks depend on those data files.
 */
package com.talnotec.mycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotec.mycraft.entity.Craft;
import com.talnotec.mycraft.stubs.DataServer;
import com.talnotec.mycraft.view.CraftDetailsActivity;
import com.talnotec.mycraft.view.ModDetailsActivity;
import com.talnotec.mycraft.view.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ScreensTest extends AppHarness {

    /**
     * Casts without a check, so the id must name a TextView in the activity's current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses the drawer item, waits for its list and taps the row at this position. */
    private static Intent tapRow(MainActivity activity, int itemId, int position) throws Exception {
        // The drawer section has to be chosen first, because the list view shows whichever section
        // was picked last.
        choose(activity, itemId);
        filled(activity, R.id.listView);
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, position, position);
        // getNextStartedActivity removes the Intent it returns, so each started activity can be
        // read only once; it gives null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that Like toggles and that Share opens the chooser on every other tap. */
    private static void likeAndShare(Activity activity, View view) {
        ShadowActivity shadow = shadowOf(activity);
        View like = view.findViewById(R.id.imageButtonLike);
        like.performClick();
        assertTrue(like.isSelected());
        // Each Like tap is expected to send a "Click Button" event, and the test checks it through
        // the log line the stub Tracker writes.
        assertTrue(logged("Tracker", "category=Click Button, action=Like"));
        like.performClick();
        assertFalse(like.isSelected());

        view.findViewById(R.id.imageButtonShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        // The chooser Intent was already taken off the queue above, so null here means this second
        // tap started no activity at all.
        view.findViewById(R.id.imageButtonShare).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void funRowsLikeAndShare() throws Exception {
        MainActivity activity = startMain();
        Adapter adapter = filled(activity, R.id.listView);
        // Builds row 0 directly with no recycled view; its buttons are clicked on this standalone
        // row rather than on a row the ListView has laid out.
        likeAndShare(activity, adapter.getView(0, null, (ListView) activity.findViewById(R.id.listView)));
    }

    @Test
    public void newsOpensDetails() throws Exception {
        // Position 1 is the second news row; the Intent this tap starts carries what the details
        // screen shows.
        Intent intent = tapRow(startMain(), R.id.nav_news, 1);
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("New biome ideas", text(details, R.id.textViewTitle));
        assertEquals("What players ask for", text(details, R.id.textViewDescription));
        assertEquals("Players voted for a mushroom forest.", text(details, R.id.textViewContent));
        // The decor view holds the whole window, so the like and share buttons are found wherever
        // they sit in the details layout.
        likeAndShare(details, details.getWindow().getDecorView());
    }

    @Test
    public void craftCategoryOpensOnlyItsCrafts() throws Exception {
        Intent intent = tapRow(startMain(), R.id.nav_craft, 0);
        CraftDetailsActivity details = Robolectric.buildActivity(CraftDetailsActivity.class, intent).setup().get();
        Adapter crafts = ((ListView) details.findViewById(R.id.listView)).getAdapter();
        // Exactly two crafts must appear for the first category, which proves crafts from other
        // categories are left out.
        assertEquals(2, crafts.getCount());
        assertEquals("Stone pickaxe", ((Craft) crafts.getItem(0)).getName());
        assertEquals("Shears", ((Craft) crafts.getItem(1)).getName());
    }

    @Test
    public void skinDownloadOpensItsAddress() throws Exception {
        MainActivity activity = startMain();
        choose(activity, R.id.nav_skins);
        Adapter adapter = filled(activity, R.id.listView);
        // Row 1 of the skins list; its download button must open the skin file on the data server.
        adapter.getView(1, null, (ListView) activity.findViewById(R.id.listView))
                .findViewById(R.id.imageButtonDownload).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(DataServer.URL + "skins/robot.png", intent.getDataString());
    }

    @Test
    public void modOpensDetailsWithDownloads() throws Exception {
        Intent intent = tapRow(startMain(), R.id.nav_mods, 1);
        ModDetailsActivity details = Robolectric.buildActivity(ModDetailsActivity.class, intent).setup().get();
        assertEquals("Guns", text(details, R.id.textViewName));
        assertEquals("Adds three ranged weapons.", text(details, R.id.textViewContent));
        details.findViewById(R.id.buttonDownload).performClick();
        assertEquals(DataServer.URL + "mods/guns.js", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.buttonDownloadBL).performClick();
        // Only the start of the address is checked, so any tail after that prefix passes.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith("https://downloads.example/Blocklauncher"));
    }

    @Test
    public void wallpapersShowTheBlogPhotosInOrder() throws Exception {
        MainActivity activity = startMain();
        choose(activity, R.id.nav_wallpapers);
        Adapter photos = filled(activity, R.id.gridView);
        // The grid's items are plain URL strings, which is why equals on the address works below.
        assertEquals(3, photos.getCount());
        // Order matters: for i = 0 the expected item is URL + "images/green.png", then purple,
        // then red.
        for (int i = 0; i < 3; i++)
            assertEquals(DataServer.URL + "images/" + new String[]{"green", "purple", "red"}[i] + ".png", photos.getItem(i));
    }
}
