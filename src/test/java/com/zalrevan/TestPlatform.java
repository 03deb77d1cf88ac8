package com.zalrevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.data_manager.AppManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import platform.PlatformServer;

/**
 * Test helpers: starts the server stand-in on the port of the app's base_url setting and waits for
 * replies that the app hands to the main looper.
 */
public final class TestPlatform {
    private TestPlatform() {
    }

    /** Starts each test logged out, with taps enabled; tests log in with loginAs. */
    public static PlatformServer start() {
        enableClicks();
        AppManager.putUserInfo(null);
        AppManager.putToken(null);
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        return PlatformServer.start(Uri.parse(url).getPort());
    }

    /**
     * ButterKnife takes a tap only after a runnable it posts has run; a test that ends on a tap
     * leaves it refusing every later tap in this JVM.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Registers a user on the server and stores its token and user info as a login does. */
    public static String loginAs(PlatformServer server, String mobile) {
        String token = server.addUser(mobile, "123456");
        AppManager.putToken(token);
        AppManager.putLoginAccount(mobile);
        UserInfo userInfo = new UserInfo();
        userInfo.setMobile(mobile);
        AppManager.putUserInfo(userInfo);
        return token;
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

    /** A finger drags up from near the window's bottom, through the window as a device delivers it. */
    public static void dragUp(Activity activity) {
        View window = activity.getWindow().getDecorView();
        float x = 100;
        float y = window.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - 15 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 150, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
