/*
 * A method annotation kept at run time, so reflection can read the callback type a method is
 * tagged with; the constants give four type names.
 */
package com.ximalaya.ting.android.firework.base;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FireworkCallback {
    // Fields of an annotation type are implicitly public static final constants.
    public String CALLBACK_CLOSE = "onClose";
    public String CALLBACK_JUMP = "onJump";
    public String CALLBACK_LOAD_FAIL = "onLoadFail";
    public String CALLBACK_LOAD_SUCCESS = "onLoadSuccess";

    @NonNull String callbackType();
}
