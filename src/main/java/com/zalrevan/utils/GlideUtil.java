package com.zalrevan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the user's avatar.
 */
public class GlideUtil {

    /**
     * Loads url into imageView. Without a url the view keeps the picture it has (the layout's
     * default avatar); while loading, and if the load fails, that picture stays as well.
     */
    public static void setUserIcon(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(imageView.getDrawable())
                .error(imageView.getDrawable())
                .dontAnimate()
                .into(imageView);
    }
}
