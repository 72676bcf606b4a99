/*
 * Reads a push payload map by the IxleraPushKeys names and decides from the issuer and content
 * type whether it is an Ixlera push. It then hands the content to IxleraNotification, runs a
 * silent SDK command or opens a test in-app. Decryption goes through PushEncryption, both inside
 * handlePayload and in decryptPayload, which rewrites the caller's map. As a ClientSessionListener
 * registered with ListenerRegistry and PushEventNotifier, it also forwards notification view,
 * dismiss, click and button events to the current OnNotificationListener.
 */
package com.ixlera.sdk.injector;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.ClientSessionListener;
import com.ixlera.sdk.ListenerRegistry;
import com.ixlera.sdk.SessionEventSource;
import com.ixlera.sdk.PushEncryption;
import com.ixlera.sdk.PushEventNotifier;
import com.ixlera.sdk.SdkConfiguration2;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.model.NotificationInfo;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraNotification;

import java.util.HashMap;
import java.util.Map;

import static com.ixlera.sdk.injector.IxleraPushKeys.CONTENT;
import static com.ixlera.sdk.injector.IxleraPushKeys.CONTENT_ENCRYPTION;
import static com.ixlera.sdk.injector.IxleraPushKeys.CONTENT_ENCRYPTION_DECRYPTED;
import static com.ixlera.sdk.injector.IxleraPushKeys.CONTENT_ENCRYPTION_ENCRYPTED;
import static com.ixlera.sdk.injector.IxleraPushKeys.CONTENT_TYPE;
import static com.ixlera.sdk.injector.IxleraPushKeys.ISSUER;
import static com.ixlera.sdk.injector.IxleraPushKeys.MESSAGE_TYPE;
import static com.ixlera.sdk.injector.IxleraPushKeys.IXLERA_ISSUER;

/**
 * Class containing InjectorSDK logic.
 */
class InjectorSDK implements ClientSessionListener {
    /**
     * Field initializers run before the constructor body, so SdkConfiguration and Ixlera must
     * already be set up when Injector.init is called.
     */
    private final Gson gson = SdkConfiguration2.getInstance().getGson();
    private final Context context = Ixlera.getApplicationContext();
    private final IInAppOperationsManager inAppManager = InAppOperationsManager.getInstance();
    /**
     * Starts as the NULL listener and is reset to it on removal, so onSessionEvent calls it
     * without a null check.
     */
    private OnNotificationListener notificationListener = OnNotificationListener.NULL;
    /**
     * Each handlePayload call overwrites this with whether that payload's issuer was Ixlera, and
     * handlePayload returns it.
     */
    private boolean issuerMatched = false;
    private final OnLocationUpdateListener locationListener;
    private final String appId;
    private final String apiKey;
    private final String clientSecret;
    private final String clientToken;


