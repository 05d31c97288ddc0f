package com.box.chuanqi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The login credentials in DBHelper's userlogin table; one row, the last user to log in.
 */
public class UserLoginInfoDao {

    private final DBHelper helper;

    private UserLoginInfoDao(Context context) {
        helper = new DBHelper(context.getApplicationContext(), "userinfo.db", null, 1);
    }

    public static UserLoginInfoDao getInstance(Context context) {
        return new UserLoginInfoDao(context);
    }

    public void saveUserLoginInfo(String username, String password) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("userlogin", null, null);
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        db.insert("userlogin", null, values);
        db.close();
    }

    public Cursor getUserInfoCursor() {
        return helper.getReadableDatabase().query("userlogin", new String[]{"username", "password"}, null, null, null, null, null);
    }
}
