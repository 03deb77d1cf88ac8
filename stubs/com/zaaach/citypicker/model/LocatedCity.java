/*
 * Stand-in for CityPicker's LocatedCity (com.zaaach:citypicker; served by no registry): the city
 * the device is in, shown at the top of the picker. The picker reads only its name.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, "");
    }
}
