/*
 * Stand-in for TakePhoto's InvokeParam (served by no registry). The app only declares a field of
 * this type and never fills it; permissions are asked through MPermissions.
 */
package com.jph.takephoto.model;

public class InvokeParam {
}
