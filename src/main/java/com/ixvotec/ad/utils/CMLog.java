/*
 * Passes each debug message straight to android.util.Log.d with no filtering.
 */
package com.ixvotec.ad.utils;

import android.util.Log;

/**
 * 日志工具: debug lines to Android's log under the caller's tag.
 */
public class CMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
