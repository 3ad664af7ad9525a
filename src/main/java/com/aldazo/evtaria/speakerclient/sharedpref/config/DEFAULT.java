/*
 * Runtime-retained annotation for methods that holds a configuration item's default value as text,
 * so reflection can read it while the program runs.
 */
package com.aldazo.evtaria.speakerclient.sharedpref.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置项的默认值
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DEFAULT {
    String value() default "";
}
