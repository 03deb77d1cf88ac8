package com.zalrevan.listener;

public interface OnPagerItemClickListener {
    /**
     * Gives the clicked page position plus its title and second string.
     */
    void OnPagerItemClick(int position, String title, String second);
}
