/*
 * SQLite helper for app.db at schema version 1, with one table ip of integer ids and address text;
 * findAll reads every row, in id order, into IpEntity objects.
 */
package com.obdara.app.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdara.app.db.entity.IpEntity;

import java.util.ArrayList;
import java.util.List;

public class IpDao extends SQLiteOpenHelper {
    public IpDao(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ip (id INTEGER PRIMARY KEY, ip TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<IpEntity> findAll() {
        List<IpEntity> list = new ArrayList<>();
        // The cursor closes on exit. An empty table gives an empty list, and a missing table makes
        // rawQuery throw SQLiteException out of this method.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, ip FROM ip ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                IpEntity entity = new IpEntity();
                entity.id = cursor.getLong(0);
                entity.ip = cursor.getString(1);
                list.add(entity);
            }
        }
        return list;
    }
}
