/*
 * Stand-in for MPermissions' PermissionProxy (served by no registry): the interface the checked-in
 * X$$PermissionProxy classes implement; MPermissions finds them by name and hands results to them.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
