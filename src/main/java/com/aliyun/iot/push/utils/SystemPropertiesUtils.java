/*
 * Reads Android system properties by reflection on the android.os.SystemProperties class, looking
 * up the class and its get and getInt methods once and keeping them in static fields. Each public
 * call runs init first, and any reflection failure is printed and swallowed rather than thrown.
 */
package com.aliyun.iot.push.utils;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {

    private static Class<?> systemPropertiesClass;
    private static Method getMethod;
    private static Method getIntMethod;

    /** 初始化反射类、方法 */
    private static void init() {
        try {
            // The class field acts as the initialised flag, so lookup runs again only while it is
            // still null.
            if(null == systemPropertiesClass) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                getMethod = systemPropertiesClass.getDeclaredMethod("get" , String.class);
                getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt" , String.class, int.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String get(String key){
        init();

        String result = null;
        try {
            // If init failed, getMethod is null and invoke throws; the catch then leaves result
            // null.
            result = (String)getMethod.invoke(systemPropertiesClass, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getInt(String key, int defVal){
        init();

        int result = defVal;
        try {
            result = (Integer)getIntMethod.invoke(systemPropertiesClass, key, defVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
