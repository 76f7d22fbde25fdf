package com.talnotec.mycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.talnotec.mycraft.view.FunFragment;
import com.talnotec.mycraft.view.NewsFragment;

import org.junit.Test;

public class MainActivityTest extends AppHarness {

    @Test
    public void startsWithOpenDrawerOverFunAndNavigates() throws Exception {
        MainActivity activity = startMain();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        View navView = activity.findViewById(R.id.nav_view);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.LEFT));
        assertEquals(View.VISIBLE, navView.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FunFragment);
        assertEquals(3, filled(activity, R.id.listView).getCount());
        assertEquals(7, ((NavigationView) navView).getCount());

        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.LEFT));
        assertFalse(activity.isFinishing());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.LEFT));

        choose(activity, R.id.nav_news);
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.LEFT));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
        assertEquals(2, filled(activity, R.id.listView).getCount());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
