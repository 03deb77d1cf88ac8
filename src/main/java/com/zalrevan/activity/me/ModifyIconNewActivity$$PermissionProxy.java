/*
 * Maps permission-request outcomes reported by MPermissions to callbacks on ModifyIconNewActivity
 * by request code. Code 1 is the activity's camera request and code 2 its storage request. grant,
 * denied and rationale each call the matching annotated method, and they ignore any other code.
 */
package com.zalrevan.activity.me;

import com.zhy.m.permission.PermissionProxy;

public class ModifyIconNewActivity$$PermissionProxy implements PermissionProxy<ModifyIconNewActivity> {
  @Override
  public void grant(ModifyIconNewActivity object, int requestCode) {
    switch (requestCode) {
      case 1:
        object.requestCramerSuccess();
        break;
      case 2:
        object.requestWriteLocalSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(ModifyIconNewActivity object, int requestCode) {
    switch (requestCode) {
      case 1:
        object.requestCramerFailed();
        break;
      case 2:
        object.requestWriteLocalFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(ModifyIconNewActivity object, int requestCode) {
    switch (requestCode) {
      case 1:
        object.whyNeedCramer();
        break;
      case 2:
        object.whyNeedWriteLocal();
        break;
      default:
        break;
    }
  }

  /**
   * Returning true for codes 1 and 2 makes both requests use the rationale path, while every other
   * code gets false.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 1:
      case 2:
        return true;
      default:
        break;
    }
    return false;
  }
}
