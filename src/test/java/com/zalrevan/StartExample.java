/*
 * Runs the launcher under Robolectric with native graphics on a fixed 360x640dp xhdpi screen,
 * using the StartTest shadows for the tab host. It waits until the home tab has filled its banners
 * and tweet list from the local platform server, then renders the window's decor view into a PNG.
 */
package com.zalrevan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.activity.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import platform.PlatformServer;

/**
 * The README's start command (not part of the test run):
 * mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 * Does the host's part: starts the server stand-in, lets Robolectric create the application and
 * the launcher, waits for the home tab's banners and tweets and writes the screen to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {StartTest.RealTabHost.class, StartTest.RealTabSpec.class})
public class StartExample {

    @Test
    public void start() throws IOException {
        PlatformServer server = TestPlatform.start();
        try {
            // setup() drives create, start, resume and visible, so the decor view is laid out with
            // a real size by the time the bitmap is sized from it.
            FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
            // The views are looked up again on each pass, because their content arrives only after
            // server replies that waitUntil lets the main looper deliver.
            TestPlatform.waitUntil(() -> {
                LMBanners banners = main.findViewById(R.id.banners);
                ImageView banner = main.findViewById(R.id.id_image);
                RecyclerView tweets = main.findViewById(R.id.xRecyclerView);
                // The list counts its refresh header and load-more footer as items, so a count
                // above 2 means at least one tweet row has arrived.
                return banners.getAdapter() != null && banner != null && banner.getDrawable() != null
                        && main.findViewById(R.id.iv_adv_title) != null && tweets.getAdapter().getItemCount() > 2;
            });
            View screen = main.getWindow().getDecorView();
            // ARGB_8888 keeps full colour and alpha for the saved screen.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start screen: " + png.getAbsolutePath());
        } finally {
            // Stopping the server in finally frees its port even when the wait times out or the
            // file write fails.
            server.stop();
        }
    }
}
