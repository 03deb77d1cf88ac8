/*
 * Sends MPermissions callbacks for RoastActivity to its annotated methods by request code. Code 1
 * goes to the camera methods and code 2 to the local-storage methods, for grant, denial and
 * rationale alike; any other code is ignored.
 */
package com.zalrevan.activity;

import com.zhy.m.permission.PermissionProxy;

public class RoastActivity$$PermissionProxy implements PermissionProxy<RoastActivity> {

  @Override
  public void grant(RoastActivity source, int requestCode) {
    switch (requestCode) {
      case 1:
        source.requestCramerSuccess();
        break;
      case 2:
        source.requestWriteLocalSuccess();
        break;
    }
  }

  @Override
  public void denied(RoastActivity source, int requestCode) {
    switch (requestCode) {
      case 1:
        source.requestCramerFailed();
        break;
      case 2:
        source.requestWriteLocalFailed();
        break;
    }
  }

  @Override
  public void rationale(RoastActivity source, int requestCode) {
    switch (requestCode) {
      case 1:
        source.whyNeedCramer();
        break;
      case 2:
        source.whyNeedWriteLocal();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 1:
      case 2:
        return true;
      default:
        return false;
    }
  }
}
