package com.ixlera.sdk.injector;

import android.os.Bundle;

import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.util.Map;

/**
 * The Injector allows for integration with Ixlera SDK.
 */
public abstract class Injector {

    /**
     * Holds the single instance created by init; every other static method dereferences it, so
     * calling any of them before init throws a NullPointerException.
     */
    private static InjectorSDK sdk;

    /**
     * Initialize the Injector module.
     * <p>
     * This method must be called to start the SDK before doing anything else.
     *
     * @param isDebugMode                   Debug mode.
     * @param onLocationUpdateListener      Callback which is notified when the location should be updated
     *                                      by main SDK.
     * @param appId                         Your application ID
     * @param apiKey                        Your application Api key
     * @param clientSecret                  Your application client secret
     * @param clientToken                   Your application client token
     */
    public static void init(boolean isDebugMode, OnLocationUpdateListener onLocationUpdateListener,
                            String appId, String apiKey, String clientSecret, String clientToken) {
        // A second call is rejected rather than replacing the instance, because the constructor
        // registers the instance as a listener and a replacement would leave the first one
        // registered too.
        if (sdk == null){
            sdk = new InjectorSDK(isDebugMode,onLocationUpdateListener, appId, apiKey, clientSecret, clientToken);
        } else {
            // Thrown as an Error, not an Exception, so callers that catch Exception will not
            // swallow a duplicate init.
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
    }

    /**
     * Sets callback to listen for events on In-Apps
     */
    public static void setOnInAppListener(OnInAppListener listener) {
        sdk.setInAppListener(listener);
    }

    /**
     * Removes callback to listen for events on In-Apps.
     */
    public static void removeInAppListener() {
        sdk.removeInAppListener();
    }

    /**
     * Removes callback to listen for events on Notifications
     */
    public static void removeNotificationListener(){
        sdk.removeNotificationListener();
    }

    /**
     * Checks whether push came from ixlera
     * @param data map with push data
     * @return true if push is from ixlera
     */
    public static boolean isIxleraPush(Map<String, String> data){
        return sdk.isIxleraPush(data);
    }

    /**
     * Checks whether push is simple push
     * @param data map with push data
     * @return true if push is simple push
     */
    public static boolean isIxleraSimplePush(Map<String, String> data){
        return sdk.isIxleraSimplePush(data);
    }

    /**
     * Checks whether push is SDK command
     * @param data map with push data
     * @return true if push is SDK command
     */
    public static boolean isSilentCommandSdk(Map<String, String> data){
        return sdk.isSilentCommandSdk(data);
    }

    /**
     * Checks whether push is silent command
     * @param data map with push data
     * @return true if push is silent command
     */
    public static boolean isSilentCommand(Map<String, String> data){
        return sdk.isSilentCommand(data);
    }

    /**
     * Checks whether push is encrypted
     * @param data map with push data
     * @return true if push is encrypted
     */
    public static boolean isPushEncrypted(Map<String, String> data){
        return sdk.isPushEncrypted(data);
    }

    /**
     * Decrypts push data
     * @param data map with push data
     * @return map with decrypted data
     * @throws DecryptionException when payload could not be decrypted
     */
    public static Map<String,String> decryptPushPayload(Map<String, String> data) throws DecryptionException {
        return sdk.decryptPayload(data);
    }

    /**
     * Validate command
     * @param data push command
     * @return silent SDK command object
     * @throws ValidationException if command cannot be validated
     */
    public static SilentCommand getSilentCommand(Map<String, String> data) throws ValidationException {
        // Only Ixlera pushes whose content type is SILENT_COMMAND are parsed here;
        // SILENT_SDK_COMMAND and all other pushes give null rather than an exception.
        if (isSilentCommand(data)){
            return sdk.getSilentCommand(data);
        }

        // Null means "not a silent command", which callers must tell apart from a parsed command.
        return null;
    }

    /**
     * Handles push payload: shows notification, executes SDK command
     * or shows test InApp
     *
     * @param payload payload from push
     * @return true if push is ixlera
     */
    public static boolean handlePushPayload(Map<String, String> payload) {
        // Returns true when the issuer matches, even if the content type, message type or content
        // could not be used and nothing was shown.
        return sdk.handlePayload(payload);
    }
    /**
     * Handles push payload from Bundle: shows notification, executes SDK command
     * or shows test InApp
     *
     * @param bundle bundle from push
     * @return true if push is ixlera
     */
    public static boolean handlePushPayload(Bundle bundle) {
        // A null bundle is treated as an empty payload, so this returns false.
        return sdk.handlePushBundle(bundle);
    }

    public static void closeInAppMessage(String campaignHash){
        sdk.closeInAppMessage(campaignHash);
    }

    public static void setOnNotificationListener(OnNotificationListener notificationListener){
        sdk.setNotificationListener(notificationListener);
    }
}
