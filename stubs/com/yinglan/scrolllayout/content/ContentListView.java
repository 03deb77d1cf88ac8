/*
 * Stand-in for ScrollLayout's ContentListView (com.yinglan.scrolllayout; served by no registry):
 * the list placed inside a ScrollLayout. It is a plain ListView; ScrollLayout leaves vertical drags
 * to it while the drawer is pulled all the way up and the list can still scroll that way.
 * Inflatable from XML.
 */
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ContentListView extends ListView {

    public ContentListView(Context context) {
        super(context);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
