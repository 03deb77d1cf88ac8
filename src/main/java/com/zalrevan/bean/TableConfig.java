package com.zalrevan.bean;

/**
 * One tab of the main screen: its title (also the tab tag), the fragment it shows and its icon.
 */
public class TableConfig {
    public final String titleId;
    public final Class<?> targetClass;
    public final int tabImage;

    public TableConfig(String titleId, Class<?> targetClass, int tabImage) {
        this.titleId = titleId;
        this.targetClass = targetClass;
        this.tabImage = tabImage;
    }
}
