/*
 * Declares release(), the one method that AppManager implements here.
 */
package com.zalrevan.data_manager;

public interface AppBaseManager {
    void release();
}
