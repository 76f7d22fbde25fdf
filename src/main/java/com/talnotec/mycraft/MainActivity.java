/*
 * Hosts the app's screen container and its navigation drawer. onCreate sets up the toolbar,
 * analytics, drawer toggle, banner ad and drawer listener, then opens the drawer and, on a fresh
 * start only, shows the fun screen. Each drawer choice logs a category event, shows an
 * interstitial and swaps a new fragment into R.id.container, after which the drawer closes. Back
 * closes an open drawer before normal back handling, and onRestart shows another interstitial when
 * the activity returns to the foreground.
 */
package com.talnotec.mycraft;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.talnotec.mycraft.tumblr.ui.TumblrFragment;
import com.talnotec.mycraft.util.Analytics;
import com.talnotec.mycraft.util.Helper;
import com.talnotec.mycraft.util.InterstitialController;
import com.talnotec.mycraft.view.CraftCategoryFragment;
import com.talnotec.mycraft.view.FunFragment;
import com.talnotec.mycraft.view.ModFragment;
import com.talnotec.mycraft.view.NewsFragment;
import com.talnotec.mycraft.view.SkinsFragment;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created and set up in onCreate; the drawer handlers log their events through static
     * Analytics calls instead.
     */
    private Analytics mAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Log.d("Locale", Locale.getDefault().getDisplayLanguage());

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The order is construct, initialise with the tracking id, then report this screen's view.
        mAnalytics = new Analytics(this);
        mAnalytics.initialiseAnalytics("UA-00000000-0");
        mAnalytics.analyticsView(this);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer, and syncState afterwards makes
        // the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        Helper.admobLoader(this, getResources(), findViewById(R.id.adView));

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list keeps each menu icon in its own colours instead of one uniform tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer starts open, so the navigation choices are the first thing shown.
        drawer.openDrawer(Gravity.LEFT);

        // A recreated activity keeps the screen that its saved state restores.
        if (savedInstanceState == null) {
            FunFragment funFragment = new FunFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // commitAllowingStateLoss commits even after state has been saved; the cost is that
            // this change can be lost if the activity is later restored from that state.
            fragmentManager.beginTransaction().replace(R.id.container, funFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again by id rather than kept in a field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first shuts an open drawer, and only with the drawer shut does the activity handle
        // back as usual.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = false;

        // Only the bonus item is handled here; any other id goes to the superclass so that
        // standard items keep their default handling.
        if (id == R.id.bonus) {
            Helper.offerRedirect(this);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every screen branch follows the same order: log the category, prepare and open an
        // interstitial, then replace the container's content with a new fragment. Because replace
        // is used without a back stack, only one screen sits in the container and back does not
        // step through earlier screens.
        if (id == R.id.nav_fun) {
            Analytics.analyticsEvent("Category", "Fun");
            InterstitialController.initializeInterstitial(this);
            InterstitialController.openInterstitialAd();

            FunFragment funFragment = new FunFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, funFragment).commitAllowingStateLoss();
        } else if (id == R.id.nav_news) {
            Analytics.analyticsEvent("Category", "News");
            InterstitialController.initializeInterstitial(this);
            InterstitialController.openInterstitialAd();

            NewsFragment newsFragment = new NewsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, newsFragment).commitAllowingStateLoss();
        } else if (id == R.id.nav_craft) {
            Analytics.analyticsEvent("Category", "Craft");
            InterstitialController.initializeInterstitial(this);
            InterstitialController.openInterstitialAd();

            CraftCategoryFragment craftCategoryFragment = new CraftCategoryFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, craftCategoryFragment).commitAllowingStateLoss();
        } else if (id == R.id.nav_skins) {
            Analytics.analyticsEvent("Category", "Skins");
            InterstitialController.initializeInterstitial(this);
            InterstitialController.openInterstitialAd();

            SkinsFragment skinsFragment = new SkinsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, skinsFragment).commitAllowingStateLoss();
        } else if (id == R.id.nav_wallpapers) {
            Analytics.analyticsEvent("Category", "Wallpapers");
            InterstitialController.initializeInterstitial(this);
            InterstitialController.openInterstitialAd();

            // The wallpaper screen is a TumblrFragment configured by an argument under the key
            // "transaction_data". The activity reference is set directly on the mAct field, which,
            // unlike the argument bundle, is not part of the fragment's saved arguments.
            Bundle bundle = new Bundle();
            bundle.putString("transaction_data", "worldofmycraft");
            final TumblrFragment fragment = new TumblrFragment();
            fragment.setArguments(bundle);
            fragment.mAct = MainActivity.this;
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        } else if (id == R.id.nav_mods) {
            Analytics.analyticsEvent("Category", "Mods");
            InterstitialController.initializeInterstitial(this);
            InterstitialController.openInterstitialAd();

            ModFragment modFragment = new ModFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, modFragment).commitAllowingStateLoss();
        } else if (id == R.id.nav_favorites) {
            // Favourites swaps no fragment; it only calls offerRedirect, and the drawer below
            // still closes.
            Helper.offerRedirect(this);
        }

        // This runs for every id, including ones no branch matched; returning true tells
        // NavigationView to show the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the stopped state, for example after another activity or the home
        // screen, shows an interstitial again.
        InterstitialController.initializeInterstitial(this);
        InterstitialController.openInterstitialAd();
    }
}
