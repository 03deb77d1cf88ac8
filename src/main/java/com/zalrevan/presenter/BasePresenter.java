package com.zalrevan.presenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter: holds the view (MvpView) and the running requests. A request runs on
 * the io scheduler and reports on the main thread; detachView drops the view and unsubscribes
 * every request still running, so no callback reaches a finished screen.
 */
public class BasePresenter<V> implements IPresenter<V> {
    protected V MvpView;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V MvpView) {
        attachView(MvpView);
    }

    @Override
    public void attachView(V mvpView) {
        this.MvpView = mvpView;
    }

    @Override
    public void detachView() {
        this.MvpView = null;
        onUnsubscribe();
    }

    /**
     * Unsubscribes every request added so far; later addSubscription calls still work.
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
