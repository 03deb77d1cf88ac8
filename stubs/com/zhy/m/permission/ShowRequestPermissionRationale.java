/*
 * Stand-in for MPermissions' @ShowRequestPermissionRationale annotation (served by no registry): marks the method that
 * handles a request whose rationale is due for the request code in value(). The checked-in X$$PermissionProxy
 * classes call these methods; nothing reads the annotation at run time.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ShowRequestPermissionRationale {
    int value();
}
