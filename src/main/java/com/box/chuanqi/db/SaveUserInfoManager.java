/*
 * Keeps small key/value settings in the "data" preferences file, encoding both keys and values
 * with Encrypt on write and decoding them on read. The instance holds no state, and every method
 * goes through the static preferences and editor set by getInstance, so getInstance must be called
 * before any other method.
 */
package com.box.chuanqi.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.box.chuanqi.util.Encrypt;

import java.util.HashMap;
import java.util.Map;

public class SaveUserInfoManager {

    private static SaveUserInfoManager saveUserInfoUtil = null;
    private static Context context;
    private static SharedPreferences mySharedPreferences;
    private static SharedPreferences.Editor editor;

    private SaveUserInfoManager() {
    }

    /**
     * Every call replaces the static context and reloads the preferences and editor from it, so
     * the most recent caller's context is the one in use.
     */
    public static SaveUserInfoManager getInstance(Context context) {
        SaveUserInfoManager.context = context;
        if (saveUserInfoUtil == null) {
            saveUserInfoUtil = new SaveUserInfoManager();
        }
        initSharedPreferences(context);
        return saveUserInfoUtil;
    }

    // The "data" file stays in the app's own preferences directory, which other apps can't read
    private static void initSharedPreferences(Context context) {
        mySharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = mySharedPreferences.edit();
    }

    /**
     * Both the key and the value are stored encoded. The remove and the put each commit
     * synchronously before the method returns.
     */
    public void save(String key, String value) {
        editor.remove(Encrypt.encode(key)).commit();
        editor.putString(Encrypt.encode(key), Encrypt.encode(value)).commit();
    }

    public void remove(String key) {
        editor.remove(Encrypt.encode(key)).commit();
    }

    /**
     * The key is encoded before lookup, so a value is found only if encoding the key gives the
     * same string it gave when the value was saved. A missing key returns "" rather than null and
     * skips decoding.
     */
    public String get(String key) {
        String result = mySharedPreferences.getString(Encrypt.encode(key), "");
        if (result.equals("")) {
            return "";
        }
        result = Encrypt.decode(result);
        return result;
    }

    /**
     * Decodes every stored key and value into a new map, and an empty file gives an empty map. The
     * cast assumes every entry is a string, which holds for entries written by save.
     */
    public Map<String, String> getAll() {
        Map<String, String> content = (Map<String, String>)mySharedPreferences.getAll();
        Map<String, String> result = new HashMap<>();
        if (content != null && content.size() > 0) {
            for (String key : content.keySet()) {
                result.put(Encrypt.decode(key), Encrypt.decode(content.get(key)));
            }
        }
        return result;
    }

}
