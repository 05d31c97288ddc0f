/*
 * A one-method contract in which bindService is handed a URL string by its caller.
 */
package com.box.chuanqi.myinterface;

public interface VersionUpdateImpl {
    void bindService(String url);
}
