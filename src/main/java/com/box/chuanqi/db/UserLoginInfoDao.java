/*
 * Stores and reads the last login through one shared DAO over a local SQLite table.
 */
package com.box.chuanqi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The login credentials in DBHelper's userlogin table; one row, the last user to log in.
 */
public class UserLoginInfoDao {

    private static UserLoginInfoDao instance;
    private final Context application;
    private final DBHelper helper;

    private UserLoginInfoDao(Context application) {
        this.application = application;
        helper = new DBHelper(application, "userinfo.db", null, 1);
    }

    /**
     * One open database for the application.
     */
    public static synchronized UserLoginInfoDao getInstance(Context context) {
        // A new DAO is built only when none exists or a different application context is passed;
        // otherwise the same helper is reused.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new UserLoginInfoDao(context.getApplicationContext());
        }
        return instance;
    }

    public void saveUserLoginInfo(String username, String password) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Clearing the table first keeps at most one row; a failed insert returns -1 without
        // throwing and leaves the table empty.
        db.delete("userlogin", null, null);
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        db.insert("userlogin", null, values);
    }

    public Cursor getUserInfoCursor() {
        // The caller must close the cursor; column 0 is username and column 1 is password.
        return helper.getReadableDatabase().query("userlogin", new String[]{"username", "password"}, null, null, null, null, null);
    }
}
