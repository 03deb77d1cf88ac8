/*
 * Callback that hands over a nickname string for modification.
 */
package com.zalrevan.listener;

public interface OnStringClickListener {
    void modifyNick(String nickName);
}
