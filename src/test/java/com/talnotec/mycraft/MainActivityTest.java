/*
 * Drives MainActivity as a user does. It checks the start state with the drawer open over the Fun
 * list, back-button and toolbar handling of the drawer, switching screens while a download is
 * still pending, the bonus menu's redirect dialog, and the analytics, banner and interstitial log
 * lines on launch, on choosing a screen and on returning to the app. The log assertions match
 * lines under the Tracker, AdView and InterstitialAd tags.
 */
package com.talnotec.mycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.talnotec.mycraft.tumblr.ui.TumblrFragment;
import com.talnotec.mycraft.util.InterstitialController;
import com.talnotec.mycraft.view.FunFragment;
import com.talnotec.mycraft.view.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppHarness {

    /**
     * Starts with seven drawer rows open over FunFragment's three served rows, then exercises
     * back, the toolbar toggle and a screen switch.
     */
    @Test
    public void startsWithOpenDrawerOverFunAndNavigates() throws Exception {
        MainActivity activity = startMain();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        View navView = activity.findViewById(R.id.nav_view);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, navView.getVisibility());
        assertEquals(7, ((NavigationView) navView).getCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FunFragment);
        assertEquals(3, filled(activity, R.id.listView).getCount());

        // With the drawer open, back only closes it and the activity stays alive.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(activity.isFinishing());

        // Clicks each ImageButton in the toolbar; the drawer is then expected to be open again.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // Craft is left before its download ends.
        List<Runnable> downloads = new ArrayList<>();
        // Queueing AsyncTask runnables instead of running them keeps both downloads pending until
        // Craft has been replaced by News. Running them afterwards delivers Craft's result for a
        // screen no longer shown, and the News list must still end with its two rows.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        choose(activity, R.id.nav_craft);
        choose(activity, R.id.nav_news);
        ShadowPausedAsyncTask.overrideExecutor(null);
        for (Runnable download : downloads) download.run();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
        assertEquals(2, filled(activity, R.id.listView).getCount());

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Cancel starts nothing; OK starts an ACTION_VIEW intent on the redirect address from
     * resources.
     */
    @Test
    public void bonusOffersRedirect() throws Exception {
        ShadowActivity activity = shadowOf(startMain());
        assertTrue(activity.clickMenuItem(R.id.bonus));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getNextStartedActivity());

        activity.clickMenuItem(R.id.bonus);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://redirect.example/", intent.getDataString());
    }

    /**
     * setup runs the full create-start-resume cycle, which must log one screen view named after
     * MainActivity and a loaded banner.
     */
    @Test
    public void launchChoiceAndReturnSendAnalyticsAndShowAds() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("Tracker", "screen=MainActivity {type=screenview}"));
        assertTrue(logged("AdView", "banner loaded"));

        // Clearing the log first makes the counts below start from this choice.
        ShadowLog.clear();
        choose(controller.get(), R.id.nav_skins);
        assertTrue(logged("Tracker", "category=Category, action=Skins"));
        assertTrue(logged("Tracker", "category=Ad Events, action=Show Interstitial"));
        // Choosing Skins logs its category event, an interstitial event and exactly one
        // InterstitialAd line.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Going to the background and coming back adds a second InterstitialAd line.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Initialising and opening the interstitial directly adds a third line.
        InterstitialController.initializeInterstitial(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialController.openInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());

        // After recreation the restored TumblrFragment has no mAct handed in, so it must take its
        // activity itself and still fill the grid with three photos.
        choose(controller.get(), R.id.nav_wallpapers);
        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof TumblrFragment);
        assertEquals(3, filled(controller.get(), R.id.gridView).getCount());
    }
}
