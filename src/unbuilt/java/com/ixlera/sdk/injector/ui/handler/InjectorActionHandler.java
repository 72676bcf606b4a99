package com.ixlera.sdk.injector.ui.handler;

import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.callback.IxleraSource;

/**
 * Static holder for one OnInjectorListener shared by every caller. Setting a listener replaces the
 * previous one for the whole process.
 */
public abstract class InjectorActionHandler {
    private static OnInjectorListener onInjectorListener;

    public static OnInjectorListener getOnInjectorListener() {
        return onInjectorListener;
    }

    /**
     * @return true if injector listener is available
     */
    public static Boolean isInjectorListenerAvailable(){
        return InjectorActionHandler.getOnInjectorListener() != null;
    }

    /**
     * @see com.ixlera.sdk.injector.callback.OnInjectorListener#onDeepLink(IxleraSource, String)
     * @see OnInjectorListener
     * @param source IxleraSource where the action takes place
     * @param deepLink deep link action url that should be handled
     * @return true if processed
     */
    public static Boolean processDeepLink(IxleraSource source, String deepLink){
        // With no listener set, the action is dropped and false is returned, so the caller can
        // handle the deep link itself.
        if (isInjectorListenerAvailable()) {
            onInjectorListener.onDeepLink(source, deepLink);
        }
        // Availability is checked again after the callback, so the result reflects whether a
        // listener is set at that moment.
        return isInjectorListenerAvailable();
    }

    /**
     * @see com.ixlera.sdk.injector.callback.OnInjectorListener#onOpenUrl(IxleraSource, String)
     * @see OnInjectorListener
     * @param source IxleraSource where the action takes place
     * @param url custom action
     * @return true if processed
     */
    public static Boolean processOpenUrl(IxleraSource source, String url){
        // Same rule as deep links: with no listener the URL is not delivered and false comes back.
        if (isInjectorListenerAvailable()) {
            onInjectorListener.onOpenUrl(source, url);
        }
        return isInjectorListenerAvailable();
    }

    /**
     * @see com.ixlera.sdk.injector.callback.OnInjectorListener
     * @see OnInjectorListener
     * @param onInjectorListener injector listener to be notified
     */
    public static void setOnInjectorListener(OnInjectorListener onInjectorListener) {
        // Passing null clears the listener, and later process calls then return false.
        InjectorActionHandler.onInjectorListener = onInjectorListener;
    }
}
