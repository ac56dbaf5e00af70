/*
 * Field annotation kept at runtime for reflective reading; its single string element has a
 * default, so bare use also compiles.
 */
package com.beldetec.farmingworkhelp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数Key注解
 * 被注解的属性，其中字段名将不再为属性名，而为注解中value值
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParametersKey {
	String value() default "";
}
