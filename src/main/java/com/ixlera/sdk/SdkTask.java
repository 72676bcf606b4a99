/*
 * Base type for work units exposing a single argument-less run method.
 */
package com.ixlera.sdk;

public abstract class SdkTask {

    public abstract void run();

}
