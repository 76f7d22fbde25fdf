package com.talnotec.mycraft;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Adapter;

import com.talnotec.mycraft.entity.Fun;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The start: runs MainActivity against the stand-in data server, waits until the Fun list is
 * filled, writes the screen to target/screen.png and prints the drawer's items and the rows shown.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class Launcher extends AppHarness {

    @Test
    public void start() throws Exception {
        // Logs go to standard output so a run shows them.
        ShadowLog.stream = System.out;
        MainActivity activity = startMain();
        // 50 × 20 ms is about one second of idling, so images and the drawer can settle before the
        // screen is captured.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // The NATIVE graphics mode makes draw produce real pixels. The w411dp-h731dp qualifier
        // sets a phone-sized screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getCount(); i++)
            System.out.println("drawer: " + drawer.getItemAtPosition(i));
        Adapter rows = filled(activity, R.id.listView);
        for (int i = 0; i < rows.getCount(); i++)
            System.out.println("fun row: " + ((Fun) rows.getItem(i)).getImageUrl());
        System.out.println("screen written to target/screen.png");
    }
}
