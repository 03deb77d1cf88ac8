/*
 * Parameterless callback fired when a toolbar function is clicked.
 */
package com.zalrevan.listener;

public interface OnToolBarFuncClickListener {
    void click();
}
