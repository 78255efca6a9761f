/*
 * Shows toast messages from any thread. Every public overload ends in one of the two private show
 * methods. Those drop a null context, resolve the text, and build the toast with the application
 * context. The toast appears at once on the main thread; from any other thread it is posted to a
 * main-looper Handler shared by all calls. The format overloads run MessageFormat first and the
 * resource overloads look up the pattern first.
 */
package com.aliyun.cloudpin.basiclib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.MessageFormat;

/**
 * 提示工具
 **/

public class Toaster {

    // ui Handler
    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());


    /**
     * The string is resolved on the caller's thread before any posting. Unlike the text overload,
     * an empty resource string is not filtered.
     */
    private static void show(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        final String text = context.getString(resId);
        // A Toast needs a looper, so calls from other threads are queued on the main thread
        // instead of being shown directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(applicationContext, text, duration).show();
        } else {
            sUIHandler.post(() -> Toast.makeText(applicationContext, text, duration).show());
        }
    }

    private static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        // Null or empty text is dropped silently, so no blank toast appears.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(applicationContext, text, duration).show();
        } else {
            sUIHandler.post(() -> Toast.makeText(applicationContext, text, duration).show());
        }
    }

    public static void showLong(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message, Object... arguments) {
        // The message is a MessageFormat pattern, so "Saved {0} files" with 3 gives "Saved 3
        // files", and single quotes act as escape characters.
        message = MessageFormat.format(message, arguments);
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String message, Object... arguments) {
        message = MessageFormat.format(message, arguments);
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, int resId, Object... arguments) {
        // This check comes first because getResources dereferences the context before show's own
        // null check is reached.
        if (context == null) {
            return;
        }
        String message = context.getResources().getString(resId);
        showLong(context, message, arguments);
    }
    /**
     * Same flow as the long variant: the resource is used as the MessageFormat pattern.
     */
    public static void showShort(Context context, int resId, Object... arguments) {
        if (context == null) {
            return;
        }
        String message = context.getResources().getString(resId);
        showShort(context, message, arguments);
    }
}
