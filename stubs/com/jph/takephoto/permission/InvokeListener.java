/*
 * Stand-in for TakePhoto's InvokeListener (served by no registry). The app's activities name it
 * but ask their permissions through MPermissions before any take, so the stand-in TakePhoto asks
 * nothing of it: it has no members here.
 */
package com.jph.takephoto.permission;

public interface InvokeListener {
}
