/*
 * A contract for models that build a JSONObject using a Context and fill themselves back in from
 * one.
 */
package com.box.chuanqi.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {

    /**
     * 根据类型创建相关的json数据
     */
    JSONObject buildJson(Context context);

    /**
     * 解析json数据
     */
    void parseJson(JSONObject jsonObject);

    /**
     * 根据需求对应的json保存到文件中
     */
    String getShotName();
}
