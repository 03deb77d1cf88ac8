/*
 * Stand-in for CityPicker's LocateState (com.zaaach:citypicker; served by no registry): the states
 * of the located-city row, as passed to CityPicker.locateComplete.
 */
package com.zaaach.citypicker.model;

public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