    public InjectorSDK(boolean isDebugMode, OnLocationUpdateListener onLocationUpdateListener,
                String appId, String apiKey, String clientSecret, String clientToken) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.clientSecret = clientSecret;
        this.clientToken = clientToken;
        this.locationListener = onLocationUpdateListener;
        inAppManager.checkAvailableInApps(true);
        // Because this registers with both ListenerRegistry and PushEventNotifier, either one can
        // call onSessionEvent. It acts only on events whose sender is exactly PushEventNotifier.
        ListenerRegistry.getInstance().addListener(this);
        PushEventNotifier.getInstance().addListener(this);
    }


	/**
	 * Parses the test in-app content into a map with a fresh Gson. Any parse failure gives null,
	 * which showTestInApp treats as nothing to show. Gson reads JSON numbers into an Object map as
	 * Double, so campaignHash and variantId must be JSON strings for the casts in showTestInApp to
	 * succeed.
	 */
	private HashMap<String, Object> parseCampaignPayload(String payload) {
		String campaignHash;
		try {
			HashMap<String, Object> map = new Gson().fromJson(payload, new TypeToken<HashMap<String, Object>>() {
			}.getType());
			campaignHash = (String) map.get("campaignHash");
			return map;
		} catch (Exception e) {
			return null;
		}
	}
    @Override
    public void onSessionEvent(SessionEventSource sender, HashMap<String, Object> params) {

        // Compares the exact class, so events from any other source, including a subclass, are
        // ignored.
        if(sender.getClass() == PushEventNotifier.class){
            try {
                String action = ((String)params.get(PushEventNotifier.actionKey));
                // With assertions off, a null action makes the first equals throw. The catch
                // swallows that, and any failed String cast of a param, so no callback fires.
                assert action != null;

                String hash = ((String)params.get(PushEventNotifier.hashKey));
                String title = ((String)params.get(PushEventNotifier.titleKey));
                HashMap<String,String> payload = ((HashMap<String,String>)params.get(PushEventNotifier.payloadKey));

                NotificationInfo notificationInfo = new NotificationInfo(hash, title, payload);
                // Actions are matched by exact string. Any action other than these four builds the
                // NotificationInfo and then does nothing.
                if(action.equals("push.view")){
                    notificationListener.onNotificationReceived(notificationInfo);
                }
                if(action.equals("push.dismiss")){
                    notificationListener.onNotificationDismissed(notificationInfo);
                }
                if(action.equals("push.click")){
                    notificationListener.onNotificationClicked(notificationInfo);
                }
				if (action.equals("push.button.click")) {
                    String actionTitle = ((String)params.get(PushEventNotifier.actionButtonTitleKey));
					notificationListener.onActionButtonClicked(notificationInfo, actionTitle);
				}
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handles push payload: shows notification, executes SDK command
     * or shows test InApp
     *
     * @param payload payload from push
     * @return true if push is ixlera
     */
    public boolean handlePayload(Map<String, String> payload) {
        issuerMatched = IXLERA_ISSUER.getKey().equals(payload.get(ISSUER.getKey()));

        boolean isFromIxlera = IXLERA_ISSUER.getKey().equals(payload.get(ISSUER.getKey()));
        final ContentType contentType = ContentType.getByType(payload.get(CONTENT_TYPE.getKey()));
        final MessageType messageType = MessageType.getByType(payload.get(MESSAGE_TYPE.getKey()));
        String content = payload.get(CONTENT.getKey());

        // Only the exact value "true" under content-encryption marks the content as encrypted. The
        // decrypted text replaces content, and if decrypt yields null, the content check below
        // returns early.
        boolean isEncoded = CONTENT_ENCRYPTION_ENCRYPTED.getKey().equals(payload.get(CONTENT_ENCRYPTION.getKey()));
        if (isEncoded){
            content = PushEncryption.getInstance().decrypt(payload.get(CONTENT.getKey()));
        }

        // Bails out on a non-Ixlera issuer, an unknown content or message type, or missing
        // content; the result is still whether the issuer matched.
        if (!isFromIxlera || contentType == ContentType.UNKNOWN || messageType == MessageType.UNKNOWN || content == null) {
            return issuerMatched;
        }

        // Every branch also requires notifications and the SDK to be enabled; when either is off,
        // a valid Ixlera push is accepted but ignored.
        if (contentType == ContentType.SIMPLE_PUSH && Ixlera.settings.notifications.enabled && Ixlera.settings.sdk.isSDKEnabled()) {
            // The decrypted content goes along with the raw payload and the credentials given to
            // init.
            IxleraNotification.createNotification(content, payload,gson,context, appId, apiKey, clientSecret, clientToken);
        } else if (contentType == ContentType.SILENT_SDK_COMMAND && Ixlera.settings.notifications.enabled && Ixlera.settings.sdk.isSDKEnabled()) {
            try {
                // A validated command runs here. A ValidationException is only printed, and the
                // push still counts as handled.
                executeSilentCommand(parseSilentCommand(content));
            } catch (ValidationException e) {
                e.printStackTrace();
            }
        } else if (contentType == ContentType.IN_APP_TEST && Ixlera.settings.notifications.enabled && Ixlera.settings.sdk.isSDKEnabled()) {
            try {
                // Any exception here, including a ClassCastException from a non-string hash or
                // variant id, is printed rather than thrown.
                HashMap<String, Object> campaignPayload = parseCampaignPayload(content);
                showTestInApp(campaignPayload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	    return issuerMatched;
    }

    /**
     * Unlike handlePayload, this reads content as given, with no decryption. Missing content gives
     * null from Gson, and a parsed command is validated before it is returned.
     */
    public SilentCommand getSilentCommand(Map<String, String> payload) throws ValidationException {
        String content = payload.get(CONTENT.getKey());
        return parseSilentCommand(content);
    }

    public void closeInAppMessage(String campaignHash){ inAppManager.forceInAppClose(campaignHash);}

    public void removeNotificationListener(){
        this.notificationListener = OnNotificationListener.NULL;
    }

    /**
     * Handles push payload from Bundle: shows notification, executes SDK command
     * or shows test InApp
     *
     * @param bundle bundle from push
     * @return true if push is ixlera
     */
    public boolean handlePushBundle(Bundle bundle) {
        // Only the five keys that handlePayload reads are copied, and each value is cast to
        // String, so a non-string value under one of them throws ClassCastException. A null bundle
        // leaves the map empty, which fails the issuer comparison.
        Map<String, String> payload = new HashMap<>();
        if (bundle != null) {
            payload.put(ISSUER.getKey(), (String) bundle.get(ISSUER.getKey()));
            payload.put(CONTENT_TYPE.getKey(), (String) bundle.get(CONTENT_TYPE.getKey()));
            payload.put(MESSAGE_TYPE.getKey(), (String) bundle.get(MESSAGE_TYPE.getKey()));
            payload.put(CONTENT.getKey(), (String) bundle.get(CONTENT.getKey()));
            payload.put(CONTENT_ENCRYPTION.getKey(), (String) bundle.get(CONTENT_ENCRYPTION.getKey()));
        }

        return handlePayload(payload);
    }

    /**
     * The issuer value must equal "Ixlera" exactly. The three type checks below each build on this
     * one.
     */
    public boolean isIxleraPush(Map<String, String> payload){
        return IXLERA_ISSUER.getKey().equals(payload.get(ISSUER.getKey()));
    }

    public boolean isIxleraSimplePush(Map<String, String> payload){
        return isIxleraPush(payload) && ContentType.getByType(payload.get(CONTENT_TYPE.getKey())) == ContentType.SIMPLE_PUSH;
    }

    public boolean isSilentCommandSdk(Map<String, String> payload){
        return isIxleraPush(payload) && ContentType.getByType(payload.get(CONTENT_TYPE.getKey())) == ContentType.SILENT_SDK_COMMAND;
    }

    public boolean isSilentCommand(Map<String, String> payload){
        return isIxleraPush(payload) && ContentType.getByType(payload.get(CONTENT_TYPE.getKey())) == ContentType.SILENT_COMMAND;
    }

    /**
     * The check is case-sensitive: only "true" marks the content as encrypted.
     */
    public boolean isPushEncrypted(Map<String, String> payload){
        return CONTENT_ENCRYPTION_ENCRYPTED.getKey().equals(payload.get(CONTENT_ENCRYPTION.getKey()));
    }

    /**
     * Changes the map passed in and returns that same map. After a successful decryption,
     * content-encryption becomes "false", so a second call returns the map untouched. An
     * unencrypted payload is returned as is.
     */
    public Map<String,String> decryptPayload(Map<String, String> payload) throws DecryptionException{
        if (CONTENT_ENCRYPTION_ENCRYPTED.getKey().equals(payload.get(CONTENT_ENCRYPTION.getKey()))) {
            PushEncryption pushEncryption = PushEncryption.getInstance();
            String decryptedText = pushEncryption.decrypt(payload.get(CONTENT.getKey()));
            if(decryptedText != null) {
                payload.put(CONTENT.getKey(), decryptedText);
                payload.put(CONTENT_ENCRYPTION.getKey(), CONTENT_ENCRYPTION_DECRYPTED.getKey());
            } else {
                throw new DecryptionException();
            }
        }
        return payload;
    }

    /**
     * Gson gives null for null or empty input, and that null is passed through without validation.
     * A non-null result must pass SilentCommand.validate, which throws on the first bad field.
     */
    private SilentCommand parseSilentCommand(String command) throws ValidationException {

        SilentCommand silentCommand = gson.fromJson(command, SilentCommand.class);

        if (silentCommand != null) {
            silentCommand.validate();
        }

        return silentCommand;
    }

    private void executeSilentCommand(SilentCommand command) {

        if (command == null) {
            return;
        }

        String methodName = command.getMethodName();
        // validate has already rejected a null or empty method name, so this switch cannot throw
        // on it. Names other than these two exact strings are ignored.
        switch (methodName) {
            case "SIGN_OUT":
                AccountManagerProvider.getInstance().endSession(ClientSessionEndReason.SECURITY_EXCEPTION);
                break;

            case "GET_LOCATION":
                locationListener.onLocationUpdateRequired();
                break;
            default:
                break;

        }

    }

    private void showTestInApp(HashMap<String, Object> payload) {

        // Both keys must be present, and a missing one skips the in-app without any error.
        if (payload == null || !payload.containsKey("campaignHash") || !payload.containsKey("variantId")) return;

        String campaignHash = (String) payload.get("campaignHash");
        String variantId = (String) payload.get("variantId");

        inAppManager.showTestInApp(campaignHash,variantId);
    }

    /**
     * The in-app manager keeps the listener; this class holds no reference to it.
     */
    public void setInAppListener(OnInAppListener listener){
        inAppManager.registerInAppListener(listener);
    }

    /**
     * Replaces any earlier listener. removeNotificationListener restores the NULL listener.
     */
    public void setNotificationListener(OnNotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public void removeInAppListener(){
        inAppManager.removeInAppListener();
    }

}
