/*
 * Field annotation kept at runtime so reflection can read it; its single boolean element defaults
 * to true when written bare.
 */
package com.beldetec.farmingworkhelp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数忽略注解
 * 被注解的属性将会被忽略
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParametersIgnore {
	boolean value() default true;
}
