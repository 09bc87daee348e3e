/*
 * Stand-in for the Bmob SDK's QueryListener (see cn.bmob.v3.Bmob): e is null on success.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T t, BmobException e);
}
