/*
 * Stand-in for CityPicker's OnPickListener (com.zaaach:citypicker; served by no registry): told
 * which city was picked (with its row position), that the picker wants a location fix (answer
 * with CityPicker.locateComplete), or that it was closed without a pick.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
