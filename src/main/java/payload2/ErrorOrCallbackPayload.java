/*
 * Holds two strings whose meaning depends on the type code; getType and toMap switch on the same
 * field, so the label and the key names always agree.
 */
package payload2;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

// Type 0 describes an exception, any other type a merchant callback instance
public final class ErrorOrCallbackPayload implements Payload {
    public final String primary;
    public final String secondary;
    public final int type;

    public ErrorOrCallbackPayload(String primary, String secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final LinkedHashMap toMap() {
        // With type 0 the strings become name and message; any other code, negative ones included,
        // maps primary to className and secondary to instanceId, keeping that order and any null
        // values.
        switch (this.type) {
            case 0:
                return MapsKt.linkedMapOf(new Pair[]{new Pair("name", this.primary), new Pair("message", this.secondary)});
            default:
                return MapsKt.linkedMapOf(new Pair[]{new Pair("className", this.primary), new Pair("instanceId", this.secondary)});
        }
    }

    @Override
    public final String getType() {
        switch (this.type) {
            case 0:
                return "exception";
            default:
                return "merchantCallbackInstance";
        }
    }
}
