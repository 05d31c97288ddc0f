package com.box.chuanqi.domain;

import java.io.Serializable;

/**
 * A file to download, kept with its DownloadTask.
 */
public class ApkModel implements Serializable {
    public String name;
    public String url;
    public int priority;
}
