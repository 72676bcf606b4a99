/*
 * Declares six ApiEndpoint constants, each built once at class load from a hyphenated string key
 * and the same int 10 passed to the superclass constructor.
 */
package app.config.model;

import androidx.compose.foundation.lazy.layout.m0_2;

public final class ApiEndpoint extends m0_2 {

    public static final ApiEndpoint osmApi;
    public static final ApiEndpoint osmGetPlacement;
    public static final ApiEndpoint kpPaymentsWrapper;
    public static final ApiEndpoint sdkInitScript;
    public static final ApiEndpoint sdkMessageBridge;
    public static final ApiEndpoint klarnaEvtV1;

    static {
        osmApi = new ApiEndpoint("osm-api", 10);
        osmGetPlacement = new ApiEndpoint("osm-get-placement", 10);
        kpPaymentsWrapper = new ApiEndpoint("kp-payments-wrapper", 10);
        sdkInitScript = new ApiEndpoint("sdk-init-script", 10);
        sdkMessageBridge = new ApiEndpoint("sdk-message-bridge", 10);
        klarnaEvtV1 = new ApiEndpoint("klarna-evt-v1", 10);
    }

    /**
     * Both arguments go unchanged to the superclass; nothing is stored here.
     */
    public ApiEndpoint(Object value, int o) {
        super(value, o);
    }
}
