/*
 * Declares an empty public class with no fields or methods.
 */
package com.sdk.orion.ui.baselibrary.utils;

public class StringBean {
}
