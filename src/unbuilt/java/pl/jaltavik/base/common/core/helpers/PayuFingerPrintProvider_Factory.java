package pl.jaltavik.base.common.core.helpers;

import android.content.Context;

import com.ixlera.sdk.rh2;
import com.ixlera.sdk.sh2;

public final class PayuFingerPrintProvider_Factory implements rh2 {
    private final sh2 applicationContextProvider;

    public PayuFingerPrintProvider_Factory(sh2 applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static PayuFingerPrintProvider_Factory create(sh2 applicationContextProvider) {
        return new PayuFingerPrintProvider_Factory(applicationContextProvider);
    }

    /**
     * Takes a Context directly, bypassing the stored provider.
     */
    public static PayuFingerPrintProvider newInstance(Context context) {
        return new PayuFingerPrintProvider(context);
    }

    @Override
    public PayuFingerPrintProvider get() {
        // Builds a new PayuFingerPrintProvider on every call, reading the context from the
        // provider at that moment rather than at construction.
        return newInstance((Context) this.applicationContextProvider.get());
    }
}
