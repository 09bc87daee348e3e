/*
 * Stand-in for the Bmob SDK's BmobQuery (see Bmob): reads a table of this process, ordered by one key.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BmobQuery<T> {
    private final String tableName;
    private String order;

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Orders by one key; a leading minus orders descending.
     */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /**
     * Answers the table's rows; a table that no row was saved to fails with code 101, as the
     * service answers for an unknown table.
     */
    public void findObjectsByTable(QueryListener<JSONArray> listener) {
        if (!BmobObject.TABLES.containsKey(tableName)) {
            listener.done(null, new BmobException(101, "object not found for " + tableName + "."));
            return;
        }
        List<JSONObject> rows = new ArrayList<>(BmobObject.TABLES.get(tableName));
        if (order != null) {
            final String key = order.startsWith("-") ? order.substring(1) : order;
            Collections.sort(rows, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    // Values compare as text, so a number column orders 10 before 9, unlike the
                    // service, which orders numbers by value.
                    return a.optString(key).compareTo(b.optString(key));
                }
            });
            if (order.startsWith("-")) {
                Collections.reverse(rows);
            }
        }
        listener.done(new JSONArray(rows), null);
    }
}
