/*
 * Opens the local SQLite database and, when the database file is first created, makes a userlogin
 * table with an autoincrement id plus a username and a password column.
 */
package com.box.chuanqi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" keeps the statement harmless if the table is already there.
        String sql = "create table if not exists userlogin(_id integer primary key autoincrement," +
                "username String," +
                "password String)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
