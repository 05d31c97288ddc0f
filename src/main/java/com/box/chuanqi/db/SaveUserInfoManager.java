package com.box.chuanqi.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.Encrypt;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class SaveUserInfoManager {

    private static SaveUserInfoManager saveUserInfoUtil = null;
    private static Context context;
    private static SharedPreferences mySharedPreferences;
    private static SharedPreferences.Editor editor;

    private SaveUserInfoManager() {
    }

    public static SaveUserInfoManager getInstance(Context context) {
        SaveUserInfoManager.context = context;
        if (saveUserInfoUtil == null) {
            saveUserInfoUtil = new SaveUserInfoManager();
        }
        initSharedPreferences(context);
        return saveUserInfoUtil;
    }

    // Temporarily redirects the context's preferences directory so the "data" file lives in external cache
    private static void initSharedPreferences(Context context) {
        try {
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            Object obj = field.get(context);
            field = obj.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            File file = new File(context.getExternalCacheDir() + File.separator + APPUtil.getPackageName(context) + File.separator + "data");
            if (!file.exists()) {
                file.mkdirs();
            }
            field.set(obj, file);
            mySharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
            editor = mySharedPreferences.edit();
            field.set(obj, new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void save(String key, String value) {
        editor.remove(Encrypt.encode(key)).commit();
        editor.putString(Encrypt.encode(key), Encrypt.encode(value)).commit();
    }

    public void remove(String key) {
        editor.remove(Encrypt.encode(key)).commit();
    }

    public String get(String key) {
        String result = mySharedPreferences.getString(Encrypt.encode(key), "");
        if (result.equals("")) {
            return "";
        }
        result = Encrypt.decode(result);
        return result;
    }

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
