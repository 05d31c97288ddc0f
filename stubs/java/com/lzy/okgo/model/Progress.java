// Stand-in for OkGo's Progress: the state of one download as its listeners see it.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String url;
    public String filePath;
    /** 0..1, the share of the body written so far (0 while the length is unknown). */
    public float fraction;
    public int status = NONE;
    public int priority;
    public Serializable extra1;
    public Throwable exception;
}
