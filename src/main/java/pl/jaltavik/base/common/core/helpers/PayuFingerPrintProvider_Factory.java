/*
 * Builds PayuFingerPrintProvider objects for dependency injection: get asks the stored Context
 * provider for a Context and passes it to the constructor, so each call returns a new instance.
 */
package pl.jaltavik.base.common.core.helpers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayuFingerPrintProvider_Factory implements Factory<PayuFingerPrintProvider> {
    private final Provider<Context> applicationContextProvider;

    public PayuFingerPrintProvider_Factory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static PayuFingerPrintProvider_Factory create(Provider<Context> applicationContextProvider) {
        return new PayuFingerPrintProvider_Factory(applicationContextProvider);
    }

    /**
     * Lets callers that already hold a Context build the object without going through a provider.
     */
    public static PayuFingerPrintProvider newInstance(Context context) {
        return new PayuFingerPrintProvider(context);
    }

    @Override
    public PayuFingerPrintProvider get() {
        // The Context is fetched here on each call, not when the factory is constructed.
        return newInstance(this.applicationContextProvider.get());
    }
}
