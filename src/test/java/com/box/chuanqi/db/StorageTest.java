/*
 * A Robolectric test of local storage. SaveUserInfoManager keeps the last value saved for a key
 * and gives "" for a missing or removed key. Both keys and values are stored only as
 * Encrypt.encode output in the app's shared_prefs data.xml, not in external cache.
 * UserLoginInfoDao keeps a single login row, the latest, with quotes in name and password kept
 * intact.
 */
package com.box.chuanqi.db;

import android.database.Cursor;

import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.util.Encrypt;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StorageTest extends ServerTestBase {

    @Test
    public void userSettingsAndCredentialsAreKept() throws Exception {
        SaveUserInfoManager m = SaveUserInfoManager.getInstance(app);
        m.save("uid", "10001");
        m.save("uid", "10002");
        // A second save overwrites the first, and a fresh getInstance reads the same value.
        assertEquals("10002", SaveUserInfoManager.getInstance(app).get("uid"));
        assertEquals("10002", m.getAll().get("uid"));
        // A key that was never saved reads as "", not null.
        assertEquals("", m.get("OAID"));
        assertFalse(new File(app.getExternalCacheDir(), "com.box.chuanqi/data/data.xml").exists());
        String xml = new String(Files.readAllBytes(new File(app.getDataDir(), "shared_prefs/data.xml").toPath()));
        assertTrue(xml.contains(Encrypt.encode("uid")) && xml.contains(Encrypt.encode("10002")));
        // The plain key and value must not appear anywhere in the file, only their encoded forms.
        assertFalse(xml.contains("uid") || xml.contains("10002"));
        m.remove("uid");
        assertEquals("", m.get("uid"));

        UserLoginInfoDao.getInstance(app).saveUserLoginInfo("test001", "123456");
        // The apostrophes check that quotes in both fields are stored without breaking the write.
        UserLoginInfoDao.getInstance(app).saveUserLoginInfo("it's", "p'w");
        Cursor c = UserLoginInfoDao.getInstance(app).getUserInfoCursor();
        // After two saves only one row remains, and it holds the second login.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("it's", c.getString(0));
        assertEquals("p'w", c.getString(1));
        c.close();
    }
}
