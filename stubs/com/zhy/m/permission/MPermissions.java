/*
 * Stand-in for MPermissions (runtime-permission helper; served by no registry). Requests go
 * through ActivityCompat / the support Fragment; when every permission is already granted the
 * grant is handed on at once. Results are handed to the class named
 * "<ClassName>$$PermissionProxy" (found by reflection); a class without one gets no callback.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class MPermissions {
    private static final String TAG = "MPermissions";
    private static final String SUFFIX = "$$PermissionProxy";

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        if (allGranted(activity, permissions)) {
            doGrant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        Context context = fragment.getActivity();
        if (context != null && allGranted(context, permissions)) {
            doGrant(fragment, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * True when the system says a rationale is due for the permission and the activity's proxy
     * takes it for this request code; the proxy's rationale method has then been called.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission, int requestCode) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return false;
        }
        PermissionProxy<Object> proxy = findProxy(activity);
        if (proxy == null || !proxy.needShowRationale(requestCode)) {
            return false;
        }
        proxy.rationale(activity, requestCode);
        return true;
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy<Object> proxy = findProxy(activity);
        if (proxy == null) {
            return;
        }
        boolean granted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void doGrant(Object source, int requestCode) {
        PermissionProxy<Object> proxy = findProxy(source);
        if (proxy != null) {
            proxy.grant(source, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object source) {
        String name = source.getClass().getName() + SUFFIX;
        try {
            Class<?> proxyClass = Class.forName(name, true, source.getClass().getClassLoader());
            return (PermissionProxy<Object>) proxyClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "no " + name);
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
    }
}
