package com.zalrevan.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for a horizontal ViewPager: the view with the given id inside each page moves
 * at half the page's speed, so it lags behind its page while the pages slide.
 */
public class ParallaxTransformer implements ViewPager.PageTransformer {

    private static final float PARALLAX_FACTOR = 0.5f;

    private final int parallaxViewId;

    public ParallaxTransformer(int parallaxViewId) {
        this.parallaxViewId = parallaxViewId;
    }

    @Override
    public void transformPage(View page, float position) {
        View parallaxView = page.findViewById(parallaxViewId);
        if (parallaxView == null) {
            return;
        }
        // position is -1..1 while a page is (partly) on screen; pages further away are left alone.
        if (position > -1 && position < 1) {
            parallaxView.setTranslationX(-position * page.getWidth() * PARALLAX_FACTOR);
        } else {
            parallaxView.setTranslationX(0);
        }
    }
}
