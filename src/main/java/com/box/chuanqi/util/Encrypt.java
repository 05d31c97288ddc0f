package com.box.chuanqi.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Keeps stored keys and values from being read as plain text; decode(encode(s)) gives s back.
 */
public class Encrypt {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
