package com.zalrevan;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/**
 * Test helpers: starts the server stand-in on the port of the app's base_url setting and waits for
 * replies that the app hands to the main looper.
 */
public final class TestPlatform {
    private TestPlatform() {
    }

    public static PlatformServer start() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        return PlatformServer.start(Uri.parse(url).getPort());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
