package com.box.chuanqi.domain;

/**
 * One photo slot of the sell form: flag 1 is the add-photo slot, any other flag a chosen photo at path.
 */
public class DealsellPhotoBean {
    private int flag;
    private String path;

    public DealsellPhotoBean(int flag, String path) {
        this.flag = flag;
        this.path = path;
    }

    public int getFlag() {
        return flag;
    }

    public String getPath() {
        return path;
    }
}
