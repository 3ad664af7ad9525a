/*
 * Declares a public class whose body is empty, so it carries no data.
 */
package com.sylador.ting.android.framework.opensdk.datatrasfer;

public class XimalayaResponse {
}
