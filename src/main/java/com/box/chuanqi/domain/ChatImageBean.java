package com.box.chuanqi.domain;

import android.graphics.Bitmap;

/**
 * What ScrollImageViewActivity shows: the picture named by type.
 */
public class ChatImageBean {
    private Bitmap bitmap;
    private String type;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
