/*
 * Stand-in for LitePal's LitePalSupport (see org.litepal.LitePal): save inserts the model's row, or
 * updates it when this model was saved before.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private long id;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = table(getClass());
        if (id == 0) {
            id = db.insert(getClass().getSimpleName(), null, values);
        } else {
            db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
        }
        return id > 0;
    }

    /**
     * The database, with modelClass's table created if it is missing.
     */
    public static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(" TEXT");
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static <T extends LitePalSupport> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.newInstance();
            ((LitePalSupport) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : columns(modelClass)) {
                field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            // Only String fields become columns. LitePal itself also maps numbers, booleans and
            // dates, which this stub neither stores nor reads back.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
