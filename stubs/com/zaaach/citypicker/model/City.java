/*
 * Stand-in for CityPicker's City (com.zaaach:citypicker; served by no registry): a city's name and
 * its pinyin (for the letter sections).
 */
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
