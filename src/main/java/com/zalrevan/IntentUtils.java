package com.zalrevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrevan.activity.WebViewActivity;

/**
 * Opens the app's screens. A String argument travels as the "data" extra, which the target
 * screens read with getStringExtra("data"); a Bundle travels as the intent's extras.
 */
public class IntentUtils {

    private static final String EXTRA_DATA = "data";

    public static void gotoActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        start(context, new Intent(context, cls).putExtras(bundle));
    }

    public static void gotoActivity(Context context, Class<?> cls, String data) {
        start(context, new Intent(context, cls).putExtra(EXTRA_DATA, data));
    }

    /**
     * The result comes back to activity.onActivityResult under requestCode.
     */
    public static void gotoActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void gotoActivity(Activity activity, Class<?> cls, String data, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(EXTRA_DATA, data), requestCode);
    }

    /**
     * Opens the code scanner; the scanned text comes back as the "data" extra of the result.
     */
    public static void gotoScanActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * Shows url (a web address or a file:///android_asset page) in the web page screen, with
     * title in its title bar.
     */
    public static void gotoH5Activity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Outside an activity (e.g. the application context) a new task is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
