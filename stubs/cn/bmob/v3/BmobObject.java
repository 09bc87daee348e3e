/*
 * Stand-in for the Bmob SDK's BmobObject (see Bmob): a row of a table, kept in this process as a
 * JSONObject. save sets objectId, createdAt and updatedAt, as the service does.
 */
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps saved rows in a static map in this process and calls each listener before returning,
 * unlike the Bmob SDK, which saves to the service over the network and calls back asynchronously.
 */
public class BmobObject {
    static final Map<String, List<JSONObject>> TABLES = new HashMap<>();
    private final String tableName;
    JSONObject values = new JSONObject();

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public void setValue(String key, Object value) {
        put(values, key, value);
    }

    public void save(SaveListener<String> listener) {
        String now = now();
        put(values, "objectId", UUID.randomUUID().toString().substring(0, 10));
        put(values, "createdAt", now);
        put(values, "updatedAt", now);
        List<JSONObject> rows = TABLES.get(tableName);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(tableName, rows);
        }
        rows.add(copy(values));
        listener.done(values.optString("objectId"), null);
    }

    /**
     * Writes the values set on this object into its saved row.
     */
    public void update(UpdateListener listener) {
        JSONObject row = row(tableName, "objectId", values.optString("objectId"));
        put(values, "updatedAt", now());
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(row, key, values.opt(key));
        }
        // Always reports success, where the SDK can pass a BmobException.
        listener.done(null);
    }

    static JSONObject row(String tableName, String key, String value) {
        List<JSONObject> rows = TABLES.get(tableName);
        if (rows != null) {
            for (JSONObject row : rows) {
                if (value.equals(row.optString(key))) {
                    return row;
                }
            }
        }
        return null;
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
