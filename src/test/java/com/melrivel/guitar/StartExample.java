/*
 * Builds one screen of the app for viewing: a bucket server is started first when -Dbucket is
 * given, MainActivity is set up, the chosen tab is opened through MainActivityTest.tab, and the
 * window's texts are printed before the same window is drawn into a bitmap. The server is stopped
 * only after the PNG is written.
 */
package com.melrivel.guitar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import oss.OssBucketServer;

/**
 * The README's start example, not a test: Robolectric plays the host. It serves -Dbucket=FOLDER (if
 * given) as the OSS bucket, starts MainActivity, opens the tab -Dtab=0..3, prints the texts shown
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        String bucket = System.getProperty("bucket");
        // The server's port is read from the app's oss_endpoint string. Without -Dbucket, server
        // stays null and nothing is served.
        OssBucketServer server = bucket == null ? null : new OssBucketServer(new File(bucket),
                Uri.parse(App.getContext().getString(R.string.oss_endpoint)).getPort());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Entry 0 is the plain number 0 rather than a view id. For example, -Dtab=2 picks
        // R.id.tab_circle, and a missing -Dtab falls back to 0. A value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        int[] tabs = {0, R.id.tab_video, R.id.tab_circle, R.id.tab_setting};
        View root = MainActivityTest.tab(activity, tabs[Integer.getInteger("tab", 0)]).getActivity().getWindow().getDecorView();
        System.out.println(MainActivityTest.texts(root, new ArrayList<String>()));
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is zero. NATIVE graphics mode is what makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (server != null) {
            server.stop();
        }
    }
}
