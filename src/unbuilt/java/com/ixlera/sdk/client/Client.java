package com.ixlera.sdk.client;

import android.annotation.SuppressLint;
import android.graphics.Point;

import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.PushEncryption;
import com.ixlera.sdk.client.model.AuthConditions;
import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.client.model.client.ClientEventsQuery;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.listener.OnClientStateChangeListener;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.enums.ClientSignOutMode;
import com.ixlera.sdk.core.types.model.InitializationConfig;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.types.model.TokenPayload;

import java.util.HashMap;
import java.util.List;

/**
 * Ixlera client class
 */
@SuppressWarnings( "unused" )
public abstract class Client {
    /**
     * Set once by init and never cleared. Every other method dereferences it, so any call before
     * init throws NullPointerException.
     */
    private static ClientManager apiClient;

    /**
     * The device id sent with sign-in, sign-up and email change requests is the Android id read at
     * call time, not a cached value.
     */
    private static String getDeviceId() {
        return DeviceInfo.getAndroidId();
    }

    /**
     * Method allows to change an API Client key.
     *
     * <pre>
     * Client.changeApiKey("NEW_API_KEY");
     * </pre>
     *
     * <pre class="prettyprint">
     * if(isNewApiKeyNecessary()) {
     *      Client.changeApiKey("NEW_API_KEY");
     * }
     * </pre>
     *
     * @param apiKey New API_KEY to be assigned to a currently initialized Ixlera SDK
     */
    public static void changeApiKey(String apiKey) {
        // This overload builds a fresh default configuration with the salt explicitly set to null.
        // Any salt given at the first initialization is not carried over.
        InitializationConfig configuration = new InitializationConfig();
        configuration.setSalt(null);
        apiClient.reinitialize(apiKey, configuration);
    }

    /**
     * Method allows to change an API Client key.
     *
     * @param apiKey New API_KEY to be assigned to a currently initialized Ixlera SDK
     * @param configuration InitializationConfiguration which can be used to initialize Sdk again
     */
    public static void changeApiKey(String apiKey, InitializationConfig configuration ) {
        // The configuration passed here replaces the one used before. Callers who need the earlier
        // salt or settings must pass them again.
        apiClient.reinitialize(apiKey, configuration);
    }

    /**
     * Regenerates UUID if client is not signed in.
     *
     * @return {@code true} if client was not signed in and UUID was regenerated, {@code false} otherwise
     */
    public static boolean regenerateUuid() {
        // A null custom id is passed through to resetClientId, which decides how a missing value
        // is handled.
        return regenerateUuid(null);
    }

    /**
     * Regenerates UUID with a {@param customClientID} if client is not signed in.
     *
     * @param customClientID new customClientId
     * @return {@code true} if client was not signed in and UUID was regenerated, {@code false} otherwise
     */
    public static boolean regenerateUuid(String customClientID) {
        // Regeneration is refused while signed in, so the identity of an authenticated client
        // never changes through this method.
        boolean uuidRegenerated = !isSignedIn();

        // The reset only happens when the returned flag is true, so the return value always
        // reflects whether resetClientId ran.
        if (uuidRegenerated)
            apiClient.resetClientId(customClientID);

        return uuidRegenerated;
    }

    /**
     * Registers provided FirebaseToken to a CRM Notification Provider,
     * passing the given push status flag.
     *
     * @param firebaseInstanceIdToken Firebase Instance ID Token of current installation
     * @param isCurrentNotificationsStatusAPositive is push status positive or not
     * @return Api call that results in {@link Info} being thrown in in case of success, {@link APIException} otherwise
     */
    public static IApiCall registerForPush(String firebaseInstanceIdToken, boolean isCurrentNotificationsStatusAPositive) {
        // The status flag is boxed into the request as given, so true and false are always sent
        // for this overload.
        return apiClient.registerForPush(createRegisterForPushRequest(firebaseInstanceIdToken, isCurrentNotificationsStatusAPositive));
    }

