/*
 * Stand-in for the Bmob SDK (cn.bmob.v3): the served SDK loads Android-only native code and talks only
 * to its maker's cloud, so it can't run here. Tables and users live in this process, from
 * Bmob.initialize on; listeners are called at once, on the calling thread.
 */
package cn.bmob.v3;

import android.content.Context;

public final class Bmob {

    /**
     * Starts with no tables and no user logged in; applicationId is not checked.
     */
    public static void initialize(Context context, String applicationId) {
        // Unlike the SDK, whose tables live on the service, this clears every table and the login.
        BmobObject.TABLES.clear();
        BmobUser.logOut();
    }
}
