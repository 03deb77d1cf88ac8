/*
 * Stand-in for NiceDialog's ViewConvertListener (com.othershe:nice-dialog; served by no registry):
 * called once the dialog's layout is inflated, with a ViewHolder over it and the dialog, so the
 * caller can fill its views and set its click listeners.
 */
package com.othershe.nicedialog;

public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