    /**
     * Method allows to register FirebaseInstanceId for push Notification.
     *
     * @param firebaseInstanceIdToken Firebase Token for Push Notifications;
     * @return Api call that results in {@link Info} being thrown in in case of success, {@link APIException} otherwise
     */
    public static IApiCall registerForPush(String firebaseInstanceIdToken) {
        // Passing null leaves the status flag unset in the request, unlike the overload that
        // always sends true or false.
        return apiClient.registerForPush(createRegisterForPushRequest(firebaseInstanceIdToken, null));
    }

    /**
     * Signs out the client, ending the session with {@link ClientSessionEndReason#USER_SIGN_OUT} reason.
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.signOut();
     * &lt;/code&gt; &lt;/pre&gt;
     */
    public static void signOut() {
        // This path calls endSession, while destroySession calls endSessionLocally. The two differ
        // in the reason passed and in the manager method used.
        apiClient.endSession(ClientSessionEndReason.USER_SIGN_OUT);
    }

    /**
     * Internal use only.
     *
     * Builds push registration request from device info, generating an encryption key pair when needed.
     */
    @SuppressLint("HardwareIds")
    private static RegisterForPushRequest createRegisterForPushRequest(String firebaseInstanceIdToken, Boolean isCurrentNotificationStatusAPositive) {

            // Encryption is read from global settings on every call, so changing the setting
            // affects the next registration without reinitializing.
            boolean isEncryptionEnabled = Ixlera.settings.notifications.getEncryption();
            // A new key pair is generated only when encryption is on and either the token has
            // expired or no public key exists yet. With encryption off, the expiry and key checks
            // are skipped because && short-circuits.
            boolean isGeneratingKeyPairNecessary = isEncryptionEnabled && ( apiClient.isTokenExpired() || PushEncryption.getInstance().getPublicKey() == null );

        // Key generation must come before the request is built so that the public key read below
        // is the fresh one.
        if( isGeneratingKeyPairNecessary )
            PushEncryption.getInstance().createKeys();

        // The x and y of this point are sent as the two screen dimension fields below.
        Point screenSize = DeviceInfo.getScreenSize();

        // The argument order must match the RegisterForPushRequest constructor. The null sits in
        // one fixed positional slot, and the public key is sent only when encryption is enabled.
        return new RegisterForPushRequest(DeviceInfo.getAndroidId(),
                firebaseInstanceIdToken,
                DeviceInfo.DeviceInfoConstants.platform,
                DeviceInfo.DeviceInfoConstants.manufacturer,
                DeviceInfo.DeviceInfoConstants.deviceModel,
                DeviceInfo.DeviceInfoConstants.osVersion,
                null,
                screenSize.x,
                screenSize.y,
                isCurrentNotificationStatusAPositive, isEncryptionEnabled ? PushEncryption.getInstance().getPublicKey() : null,
                DeviceInfo.getNotificationStatus()
        );
    }

