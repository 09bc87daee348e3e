/*
 * Stand-in for the Bmob SDK's BmobUser (see Bmob): users are rows of the "_User" table of this process;
 * the logged-in user is kept until logOut.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.json.JSONObject;

public class BmobUser extends BmobObject {
    /**
     * This is held only in memory. A new process therefore starts logged out, unlike the SDK,
     * which caches the logged-in user on the device.
     */
    private static BmobUser current;

    public BmobUser() {
        super("_User");
    }

    public String getUsername() {
        return values.optString("username", null);
    }

    public void setUsername(String username) {
        setValue("username", username);
    }

    public void setPassword(String password) {
        setValue("password", password);
    }

    /**
     * Saves a new user and logs it in; a taken username fails with code 202.
     */
    public <T> void signUp(final SaveListener<T> listener) {
        if (row("_User", "username", getUsername()) != null) {
            listener.done(null, new BmobException(202, "username '" + getUsername() + "' already taken."));
            return;
        }
        save(new SaveListener<String>() {
            @Override
            @SuppressWarnings("unchecked")
            public void done(String objectId, BmobException e) {
                current = BmobUser.this;
                listener.done((T) BmobUser.this, null);
            }
        });
    }

    /**
     * Logs in by username and password; a wrong pair fails with code 101.
     */
    @SuppressWarnings("unchecked")
    public <T> void login(SaveListener<T> listener) {
        JSONObject row = row("_User", "username", getUsername());
        if (row == null || !row.optString("password").equals(values.optString("password"))) {
            listener.done(null, new BmobException(101, "username or password incorrect."));
            return;
        }
        values = copy(row);
        current = this;
        listener.done((T) this, null);
    }

    public static boolean isLogin() {
        return current != null;
    }

    public static void logOut() {
        current = null;
    }

    public static BmobUser getCurrentUser() {
        return current;
    }

    public static <T> T getCurrentUser(Class<T> userClass) {
        return userClass.cast(current);
    }

    /**
     * A field of the logged-in user as last saved, or null.
     */
    public static Object getObjectByKey(String key) {
        JSONObject row = current == null ? null : row("_User", "objectId", current.values.optString("objectId"));
        return row == null ? null : row.opt(key);
    }
}
