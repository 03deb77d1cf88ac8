/*
 * Fragment base that owns one presenter from createPresenter. Whichever of onCreateView,
 * onViewCreated or lazyLoad runs first creates it before calling the superclass, and the null
 * checks make later calls reuse that instance.
 */
package com.zalrevan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrevan.presenter.BasePresenter;

/**
 * 基于Mvp模式的Fragment基类
 */

public abstract  class  BaseMvpFragment<P extends BasePresenter> extends LazyLoadFragment {

    /**
     * Not cleared in onDestroyView, so the same presenter survives when the view is rebuilt.
     */
    protected  P mPresenter; //界面代理层

    protected abstract P createPresenter(); //确保子类实现



    @Override  //显示视图前进行创建
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(mPresenter == null){
            mPresenter = createPresenter();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if(mPresenter == null){
            mPresenter = createPresenter();
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        if(mPresenter == null){
            mPresenter = createPresenter();
        }
        super.lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




}
