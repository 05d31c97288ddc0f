package com.box.chuanqi.view;

/**
 * Marker annotation; carries nothing.
 */
public @interface Test {
}
