/*
 * Banner items supply a link URL and a game id as strings.
 */
package com.box.chuanqi.myinterface;

public interface BannerDataInterface {
    String getUrlContent();
    String getGameIdContent();
}
