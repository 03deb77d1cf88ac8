/*
 * Robolectric tests of the feedback screen against a local platform server that is started and
 * logged in for each test and stopped after it. `submit` fills the text box and taps submit but
 * does not run the main looper, so a test can look at the screen before the server's reply is
 * handled. One test reaches the screen from the settings row and checks that the server stored the
 * trimmed text. The other checks that blank text is refused without leaving the screen.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalrevan.R;
import com.zalrevan.TestPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Set in `setUp`, read by the tests and stopped in `tearDown`, so each test gets its own
     * server.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        // Logs in before any activity is built, so the screen's request is sent under this user.
        TestPlatform.loginAs(server, "13600136000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void submit(Activity feedback, String text) {
        ((EditText) feedback.findViewById(R.id.tv_content)).setText(text);
        // No idle here: the reply reaches the main looper only when a test lets it run.
        feedback.findViewById(R.id.btn_submit).performClick();
    }

    /** J10: opened from the settings row, a suggestion goes to the server under the user's login. */
    @Test
    public void suggestionFromSettingsIsKeptByServer() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_feedback).performClick();
        // Runs what the click posted to the main looper, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Builds the screen from the intent that settings started, as if the user had tapped the
        // row.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // The surrounding spaces are absent from the expected server value, so the text must be
        // trimmed before it is sent.
        submit(feedback, "  二号桩扫码后没有反应  ");
        assertFalse("the screen waits for the reply", feedback.isFinishing());
        // The reply has not been handled yet because `submit` skipped idling; this waits until it
        // closes the screen.
        TestPlatform.waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("二号桩扫码后没有反应"), server.feedback());
    }

    /** Blank text is refused: a toast, focus on the text box, the screen stays. */
    @Test
    public void blankSuggestionIsRefused() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Spaces alone count as blank, so the blank check also works on trimmed text.
        submit(feedback, "   ");
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.findViewById(R.id.tv_content).isFocused());
        assertFalse(feedback.isFinishing());
    }
}
