/*
 * Table from each Proxy.Type ordinal to a switch case number: DIRECT maps to 1, HTTP to 2, and any
 * other type, such as SOCKS, keeps 0.
 */
package app.ui2;

import java.net.Proxy;

public abstract class ProxyTypes {
    // Switch indices for Proxy.Type constants
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] indices = new int[Proxy.Type.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is caught and that slot stays 0.
        try {
            indices[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = indices;
    }
}
