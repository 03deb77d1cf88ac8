/*
 * Presenter contract: bind a view of type V, then release it.
 */
package com.zalrevan.presenter;

public interface IPresenter<V> {

    void attachView(V mvpView);

    void detachView();

}
