/*
 * Routes MPermissions results to CarMapActivity. For request code 10001, a grant calls
 * requestLocationSuccess and a denial calls requestLocationFailed. Any other code is ignored.
 */
package com.zalrevan.activity.map;

import com.zhy.m.permission.PermissionProxy;

public class CarMapActivity$$PermissionProxy implements PermissionProxy<CarMapActivity> {
    @Override
    public void grant(CarMapActivity source, int requestCode) {
        switch (requestCode) {
            case 10001:
                source.requestLocationSuccess();
                break;
        }
    }

    @Override
    public void denied(CarMapActivity source, int requestCode) {
        switch (requestCode) {
            case 10001:
                source.requestLocationFailed();
                break;
        }

    }

    @Override
    public void rationale(CarMapActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Reports that no code needs a rationale, so rationale() is never reached from here.
        return false;
    }
}
