/*
 * Callback with one method that hands a reported exception to its listener.
 */
package com.elvalia.common_libs.pro;

public interface AppProErrorCallback {
    void onError(Exception e);
}
