package com.box.chuanqi.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class UserInfoContentProvider extends ContentProvider {

    /**
     * Only the userlogin path under this authority maps to MATCH_CODE. Every other URI yields
     * NO_MATCH.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final String AUTHORITY = "com.box.chuanqi";
    private static final Uri NOTIFY_URI = Uri.parse("content://com.box.chuanqiuserlogin");//最后加一个自己定义的字符串来定义关键字
    private static final int MATCH_CODE = 100;

    static {
        uriMatcher.addURI(AUTHORITY, "userlogin", MATCH_CODE);
    }

    public UserInfoContentProvider() {
    }
    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // The flag is read through SaveUserInfoManager, so the comparison uses the decoded value.
        // If the flag is not "1", or the URI does not match, the caller gets null instead of a
        // cursor.
        if (TextUtils.equals("1", SaveUserInfoManager.getInstance(getContext()).get("isLogined"))) {
            switch (uriMatcher.match(uri)) {
                case MATCH_CODE:
                    UserLoginInfoDao dao = UserLoginInfoDao.getInstance(getContext());
                    return dao.getUserInfoCursor();
                default:
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
