package com.aliyun.cloudpin.basiclib.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention on fields only, so it can be read by reflection.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMap {

    // 主要2个用法：
    //1.有类似 xxid 字段时，就用 @FieldMap(fromName = "xxid", toName = "id")
    //2.使用另外名时，使用 @FieldMap(toName = "aaa")

    String fromName() default "";
    String toName() default "";
}
