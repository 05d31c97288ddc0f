// Stand-in for OkGo's base Request: holds the url of a request.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {

    protected final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
