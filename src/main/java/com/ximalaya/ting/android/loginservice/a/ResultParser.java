/*
 * Contract for turning a raw result string into a typed value, which may throw.
 */
package com.ximalaya.ting.android.loginservice.a;

public interface ResultParser<T> {
  T success(String result) throws Exception;
}
