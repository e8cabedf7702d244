package com.demo.junkcleaner.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.demo.junkcleaner.entity.Cache;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled trash database (raw/trash, copied into the data directory by CreateTable): its cache
 * table says which package owns which junk path.
 */
public class TrashDB {

    private static SQLiteDatabase db;

    /**
     * Opens the database file at path (read only).
     */
    public static void init(String path, SQLiteDatabase.CursorFactory factory) {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * All rows of the cache table. The rows get no id: greenDAO gives them its own when they are saved.
     */
    public static List<Cache> getCacheAll() {
        List<Cache> list = new ArrayList<>();
        Cursor cursor = db.query("cache", new String[]{"package_name", "name", "path"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(new Cache(null, cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
