package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the appcompat-v7 AppCompatActivity, which no reachable registry serves: a
 * support-v4 FragmentActivity whose support action bar is the platform action bar.
 */
public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
