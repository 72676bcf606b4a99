/*
 * Declares an empty utility class with no fields, methods or state.
 */
package com.ixlera.sdk.core.utils;

public class BitmapUtils {
}