    /**
     * Signs out the client using given sign out mode.
     *
     * @param mode sign out mode
     * @param fromAllDevices flag passed along with the sign out request
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall signOut(ClientSignOutMode mode, Boolean fromAllDevices) {
        // The mode and the fromAllDevices flag are forwarded unchanged. A null Boolean is passed
        // through as null.
        return apiClient.signOut(mode, fromAllDevices);
    }

    /**
     * Create and provide account using the name of the identity provider ({@link ClientIdentityProvider})
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *      Client.authenticate("identifier",
     *             ClientIdentityProvider.IXLERA,
     *             new Agreements(true),
     *             new Attributes.Builder().add("foo", "bar").build(),
     *             "password");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param identityProviderIdentifier Identifier of the Identity Provider
     * @param identityProvider A name of the identity provider
     * @param agreements Agreements customer made with Identity provider
     * @param attributes Customer's attributes
     * @param identityProviderToken Identity provider Token, uuid for syrst or password for ixlera
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall authenticate(final String identityProviderIdentifier,
                                        final ClientIdentityProvider identityProvider,
                                        final Agreements agreements,
                                        final Attributes attributes,
                                        final String identityProviderToken) {

        // Despite its name, this method calls the manager's sign-up-with-provider path, not the
        // sign-in path.
        return apiClient.signUpWithProvider(identityProviderIdentifier, identityProvider, getDeviceId(),
                agreements, attributes, identityProviderToken);
    }

    /**
     * Create and provide account using the name of the identity provider ({@link ClientIdentityProvider})
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *      Client.authenticateConditionally("identifier",
     *             ClientIdentityProvider.IXLERA,
     *             new Agreements(true),
     *             new Attributes.Builder().add("foo", "bar").build(),
     *             "password");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param identityProviderIdentifier Identifier of the Identity Provider
     * @param identityProvider A name of the identity provider
     * @param agreements Agreements customer made with Identity provider
     * @param attributes Customer's attributes
     * @param identityProviderToken Identity provider Token, uuid for syrst or password for ixlera
     * @return Api call that result in {@link APIException} being thrown in case of error or {@link com.ixlera.sdk.client.model.AuthConditions} is operating normally
     */
    public static IDataApiCall<AuthConditions> authenticateConditionally(final String identityProviderIdentifier,
                                        final ClientIdentityProvider identityProvider,
                                        final Agreements agreements,
                                        final Attributes attributes,
                                        final String identityProviderToken) {

        // This uses the sign-in-with-provider path and returns AuthConditions, so the caller can
        // see a status other than success without treating it as an error.
        return apiClient.signInWithProvider(identityProviderIdentifier, identityProvider, getDeviceId(),
                agreements, attributes, identityProviderToken);
    }

    /**
     * Creates and provides account using TokenPayload object.
     *
     * @param tokenPayload Payload token to which re-auth should be based against
     * @param channel channel of the authentication
     * @return Api call that throws {@link APIException} if something goes wrong
     */
    public static IApiCall authenticateWithTokenPayload(final TokenPayload tokenPayload, String channel) {
        // The channel is forwarded together with the payload to the manager's setToken.
        return apiClient.setToken(tokenPayload, channel);
    }

    /**
     * Change Password.
     *
     * @param password New password string
     * @param uuid Required by API, existing uuid (uuid) string
     * @return Api call result in {@link APIException}
     */
    public static IApiCall changePassword(final String password, final String uuid) {
        // The uuid is passed by the caller, not read from the current session.
        return apiClient.changePassword(password, uuid);
    }

