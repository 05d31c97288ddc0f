/*
 * Six String getters that a recommended-game item supplies, each returning one field's text.
 */
package com.box.chuanqi.myinterface;

public interface RecommendGameInterface {
    String getGameNameContent();
    String getGameIdContent();
    String getImageUrlContent();
    String getBiaoQian();
    String getWelfareContent();
    String getSdbqContent();
}
