/*
 * Runtime-retained method annotation whose string value can be read by reflection as a default; an
 * unset value is the empty string.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds the default value for an annotated method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DEFAULT {
    String value() default "";
}
