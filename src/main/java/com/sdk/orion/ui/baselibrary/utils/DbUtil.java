/*
 * Declares an empty class with no fields or methods.
 */
package com.sdk.orion.ui.baselibrary.utils;

public class DbUtil {
}
