/*
 * Stand-in for CityPicker (com.zaaach:citypicker; served by no registry): a builder that shows
 * CityPickerDialogFragment, a full-screen city list, in the activity's support FragmentManager,
 * and hands a location result to the dialog that is showing.
 */
package com.zaaach.citypicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

public class CityPicker {
    private final FragmentManager fragmentManager;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    /** Whether the dialog uses the animation style given by setAnimationStyle. */
    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    /** Window animation style of the dialog (used when animation is enabled). */
    public CityPicker setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    /** The city already located; null makes the picker ask the listener's onLocate. */
    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment previous = fragmentManager.findFragmentByTag(CityPickerDialogFragment.TAG);
        if (previous != null) ft.remove(previous);
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(enableAnimation, animationStyle, locatedCity, onPickListener);
        ft.add(dialog, CityPickerDialogFragment.TAG);
        ft.commitAllowingStateLoss();
    }

    /** Shows the result of a location request (state: a LocateState value) in the open picker, if any. */
    public void locateComplete(LocatedCity location, int state) {
        Fragment fragment = fragmentManager.findFragmentByTag(CityPickerDialogFragment.TAG);
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(location, state);
        }
    }
}
