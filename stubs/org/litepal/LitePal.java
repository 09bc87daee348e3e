/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: models are stored in SQLite through
 * Android's SQLiteDatabase, one table per model class, one TEXT column per String field, values bound as
 * parameters. Only the members that the app calls.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The name and version are fixed here, unlike LitePal itself, which reads them from
        // assets/litepal.xml.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Every saved row of modelClass, in the order they were saved.
     */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePalSupport.table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                models.add(LitePalSupport.read(modelClass, cursor));
            }
        }
        return models;
    }
}
