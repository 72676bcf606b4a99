/*
 * Declares an empty class in the types package with no members.
 */
package com.ixlera.sdk.core.types;

public class Constants {
}
