package com.zalrevan.listener;

public interface OnPagerItemClickListener {
    /**
     * Gives the clicked page position plus the address of the page it opens and its title.
     */
    void OnPagerItemClick(int position, String url, String title);
}
