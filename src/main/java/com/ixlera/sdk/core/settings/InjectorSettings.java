/*
 * Holds one automatic-injection flag, which is off by default.
 */
package com.ixlera.sdk.core.settings;

public class InjectorSettings {

    public boolean automatic = false;
}
