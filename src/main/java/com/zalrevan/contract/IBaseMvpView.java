/*
 * Base contract that every other view interface here extends, adding callbacks to show progress
 * with a message and to hide it.
 */
package com.zalrevan.contract;

public interface IBaseMvpView {
    void showProgress(String msg);

    void hideProgress();
}