    /**
     * Confirm account activation using a token obtained from "Account Activation" email
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.confirmAccountActivation("test token");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param token token password that will be passed to an email
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall confirmAccountActivation(final String token) {
        // The activation token is handed to fetchAccount. The method name does not match the
        // manager call it makes.
        return apiClient.fetchAccount(token);
    }

    /**
     * Confirm account activation using a pin code
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.confirmAccountActivationByPin("authId", "pin");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param authId authId that will be passed to an email
     * @param pin pin code for authentication
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall confirmAccountActivationByPin(final String authId,
                                                         final String pin) {
        // The authId and pin are forwarded in order. The pin request is sent through
        // requestAccountActivationByPin.
        return apiClient.confirmAccountActivationByPin(authId, pin);
    }

    /**
     * Used only in combination with {@link #requestEmailChange(String, String, String, String)} method, this one requires a token and newsletterAgreement
     * variable to be filled. NewsletterAgreement is for agreeing with newsletter terms.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.confirmEmailChange("test token", true);
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param token token obtained from "Request Email Change"
     * @param newsletterAgreement customer's agreement about sending marketing content to the email address
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall confirmEmailChange(final String token, final boolean newsletterAgreement) {
        // The email change is confirmed through the manager's updateConsent, which takes the token
        // and the agreement flag.
        return apiClient.updateConsent(token, newsletterAgreement);
    }

    /**
     *
     * Used only in combination with {@link #requestPasswordReset(PasswordResetRequest passwordResetRequest)} method.
     * Completes the password reset flow started by requestPasswordReset().
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.confirmPasswordReset(new PasswordResetConfirmation.Builder()
     *             .setPassword("new password")
     *             .setResetToken("token from email")
     *             .build());
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param resetToken password reset confirmation data
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall confirmPasswordReset(final PasswordResetConfirmation resetToken) {
        // The confirmation object carries both the new password and the reset token.
        return apiClient.confirmPasswordReset(resetToken);
    }

    /**
     * Set to confirm a change of a phone number.
     * Use in combination with {@link #requestPhoneUpdate(String)}
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.confirmPhoneUpdate("PHONE_NUMBER", "test code", false);
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param phoneNumber Valid phone number of the client, requested using {@link #requestPhoneUpdate(String)}
     * @param confirmationCode confirmation code passed via SMS
     * @param smsAgreement customer's agreement about sending marketing content to the phone number
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall confirmPhoneUpdate(final String phoneNumber, final String confirmationCode, final Boolean smsAgreement) {
        // The phone change is confirmed through updateAccount with the phone number, code and
        // agreement. A null smsAgreement is passed as is.
        return apiClient.updateAccount(phoneNumber, confirmationCode, smsAgreement);
    }

    /**
     * Deletes user from API.
     *
     * This is irreversible option, please use wisely
     *
     * @param customClientId Custom client id
     * @param identityProvider Identity of the provider
     * @param identityProviderToken Provider token
     * @return Api call that result in {@link APIException} being thrown in case of error
     */
    public static IApiCall deleteAccount(final String customClientId, final ClientIdentityProvider identityProvider, final String identityProviderToken) {
        // All three values are forwarded unchanged. The uuid and device id are not added here.
        return apiClient.deleteAccount(customClientId, identityProvider, identityProviderToken);
    }

    /**
     * Perform local client's end session with {@link ClientSessionEndReason#SESSION_DESTROYED} reason.
     */
    public static void destroySession() {
        // The session is ended only locally, unlike signOut, which calls endSession.
        apiClient.endSessionLocally(ClientSessionEndReason.SESSION_DESTROYED);
    }

    /**
     * Fetches account information, including agreements, basic account status, etc
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.getAccount();
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @return Api call that result in {@link APIException} being thrown in case of error; Contains {@link GetAccountInformation}
     */
    public static IDataApiCall<GetAccountInformation> getAccount() {
        // This takes no arguments, so the account fetched is the one tied to the current session
        // state in the manager.
        return apiClient.fetchAccountInformation();
    }

    /**
     * Returns events of the client matching the query.
     *
     * @param params Query of the client's events
     * @return List of Client's events,
     */
    public static IDataApiCall<List<ClientEventData>> getEvents(final ClientEventsQuery params) {
        // The query is forwarded without any validation here.
        return apiClient.getClientEvents(params);
    }

    /**
     * Returns a token obtained from API.
     *
     * @return Api call that result in {@link APIException} being thrown in case of error; Contains token
     * @deprecated use {@link Client#retrieveToken()}
     */
    @Deprecated
    public static IDataApiCall<Token> getToken() {
        // This calls the same manager method as retrieveToken. It is kept only as a deprecated
        // alias.
        return apiClient.getToken();
    }

    /**
     * Returns client's individualised uuid (uuid)
     *
     * @return client's uuid
     */
    public static String getUuid() {
        // Despite the name getUuid, this returns the manager's authId value.
        return apiClient.getAuthId();
    }

    /**
     * Returns {@link Client}'s individualised authentication id (authId) for specific provider uid (UUID or e-mail address)
     *
     * @return uuid for authentication
     */
    public static String getUuidForAuthentication(String providerUid) {
        // The provider uid may be a UUID or an email address. The mapping is done by the manager.
        return apiClient.getUuidFor(providerUid);
    }


