/*
 * Builds an int table once, at class load, sized to the number of ServiceConnectionType constants.
 * Index 0 is set to 1 and index 1 to 2, and all other entries stay 0.
 */
package app.factory;

import connection.ServiceConnectionType;

// Maps the ordinals of ServiceConnectionType to switch case labels.
public abstract class ServiceConnectionSwitchMap {
    public static final int[] $SwitchMap$connection$ServiceConnectionType;

    static {
        int[] values = new int[ServiceConnectionType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError skips only that one entry.
        try {
            ServiceConnectionType type = ServiceConnectionType.SERVICE_CONNECTION;
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ServiceConnectionType type = ServiceConnectionType.SERVICE_CONNECTION;
            values[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$connection$ServiceConnectionType = values;
    }
}
