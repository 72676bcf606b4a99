package com.ixlera.sdk;

/**
 * Unit of work with no arguments and no result.
 */
public abstract class Action2 {

    public abstract void run();

}