    /**
     * NOT TO BE CALLED DIRECTLY!
     *
     * Inside Activity launching {@link Ixlera#init(Application, String, InitializationConfig, OnRegisterForPushListener)} pass reference to your lambda
     * implementation of {@link OnRegisterForPushListener#registerForPush(String)}
     *
     * @throws ExceptionInInitializerError if Init is called after first call.
     */
    public static void init(final OnRegisterForPushListener onRegisterForPushListener) {
        // A second call throws instead of replacing the manager, so the listener given on the
        // first call stays in place for the life of the process.
        if (apiClient == null)
            apiClient = new ClientManager(onRegisterForPushListener);
        else
            throw new ExceptionInInitializerError("Init method can be called only once");
    }

    /**
     * Checks if user is signed in.
     *
     * @return true is user is signed in, false otherwise
     * @see Client#isSignedInViaSimpleAuthentication()
     */
    public static boolean isSignedIn() {
        // This delegates to the manager, so isSignedIn, regenerateUuid and recognizeAnonymous all
        // share its view of the state.
        return apiClient.isSignedIn();
    }

    /**
     * Checks if user is signed-in via Simple Authentication mechanism.
     *
     * @see #regenerateUuid(String)
     * @see #simpleAuthentication(ClientData, String)
     *
     * @return true is user is signed in via simple authentication
     */
    public static boolean isSignedInViaSimpleAuthentication() {
        // This checks hasValidSession, not isSignedIn. The two can disagree.
        return apiClient.hasValidSession();
    }

    /**
     * This method is used to recognize the client as an anonymous user.
     * Nothing is done when the client is signed in via simple authentication.
     *
     * @param customId custom id of the client
     * @param uuid uuid (uuid)
     * @param data additional client data
     */
    public static void recognizeAnonymous(String customId, String uuid, HashMap<String, Object> data) {
        // The call is skipped when either isSignedIn or hasValidSession is true. Recognition runs
        // only when both are false.
        if (!isSignedIn() && !isSignedInViaSimpleAuthentication())
            apiClient.recognizeAnonymous(customId, uuid, data);
    }


    /**
     * Obtain token from API.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.refreshToken().subscribeOn(Schedulers.io()).subscribe(new Observer&lt;Info&gt;() {
     *               &#064;Override
     *               public void onSubscribe(Disposable d) {
     *              }
     *              &#064;Override
     *              public void onNext(Info response) {
     *                  //do something
     *              }
     *             &#064;Override
     *              public void onError(Throwable e) {
     *
     *             }
     *
     *              &#064;Override
     *              public void onComplete() {
     *                  //do something
     *                 }
     *       });
     * &lt;/code&gt; &lt;/pre&gt;
     *
     *
     * @return Api call that result in {@link Info} being thrown in case of success, {@link APIException} being thrown otherwise
     */
    public static IApiCall refreshToken() {
        // The refresh is done through getTokenCall, which differs from getToken used by
        // retrieveToken.
        return apiClient.getTokenCall();
    }

    /**
     * Creates a new client in API based on the model of {@link RegisterClient}.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *          Client.registerAccount(new RegisterClient(mAccountEmail, mAccountPassword, agreements))
     *             .subscribeOn(Schedulers.io())
     *             .subscribe(new Observer&lt;Info&gt;() {
     *                         @Override
     *                         public void onSubscribe(Disposable d) {
     *                         }
     *
     *                         @Override
     *                         public void onNext(ResponseBody responseBody) {
     *                             //do something
     *                         }
     *
     *                         @Override
     *                         public void onError(Throwable e) {
     *                             //show error
     *                         }
     *
     *                         @Override
     *                         public void onComplete() {
     *                             //do something
     *                         }
     *          });
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param registerClient Extend client data model that must contain email or phone number and
     *                       agreements {@link Agreements}
     * @return Api call that result in {@link Info} being thrown in case of success, {@link APIException} being thrown otherwise
     */
    public static IApiCall registerAccount(RegisterClient registerClient) {
        // The model is forwarded unvalidated. The requirement for email or phone and agreements is
        // checked elsewhere.
        return apiClient.registerClient(registerClient);
    }

