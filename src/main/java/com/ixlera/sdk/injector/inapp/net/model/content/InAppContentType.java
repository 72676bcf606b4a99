/*
 * Enum of three content kinds; valueOf matching is case-sensitive, so "ABx" differs from "ABX".
 */
package com.ixlera.sdk.injector.inapp.net.model.content;

public enum InAppContentType {

    AB,

    ABx,

    ONE
}
