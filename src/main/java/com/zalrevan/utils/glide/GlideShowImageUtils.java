package com.zalrevan.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows pictures from the network.
 */
public class GlideShowImageUtils {

    /**
     * Loads url into imageView, showing defaultRes while it loads and when it cannot be loaded
     * (also for an empty url).
     */
    public static void displayNetImage(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }
}
