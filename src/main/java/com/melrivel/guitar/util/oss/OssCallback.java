/*
 * The result arrives as Object and callers cast it; download sends an ArrayList of OssFile or
 * null.
 */
package com.melrivel.guitar.util.oss;

/**
 * Receives the result of an OssManager call, on the thread that finished it.
 */
public interface OssCallback {
    void onResult(Object t);
}