    /**
     * Removes any listener previously set as {@link OnClientStateChangeListener} using {@link Client#setOnClientStateChangeListener(OnClientStateChangeListener)}
     */
    public static void removeClientStateChangeListener(){
        // Only one listener is held, so this removes whichever one was set last.
        apiClient.clearStateChangeListener();
    }

    /**
     * Sends a confirmation email with an activation link to the specified {@param email} address.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.requestAccountActivation("EMAIL_ADDRESS");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param email email account that has been passes as {@link ClientData} for {@link Client#simpleAuthentication(ClientData, String)} method
     * @return Api call that throws {@link APIException} if something goes wrong
     */
    public static IApiCall requestAccountActivation(final String email) {
        // The email is wrapped in ActivateClient before it is sent.
        return apiClient.activateClient(new ActivateClient(email));
    }

    /**
     * Requests account activation by pin for the specified {@param authId}.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.requestAccountActivationByPin("EMAIL_ADDRESS");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param authId String representing the ID of the authentication (typically the email address or client ID)
     * @return Api call that throws {@link APIException} if something goes wrong
     */
    public static IApiCall requestAccountActivationByPin(final String authId) {
        // The activation pin request is keyed only by authId.
        return apiClient.requestByAuthId(authId);
    }

    /**
     * Sends a confirmation email with an activation link to the specified {@code newEmail} address.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.requestEmailChange("NEW_EMAIL_ADDRESS", "PASSWORD", null, "callback_url");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param newEmail new email address that the user wants to associate
     * @param password password for the previously set email address
     * @param identityProviderToken identity provider Token, or null for IXLERA
     * @param callbackUrl redirection link
     * @return Api call that throws {@link APIException} if something goes wrong
     */
    public static IApiCall requestEmailChange(final String newEmail, final String password, final String identityProviderToken, final String callbackUrl) {
        // The current uuid and device id are added at call time. If no uuid is set, whatever
        // getUuid returns is sent.
        return apiClient.changeEmail(newEmail, password, getUuid(), getDeviceId(), identityProviderToken, callbackUrl);
    }

    /**
     * Method used to request a password reset to a client.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.requestPasswordReset(new PasswordResetRequest("EMAIL_ADDRESS"));
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param passwordResetRequest object that contains either client's email address or phone number
     * @return Api call that throws {@link APIException} if something goes wrong
     */
    public static IApiCall requestPasswordReset(final PasswordResetRequest passwordResetRequest) {
        // The request may carry either an email address or a phone number.
        return apiClient.requestPasswordReset(passwordResetRequest);
    }

    /**
     * Method used to request an update of a client's phone number.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.requestPhoneUpdate("PHONE_NUMBER");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param phoneNumber new phone number of a client
     * @return Api call that throws {@link APIException} if something goes wrong.
     */
    public static IApiCall requestPhoneUpdate(final String phoneNumber) {
        // The phone update request is sent through requestEmailAction with the phone number.
        return apiClient.requestEmailAction(phoneNumber);
    }

    /**
     * Returns a token obtained from API.
     *
     * @return Api call with result of token fetch operation
     */
    public static IDataApiCall<Token> retrieveToken( ) {
        // This is the preferred replacement for getToken and calls the same manager method.
        return apiClient.getToken();
    }

