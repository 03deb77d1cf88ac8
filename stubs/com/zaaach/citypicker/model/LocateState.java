/*
 * Stand-in for CityPicker's LocateState (com.zaaach:citypicker; served by no registry): the state
 * of a location result passed to CityPicker.locateComplete. The app passes only SUCCESS (132).
 */
package com.zaaach.citypicker.model;

public class LocateState {
    public static final int SUCCESS = 132;
}
