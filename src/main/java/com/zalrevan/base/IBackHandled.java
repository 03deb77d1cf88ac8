/*
 * Declares one callback, onBackPressed, that implementers answer with a boolean.
 */
package com.zalrevan.base;

public interface IBackHandled {
    boolean onBackPressed();
}