    /**
     * Assigns listener implementing the {@link OnClientStateChangeListener} callback.
     * This callback will be called when client's state changes.
     *
     * <pre class="prettyprint">
     *     Client.setClientStateChangeListener(new ClientStateChangeListener() {
     *         @Override
     *         public boolean onStateChange(ClientState state) {
     *             Log.d(AwesomeActivity.TAG, "state has changed to " + state);
     *             if(state == ClientState.AUTHENTICATION_UNAVAILABLE) {
     *                 doClientAuthenticationAndRetriveUuiForAuthentication();
     *                 return true;
     *             }
     *             return false; // receive and implementing no other states
     *         }
     *     });
     * </pre>
     *
     * @param clientStateChangeListener instance of an {@link OnClientStateChangeListener} class to receive ClientStates change
     */
    public static void setOnClientStateChangeListener(OnClientStateChangeListener clientStateChangeListener) {
         // A new listener replaces any earlier one, and no chaining is done here.
         apiClient.setStateChangeListener(clientStateChangeListener);
    }

    /**
     * Sign in to the Ixlera Api using login and password.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.signIn("EMAIL_ADDRESS", "PASSWORD");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param login email of account
     * @param password password for account
     * @return Api call that throws {@link APIException} in case of failure
     */
    public static IApiCall signIn(final String login, final String password) {
        // This call returns a plain IApiCall. Use signInConditionally to receive conditional
        // statuses.
        return apiClient.signIn(login, password, getDeviceId());
    }

    /**
     * Sign in to the Ixlera Api using login and password.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.signInConditionally("EMAIL_ADDRESS", "PASSWORD");
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param login email of account
     * @param password password for account
     * @return Api call that throws {@link APIException} in case of failure or {@link com.ixlera.sdk.client.model.AuthConditions} is operating normally
     */
    public static IDataApiCall<AuthConditions> signInConditionally(final String login, final String password) {
        // Same credentials as signIn, but it goes through the manager's authenticate and returns
        // AuthConditions.
        return apiClient.authenticate(login, password, getDeviceId());
    }

    /**
     * Identifies user to the Ixlera API using ClientData model.
     *
     * ClientData Model may contain email, phone, custom Id. defined in the Client Id settings,
     * a list of Agreements, and Attributes {@link Attributes}.
     *
     *
     * <p>Will throw NullPointerException if called before {@link Ixlera#init(Application, String, InitializationConfig, OnRegisterForPushListener)}</p>
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.simpleAuthentication(
     *                    new ClientData("EMAIL_ADDRESS",
     *                            "PHONE_NUMBER",
     *                            "123abc",
     *                            new Agreements(true),
     *                            new Attributes.Builder().add("foo", "bar").build()"));
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param clientAuthData {@link ClientData} data model, representing data required to identify this client.
     * @param channel channel of the authentication
     * @return Api call that result in {@link Info} being thrown in in case of success, {@link APIException} otherwise
     */
    public static IApiCall simpleAuthentication(final ClientData clientAuthData, String channel) {
        // The channel is forwarded next to the client data.
        return apiClient.signUpClient(clientAuthData,channel);
    }

    /**
     * Updates an existing client information.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.updateAccount(new UpdateAccountInformation().setLastName(mLastName));
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param updatedAccountInformation fields that need to be changed
     * @return Api call that result in {@link Info} being thrown in case of success, {@link APIException} otherwise
     */
    public static IApiCall updateAccount(final UpdateAccountInformation updatedAccountInformation) {
        // Only fields that were set on the model are meant to be sent. Unset fields stay null.
        return apiClient.updateAccountInformation(updatedAccountInformation);
    }

    /**
     * Updates an existing client information.
     *
     *
     * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
     *     Client.updateAccountBasicInformation(new UpdateAccountBasicInformation().setLastName(mLastName));
     * &lt;/code&gt; &lt;/pre&gt;
     *
     * @param updateAccountBasicInformation fields that need to be changed
     * @return Api call that result in {@link Info} being thrown in case of success, {@link APIException} otherwise
     */
    public static IApiCall updateAccountBasicInformation( final UpdateAccountBasicInformation updateAccountBasicInformation){
        // This sends the narrower basic model, which has no email, customId, uuid or anonymous
        // fields.
        return apiClient.updateAccountBasicInformation(updateAccountBasicInformation);
    }
}
