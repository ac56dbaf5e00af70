/*
 * Field annotation kept at runtime for reflective reading; its one string element has a default,
 * so it may be written without arguments.
 */
package com.beldetec.farmingworkhelp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数JSON注解
 * 被注解的属性，如果是实体类对象，将被转为json字符串作为请求参数
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParametersJson {
	String value() default "";
}
