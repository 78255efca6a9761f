package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for fastjson's JSONField: names the JSON key of a getter, setter or field. The JSON
 * stand-in (com.alibaba.fastjson.JSON) reads it when it reads and writes beans.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface JSONField {
    String name();
}
