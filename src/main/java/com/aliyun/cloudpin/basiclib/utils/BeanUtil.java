/*
 * Reflection helpers that build objects from string-keyed maps and copy field values between
 * objects. underlineToCamel turns snake_case keys into camelCase field names. transMap2Bean finds
 * each field up the class chain with getDeclaredField, recurses into nested maps and lists, and
 * converts scalar text to numeric or boolean field types. The two copy methods gather fields with
 * getAllFields, pair them by name or by a FieldMap annotation, and convert mismatched types
 * through their text form. Failures are mostly logged or swallowed one field at a time rather than
 * thrown.
 */
package com.aliyun.cloudpin.basiclib.utils;

import com.aliyun.cloudpin.basiclib.utils.annotation.FieldMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeanUtil<T> {
    /**
     * Log tag passed to every KLog call in this class.
     */
    static String TAG = "BeanUtil";

    public BeanUtil() {
    }

    /**
     * Uses the no-arg constructor. Access or instantiation failures print a stack trace and give
     * null; the cast to T is unchecked, so a wrong class only fails where the result is used.
     */
    public T getBean(Class cls) {
        try {
            return (T) cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InstantiationException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Looks fields up only on the instance's own class, not its superclasses, and silently skips
     * keys with no field. The only conversion is to text for String fields, e.g. {"user_id": 7}
     * with a String userId gives "7", and a null value gives "null". A value of the wrong type
     * makes field.set throw into the outer catch, which returns null for the whole bean.
     */
    public T map2bean(Map<String, Object> map, Class cls) {
        try {
            T t = (T) cls.newInstance();
            for (String str : map.keySet()) {
                try {
                    String fieldName = underlineToCamel(str, '_');
                    //获取map中key，反射获取字段属性
                    Field field = t.getClass().getDeclaredField(fieldName);
                    //设置暴力反射
                    field.setAccessible(true);
                    //给反射中的字段赋值
                    if (field.getGenericType().toString().equals("class java.lang.String")) {
                        field.set(t, String.valueOf(map.get(str)));
                    } else {
                        field.set(t, map.get(str));
                    }

                } catch (NoSuchFieldException e) {

                }
            }
            return t;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static BeanUtil beanUtil;

    /**
     * Returns the raw, unparameterized type, so callers of the generic methods get unchecked
     * results.
     */
    public static BeanUtil getInstance() {
        if (beanUtil == null) {
            synchronized (BeanUtil.class) {
                if (beanUtil == null) {
                    beanUtil = new BeanUtil();
                }
            }
        }
        return beanUtil;
    }

    /**
     * 下划线转驼峰
     *
     * @param str   被转换字符串
     * @param split 指定下划线
     * @return 驼峰字符串
     */
    public static String underlineToCamel(String str, char split) {
        // Null or empty input gives an empty string rather than null.
        if (org.apache.commons.lang3.StringUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (c == split) {
                // Advances i past the character it upper-cases so that character is not appended a
                // second time.
                if (++i < len) {
                    builder.append(Character.toUpperCase(str.charAt(i)));
                }
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }


    /**
     * Builds clazz through getInstanceByClassName, then sets one field per map entry. Fields are
     * searched up the superclass chain, and a failure on one entry is logged and skipped so the
     * other entries still apply. A null map reaches the outer handler and gives null; if no
     * instance can be made, setting instance fields fails entry by entry and null is returned.
     */
    public static <T> T transMap2Bean(Map<String, Object> map, Class clazz) {
        try {
            if (clazz == null) {
                KLog.d(TAG, "not init the original object");
                return null;
            }
            Object t = getInstanceByClassName(clazz);
            for (Map.Entry entry : map.entrySet()) {
                try {
                    // putAll copies every entry at once; later iterations repeat the same copy,
                    // which leaves the map as it was.
                    if (t instanceof HashMap) {
                        ((HashMap) t).putAll(map);
                        continue;
                    }
                    Field field = getDeclaredField(clazz, underlineToCamel(String.valueOf(entry.getKey()), '_'));
                    if (field == null) {
                        KLog.d(TAG, String.format("class [%s] not found Entry [%s] filed->[%s] ", clazz.getName(), entry.toString(), entry.getKey()));
                        continue;
                    }
                    // Lists are converted only for fields declared exactly as List; a list value
                    // for any other field falls to the scalar branch and becomes its text.
                    if (entry.getValue() instanceof List && field.getType() == List.class) {
                        field.setAccessible(true);
                        field.set(t, getListValue((List) entry.getValue(), field));
                    } else if (entry.getValue() instanceof Map) {
                        field.setAccessible(true);
                        field.set(t, transMap2Bean((Map) entry.getValue(), field.getType()));
                    } else {
                        field.setAccessible(true);
                        // Scalars become text first. Integer, Long, Double and Boolean fields, boxed
                        // or primitive, are then parsed from it, e.g. 5L gives "5" gives 5, and other
                        // fields get the text. Non-numeric text for a number field, including "null",
                        // throws and leaves the field unset.
                        Object fValue = String.valueOf(entry.getValue());
                        Class<?> fType = field.getType();
                        if (field.getGenericType().toString().equals("class java.lang.Integer") || fType == int.class) {
                            if (!(fValue instanceof Integer)) {
                                fValue = Integer.valueOf(String.valueOf(fValue));
                            }
                            field.set(t, fValue);
                        } else if (fType == Long.class || fType == long.class) {
                            field.set(t, Long.valueOf(String.valueOf(fValue)));
                        } else if (fType == Double.class || fType == double.class) {
                            field.set(t, Double.valueOf(String.valueOf(fValue)));
                        } else if (fType == Boolean.class || fType == boolean.class) {
                            field.set(t, Boolean.valueOf(String.valueOf(fValue)));
                        } else {
                            field.set(t, String.valueOf(fValue));
                        }

                    }
                } catch (Exception e) {
                    KLog.d(TAG, String.format("class [%s] not found Entry [%s] filed->[%s] ", clazz.getName(), entry.toString(), entry.getKey()));
                }
            }
            return (T) t;
        } catch (Exception e) {
            KLog.d(TAG, "occur error from transMap2Bean->" + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Each map element becomes an instance of the list's element type: getParameterType makes a
     * sample instance, and its runtime class is the target for transMap2Bean. Only map elements
     * add entries to the returned list.
     */
    private static Object getListValue(List<Object> value, Field field) {
        List list = new ArrayList();
        for (Object o : value) {
            if (o instanceof Map) {
                Object localType = getParameterType(field);
                list.add(transMap2Bean((Map<String, Object>) o, localType.getClass()));
            } else if (o instanceof List) {
                getListValue((List<Object>) o, field);
            }
        }
        return list;
    }

    /**
     * Returns an instance, not a Class, of a List field's first type argument, e.g. List<Item>
     * gives a new Item. A non-List field, a raw List, or an argument that is not a plain class
     * (the cast throws) gives null.
     */
    private static Object getParameterType(Field field) {
        try {
            if (field.getType() == List.class) {
                Type type = field.getGenericType();//获取属性的泛型
                if (type instanceof ParameterizedType) {
                    ParameterizedType ptype = (ParameterizedType) type;
                    //取得泛型类型的泛型参数
                    Type[] arguments = ptype.getActualTypeArguments();
                    Class type1 = (Class) arguments[0];
                    return getInstanceByClassName(type1);
                }
            }
            return null;
        } catch (Exception e) {
            KLog.d(TAG, "occur error from getParameterType->" + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * A non-static class whose name has exactly one '$' is built as an inner class. Its outer class is created with a
     * no-arg constructor and passed to the inner constructor. Map becomes a HashMap. Any other
     * class needs a no-arg constructor. Errors give null.
     */
    public static Object getInstanceByClassName(Class clazz) {
        try {
            String[] split = clazz.getName().split("\\$");
            // "a.Outer$Inner" splits into two parts and takes this path. A deeper nesting such as
            // "a.A$B$C", or any static nested class, takes the plain no-arg path.
            if (split.length == 2 && !Modifier.isStatic(clazz.getModifiers())) {//如果长度是二，则表示有父类名
                String cName = split[0];
                Class<?> aClass = Class.forName(cName);
                Object mInstance = aClass.newInstance();
                Constructor constructor = clazz.getDeclaredConstructor(aClass);
                constructor.setAccessible(true);
                Object t = constructor.newInstance(mInstance);
                return t;
            } else {
                // Map is an interface and cannot be instantiated, so HashMap is supplied instead.
                if (clazz == Map.class) {
                    return new HashMap();
                }
                return clazz.newInstance();
            }
        } catch (Exception e) {
            KLog.e(TAG, "occur from get instance by class name->" + e.getLocalizedMessage());
            return null;
        }
    }


    /**
     * Walks each field of src's class chain and copies its value into the same-named field found
     * anywhere in dest's chain, leaving dest untouched when the value is null. Equal types are
     * assigned directly and a String target gets String.valueOf. Integer, Double and Long targets
     * parse the value's text, e.g. "12" into an Integer gives 12; other targets get the raw value.
     * Any failure, such as parsing "abc", silently skips that field.
     */
    public static void beanPropertiesCopy(Object src, Object dest) {
        Field[] fromFields = getAllFields(src);
        Class destClass = dest.getClass();
        for (Field fromField : fromFields) {
            try {
                Field field = getDeclaredField(destClass, fromField.getName());
                if (field != null) {
                    field.setAccessible(true);
                    fromField.setAccessible(true);
                    Object fromValue = fromField.get(src);
                    if (fromValue == null) continue;
                    if (field.getType().equals(fromField.getType())) {
                        field.set(dest, fromValue);
                    } else {
                        if (field.getType().toString().equals("class java.lang.String")) {
                            field.set(dest, String.valueOf(fromValue));
                        } else if (!field.getType().toString().equals("class java.lang.String")) {

                            switch (field.getType().toString()) {
                                case "class java.lang.Integer":
                                    field.set(dest, Integer.valueOf(fromValue.toString()));
                                    break;
                                case "class java.lang.Double":
                                    field.set(dest, Double.valueOf(fromValue.toString()));
                                    break;
                                case "class java.lang.Long":
                                    field.set(dest, Long.valueOf(fromValue.toString()));
                                    break;
                                default:
                                    field.set(dest, fromValue);
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Works like beanPropertiesCopy but starts from dest's fields. Each one takes its source name
     * from a FieldMap annotation's fromName, else its own name, looks that up on src's class
     * chain, and uses the same null skipping and conversions.
     */
    public static void propertiesCopy(Object src, Object dest) {
        Field[] toFields = getAllFields(dest);
        for (Field toField : toFields) {
            try {
                String fromName = null;
                for (Annotation a : toField.getDeclaredAnnotations()) {
                    if (a instanceof FieldMap) {
                        FieldMap m = (FieldMap) a;
                        fromName = m.fromName();
                    }
                }
                // A blank fromName falls back to the destination field's own name.
                Field field = getDeclaredField(src.getClass(), org.apache.commons.lang3.StringUtils.isNotBlank(fromName) ? fromName : toField.getName());
                if (field != null) {
                    field.setAccessible(true);
                    toField.setAccessible(true);
                    Object fromValue = field.get(src);
                    if (fromValue == null) continue;
                    if (toField.getType().equals(field.getType())) {
                        toField.set(dest, fromValue);
                    } else {
                        if (toField.getType().toString().equals("class java.lang.String")) {
                            toField.set(dest, String.valueOf(fromValue));
                        } else if (!toField.getType().toString().equals("class java.lang.String")) {
                            switch (toField.getType().toString()) {
                                case "class java.lang.Integer":
                                    toField.set(dest, Integer.valueOf(fromValue.toString()));
                                    break;
                                case "class java.lang.Double":
                                    toField.set(dest, Double.valueOf(fromValue.toString()));
                                    break;
                                case "class java.lang.Long":
                                    toField.set(dest, Long.valueOf(fromValue.toString()));
                                    break;
                                default:
                                    toField.set(dest, fromValue);
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Collects the declared fields of the object's class and each superclass up to Object,
     * subclass fields first, with static and private fields included. A name declared at two
     * levels therefore appears twice, and the copy methods handle both in that order.
     */
    public static Field[] getAllFields(Object object) {
        Class clazz = object.getClass();
        List<Field> fieldList = new ArrayList<>();
        while (clazz != null) {
            fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
            clazz = clazz.getSuperclass();
        }
        Field[] fields = new Field[fieldList.size()];
        fieldList.toArray(fields);
        return fields;
    }

    /**
     * Searches dest and then each superclass, returning the most derived field with that name, or
     * null when none is found before Object.
     */
    public static Field getDeclaredField(Class dest, String fieldName) {
        try {
            Field declaredField = dest.getDeclaredField(fieldName);
            if (declaredField != null) {
                return declaredField;
            }
        } catch (Exception e) {
        }
        while ((dest != Object.class)) {
            try {
                return dest.getDeclaredField(fieldName);
            } catch (Exception e) {
                // Each miss moves one level up; the loop stops at Object without searching it.
                dest = dest.getSuperclass();
                //遍历父类字段
            }
        }
        return null;
    }

}
