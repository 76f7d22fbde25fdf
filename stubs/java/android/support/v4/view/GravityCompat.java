package android.support.v4.view;

import android.view.Gravity;

/**
 * Stand-in for the newer support-v4 GravityCompat.
 */
public class GravityCompat {
    public static final int START = Gravity.START;
}
