// Stand-in for the OpenAccount SDK's lookup of the app's resources by name.
package com.alibaba.sdk.android.openaccount.util;

import android.content.Context;
import android.view.View;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Styleables are read from the app's R class (package name + ".R$styleable"); strings and ids through the resources.
 * A missing styleable gives null (array) or 0 (index), a missing string null.
 */
public class ResourceUtils {

    private static final Map<String, Integer> generatedIds = new HashMap<>();

    public static int getRStyleable(Context context, String name) {
        Object value = styleable(context, name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static int[] getRStyleableIntArray(Context context, String name) {
        Object value = styleable(context, name);
        return value instanceof int[] ? (int[]) value : null;
    }

    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static String getString(String name) {
        return getString(OpenAccountSDK.getAndroidContext(), name);
    }

    /**
     * Id of a view the stand-in builds in code: the app's R.id of that name when it has one (so the app finds the
     * view with R.id), else an id made once for the name.
     */
    public static synchronized int getViewId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            return id;
        }
        Integer generated = generatedIds.get(name);
        if (generated == null) {
            generated = View.generateViewId();
            generatedIds.put(name, generated);
        }
        return generated;
    }

    private static Object styleable(Context context, String name) {
        try {
            return Class.forName(context.getPackageName() + ".R$styleable").getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
