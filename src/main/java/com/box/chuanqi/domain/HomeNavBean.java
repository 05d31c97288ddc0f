/*
 * Value object filled once by the constructor; NavAdapterViewHolder reads its icon resource id and
 * title to fill one menu cell.
 */
package com.box.chuanqi.domain;

/**
 * One entry of the home page menu.
 */
public class HomeNavBean {
    private int iconRes;
    private String title;
    private String url;

    public HomeNavBean(int iconRes, String title, String url) {
        this.iconRes = iconRes;
        this.title = title;
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
