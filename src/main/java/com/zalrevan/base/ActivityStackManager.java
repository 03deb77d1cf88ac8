/*
 * Tracks shown activities on one static stack reached through a lazily created singleton.
 * pushActivity appends and creates the stack on first use, and currentActivity reads the top.
 * popActivity, removeActivity and popAllActivityExceptOne finish activities and drop them from the
 * stack. The stack is null until the first push, so the other methods need a push to have happened
 * first.
 */
package com.zalrevan.base;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 用来管理展示的Activity
 * 构建一个先进后出的堆栈结构,用来管理活动Activity
 */

public class ActivityStackManager {

    private  static  ActivityStackManager mInstance;
    private static  Stack<AppCompatActivity> mActivityStack;

    private   ActivityStackManager(){};

    public static ActivityStackManager getScreenManager(){
        if(mInstance == null){
            mInstance = new ActivityStackManager();
        }
        return mInstance;
    }
    /**
     * 从现有的Activity堆栈中移除一个Activity
     */
    public void popActivity(AppCompatActivity activity){
        if(activity != null){
            activity.finish();
            // Stack.remove drops only the first equal entry, so an activity pushed twice leaves
            // one copy behind.
            mActivityStack.remove(activity);
        }
    }
    /**
     * 获取当前的Activity,堆栈中的最后一个压入的
     */
    public AppCompatActivity currentActivity(){
        AppCompatActivity activity = null;
        if(!mActivityStack.empty()){
            activity = mActivityStack.lastElement();
        }
        return  activity;
    }
    /**
     * 把新的Activity堆栈压入到Activity堆栈中
     */
    public void pushActivity(AppCompatActivity activity){
        if(mActivityStack == null){
            mActivityStack = new Stack<>();
        }

        mActivityStack.add(activity);

    }

    /**
     * 移除指定类型的Activity
     */
    public void removeActivity(Class<?> cls){
        // 遍历副本,避免在遍历时修改堆栈
        for (AppCompatActivity activity: new ArrayList<>(mActivityStack)
             ) {
            // Exact class match: a subclass of cls is not removed.
            if(activity.getClass().equals(cls)){
                popActivity(activity);
            }
        }
    }

    /**
     * 移除除遗留下的Activity之外的指定Activity
     */
    public void popAllActivityExceptOne(Class<?> cls){
        // Pops from the top until the stack is empty or its top is of class cls; with [A, B, C]
        // and cls B, only C is finished and A stays.
        while (true) {
            AppCompatActivity activity = currentActivity();
            if (activity == null) {
                break;
            }
            if (activity.getClass().equals(cls)) {
                break;
            }
            popActivity(activity);
        }
    }

}
