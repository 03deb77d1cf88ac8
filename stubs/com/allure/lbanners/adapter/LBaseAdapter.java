/*
 * Stand-in for the LMBanners library's page adapter interface (com.allure:lbanners; served by no
 * registry). LMBanners asks it for the view of one page: the banner view, a context, the page's
 * index in the data list and that page's item.
 */
package com.allure.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.allure.lbanners.LMBanners;

public interface LBaseAdapter<T> {
    View getView(LMBanners lBanners, Context context, int position, T data);
}
