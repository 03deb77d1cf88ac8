/*
 * Tests of the user info screen and of the driver licence and verification screens. `setUp` starts
 * the server, logs in, and overwrites the cached user's nickname and avatar. The screen can then
 * be checked first against the cache, and later against what it fetches from the server. The
 * nickname test drives the dialog fragment found by `nickDialog`, then checks the new name both on
 * screen and on the server. Each row's tap is idled before the next one. `tearDown` idles the
 * looper and always stops the server.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.davidsu.library.ShadowHelper;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.othershe.nicedialog.BaseNiceDialog;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.network.api.RetrofitApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import platform.PlatformServer;

/** J23 my info, J25 driver licence and verification. */
@RunWith(RobolectricTestRunner.class)
public class MyMessActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, "13900001234");
        UserInfo cached = AppManager.getUserInfo();
        // A nickname that differs from the server's, so the test can tell the cached value from
        // the fetched one.
        cached.setNiceName("缓存昵称");
        // a picture the server stand-in serves, as the cached avatar
        ReflectionHelpers.setField(cached, "headIcon", "http://127.0.0.1:" + server.port() + "/electric-pile/files/banner-1.png");
        // Writes the changed user back so the screen's `create` reads it.
        AppManager.putUserInfo(cached);
    }

    @After
    public void tearDown() {
        // The `finally` stops the server even if running the looper throws.
        try {
            // Lets ButterKnife's click debounce re-enable clicks (a static flag) before the next test.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    /** J23: cached user and avatar first, then the fetched user; the nickname dialog refuses empty text, a new one is saved; rows open their screens. */
    @Test
    public void showsUserEditsNicknameAndRoutesRows() {
        // Only `create` has run at this point, so the next two checks see what the screen showed
        // from the cache before the rest of the lifecycle.
        ActivityController<MyMessActivity> controller = Robolectric.buildActivity(MyMessActivity.class).create();
        MyMessActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_user_name);
        assertEquals("缓存昵称", name.getText().toString());
        assertEquals("13900001234", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        controller.start().postCreate(null).resume().visible();
        // The fetched nickname replaces the cached "缓存昵称".
        TestPlatform.waitUntil(() -> "用户1234".equals(name.getText().toString()));
        // A `GlideDrawable` in the view shows the avatar was loaded from the URL set in `setUp`.
        TestPlatform.waitUntil(() -> ((ImageView) activity.findViewById(R.id.iv_pic)).getDrawable() instanceof GlideDrawable);

        activity.findViewById(R.id.ll_user_nick).performClick();
        // Lets the dialog fragment be added before `nickDialog` looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        BaseNiceDialog dialog = nickDialog(activity);
        View dialogView = dialog.getView();
        assertEquals("昵称修改为", ((TextView) dialogView.findViewById(R.id.tv_title)).getText().toString());
        // With the text box empty, the confirm is refused with a toast and the dialog stays.
        dialogView.findViewById(R.id.btn_sure).performClick();
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView.findViewById(R.id.et_str)).setText("小明");
        dialogView.findViewById(R.id.btn_sure).performClick();
        // Runs the dismissal and the name update posted by the confirm.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明", name.getText().toString());
        // The dialog is no longer among the fragments once it is dismissed.
        assertNull(nickDialog(activity));
        // Reads the user back through the mine API to check the new nickname was saved on the
        // server.
        TestPlatform.waitUntil(() -> "小明".equals(RetrofitApiFactory.getMineApi().getUserInfo().toBlocking().first().getData().getNiceName()));

        // `rows[i]` must open `targets[i]`, so the two arrays stay in the same order.
        int[] rows = {R.id.ll_user_pic, R.id.ll_verified, R.id.ll_driver_license};
        Class<?>[] targets = {ModifyIconNewActivity.class, VerifiedActivity.class, DriverLicenseActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Idles after each tap so the next tap in the loop is not swallowed.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** J25: the driver licence and verification screens open with their views and shaded submit buttons. */
    @Test
    public void licenceAndVerificationScreensOpenShaded() {
        DriverLicenseActivity licence = Robolectric.buildActivity(DriverLicenseActivity.class).setup().get();
        assertNotNull(licence.findViewById(R.id.et_name));
        assertNotNull(licence.findViewById(R.id.iv_idCard_front));
        assertNotNull(licence.findViewById(R.id.iv_idCard_back));
        // The submit button's background is an instance of a class nested in `ShadowHelper`, which
        // is how the shading is detected.
        assertSame(ShadowHelper.class, licence.findViewById(R.id.tv_driver_sub).getBackground().getClass().getEnclosingClass());

        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        assertSame(ShadowHelper.class, verified.findViewById(R.id.tv_face_sub).getBackground().getClass().getEnclosingClass());
    }

    /**
     * Returns the first `BaseNiceDialog` among the activity's fragments, or null when there is
     * none.
     */
    private static BaseNiceDialog nickDialog(MyMessActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog) {
                return (BaseNiceDialog) f;
            }
        }
        return null;
    }
}
