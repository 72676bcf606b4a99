/*
 * Manages the SDK's client identity. It picks or derives the client uuid, drives sign-in, sign-up,
 * sign-out and account requests, and keeps push registration in step with client changes. Each
 * server request is an RxJava Single that runs on the IO scheduler and delivers on the Android
 * main thread. The Single is wrapped in an IApiCall or IDataApiCall, often with a success callback
 * that updates local state. Session data and the uuid live in the shared ClientSession, which most
 * methods read and write. Events from several notifier singletons reach onSessionEvent and are
 * queued until an EventListenerHub event marks the manager ready.
 */
package com.ixlera.sdk.client

import com.ixlera.sdk.AccountManagerProvider
import com.ixlera.sdk.ApiErrorCallback
import com.ixlera.sdk.ApiKeyChangeNotifier
import com.ixlera.sdk.AuthApi
import com.ixlera.sdk.AuthServiceImpl
import com.ixlera.sdk.ClientAccountApi
import com.ixlera.sdk.AccountClientApi
import com.ixlera.sdk.ClientCredentialsStore
import com.ixlera.sdk.ClientSession
import com.ixlera.sdk.ClientSessionListener
import com.ixlera.sdk.Clock
import com.ixlera.sdk.CompletionCallback
import com.ixlera.sdk.CryptoUtils
import com.ixlera.sdk.core.utils.DateFormatter
import com.ixlera.sdk.DeviceInfo
import com.ixlera.sdk.EmptyEventHub
import com.ixlera.sdk.EncryptionSettingsSync
import com.ixlera.sdk.EventDispatcher
import com.ixlera.sdk.EventListenerHub
import com.ixlera.sdk.EventListenerRegistry
import com.ixlera.sdk.SessionEventSource
import com.ixlera.sdk.IdGenerator
import com.ixlera.sdk.TokenRefreshNotifier
import com.ixlera.sdk.SourcedData
import com.ixlera.sdk.PreferencesManager
import com.ixlera.sdk.PushRegistrationCache
import com.ixlera.sdk.RetryWithDelay
import com.ixlera.sdk.SessionEndNotifier
import com.ixlera.sdk.SessionManager2
import com.ixlera.sdk.SessionResetter
import com.ixlera.sdk.SimpleAuthService
import com.ixlera.sdk.SimpleAuthClient
import com.ixlera.sdk.SuccessCallback
import com.ixlera.sdk.client.model.AuthConditions
import com.ixlera.sdk.client.model.ClientIdentityProvider
import com.ixlera.sdk.client.model.ConditionalAuthenticationStatus
import com.ixlera.sdk.client.model.DeleteAccountRequestBody
import com.ixlera.sdk.client.model.EmailChangeRequestBody
import com.ixlera.sdk.client.model.GetAccountInformation
import com.ixlera.sdk.client.model.NoTokenException
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation
import com.ixlera.sdk.client.model.UpdateAccountInformation
import com.ixlera.sdk.client.model.client.ActivateClient
import com.ixlera.sdk.client.model.client.Agreements
import com.ixlera.sdk.client.model.client.Attributes
import com.ixlera.sdk.client.model.client.ClientEventsQuery
import com.ixlera.sdk.client.model.client.RegisterClient
import com.ixlera.sdk.client.model.events.ClientEventData
import com.ixlera.sdk.client.model.listener.OnClientStateChangeListener
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation
import com.ixlera.sdk.client.model.password.PasswordResetRequest
import com.ixlera.sdk.client.model.push.RegisterForPushRequest
import com.ixlera.sdk.client.model.push.UnregisterForPushRequest
import com.ixlera.sdk.client.model.simpleAuth.ClientData
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.listeners.ActionListener
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener
import com.ixlera.sdk.core.net.BasicApiCall
import com.ixlera.sdk.core.net.BasicDataApiCall
import com.ixlera.sdk.core.net.CallbackApiCall
import com.ixlera.sdk.core.net.DataSuccessApiCall
import com.ixlera.sdk.core.net.IApiCall
import com.ixlera.sdk.core.net.IDataApiCall
import com.ixlera.sdk.core.net.SuccessApiCall
import com.ixlera.sdk.core.persistence.manager.CacheManager
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason
import com.ixlera.sdk.core.types.enums.ClientSignOutMode
import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin
import com.ixlera.sdk.core.types.model.InitializationConfig
import com.ixlera.sdk.core.types.model.Token
import com.ixlera.sdk.core.types.model.TokenPayload
import com.ixlera.sdk.error.ApiError
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.model.RecognizeClientEvent
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager
import com.ixlera.sdk.injector.inapp.InAppOperationsManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.TimeZone

/**
 * Listens for session events from seven notifier singletons and exposes the client account
 * requests. The listener passed in receives every push re-registration request that
 * notifyPushRegistration makes.
 */
class ClientManager(listener: OnRegisterForPushListener) : ClientSessionListener {
    private val authStorage: ClientSession
    private val clientApi: ClientAccountApi
    private val signInApi: AuthApi
    private val identityApi: SimpleAuthService
    private val tokenApi: SessionManager2
    private val settingsStore: PreferencesManager
    private val tokenExpiryStore: PushRegistrationCache
    private val inAppOperationsManager: IInAppOperationsManager
    private val initializer: EncryptionSettingsSync
    /**
     * Never null, because the setters swap in OnClientStateChangeListener.NULL instead. Sign-in
     * and sign-out events can therefore be forwarded without checks.
     */
    private var stateChangeListener: OnClientStateChangeListener
    /**
     * Stays false until the first event from EventListenerHub. While it is false, onSessionEvent
     * only queues events.
     */
    private var ready: Boolean
    /**
     * Holds each event with its source and extras until ready becomes true. The events are then
     * replayed in arrival order.
     */
    private var pendingEvents: MutableList<SourcedData>
    private val pushListener: OnRegisterForPushListener

    init {
        // All collaborators are taken from shared singletons. EncryptionSettingsSync is the only
        // one created here.
        authStorage = AccountManagerProvider.getClientSession()
        clientApi = AccountClientApi.getInstance()
        signInApi = AuthServiceImpl.getInstance()
        identityApi = SimpleAuthClient.getInstance()
        tokenApi = SessionManager2.getInstance()
        settingsStore = PreferencesManager.getInstance()
        tokenExpiryStore = PushRegistrationCache.getInstance()
        inAppOperationsManager = InAppOperationsManager.getInstance()
        initializer = EncryptionSettingsSync()
        stateChangeListener = OnClientStateChangeListener.NULL
        ready = false
        pendingEvents = ArrayList<SourcedData>()
        pushListener = listener
        // Listeners are registered only after every field, including ready and pendingEvents, is
        // assigned. registerListeners hands out this, so an event can reach onSessionEvent before
        // init finishes.
        registerListeners()
        initializer.refresh()
    }

    /**
     * Re-authenticates tokenApi with a new API key. Success is ignored. Any ApiError ends the
     * session with SYSTEM_SIGN_OUT, so a key the server rejects leaves the client signed out.
     */
    private fun refreshSessionForApiKey(apiKey: String?) {
        val single = tokenApi.reauthenticate(apiKey)
        BasicApiCall(single).execute(
            object : ActionListener {
                override fun onAction() {
                }
            },
            object : DataActionListener<ApiError> {
                override fun onDataAction(error: ApiError) {
                    endSession(ClientSessionEndReason.SYSTEM_SIGN_OUT)
                }
            }
        )
    }

    /**
     * Replaces the client identity. The tracker is flushed and the session reset before the new
     * uuid is stored. With an authId the uuid comes from IdGenerator.generateHash(authId); with
     * null it is a fresh IdGenerator.generateId().
     */
    fun resetClientId(authId: String?) {
        flushTracker()
        authStorage.resetSession()
        val id: String?
        id = if (authId != null) IdGenerator.generateHash(authId) else IdGenerator.generateId()
        authStorage.setUuid(id)
    }

    fun requestEmailAction(token: String?): IApiCall {
        // Sends the token together with the Android id. Nothing is requested until the caller
        // executes the returned call.
        val single = clientApi.getEvent(token, DeviceInfo.getAndroidId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun requestByAuthId(token: String?): IApiCall {
        // The stored uuid is read when this method is called, not when the returned call is
        // executed.
        val single = clientApi.requestEmailAction(getUuid(), token, DeviceInfo.getAndroidId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    /**
     * Dispatches on the exact runtime class of source, so a subclass of a notifier matches no
     * branch. Several branches are separate ifs, but each compares against a different class, so
     * one event is handled by at most one of them.
     */
    override fun onSessionEvent(source: SessionEventSource, extras: HashMap<String, Any>) {
        // Marks the manager ready, requests push registration with APP_STARTED and replays queued
        // events. This runs on every EventListenerHub event, not only the first, so each such
        // event triggers another APP_STARTED request.
        if (source.javaClass == EventListenerHub::class.java) {
            ready = true
            onAppStarted()
            if (!pendingEvents.isEmpty()) {
                // Events that arrived before the SDK was ready are handled now.
                for (event in pendingEvents) {
                    // ready is already true here, so each replayed call takes the handling branch
                    // and never appends to pendingEvents during the loop. The list is cleared only
                    // after all replays.
                    onSessionEvent(event.getSource(), event.getData())
                }
                pendingEvents.clear()
            }
        }
        if (ready) {
            // A do-not-track change forces a new anonymous identity. The tracker is flushed, the
            // session reset, a random uuid stored and the context change announced, in that order.
            if (source.javaClass == EventDispatcher::class.java && extras.containsKey("do_not_track_mode")) {
                val doNotTrack = extras.get("do_not_track_mode") as Boolean?
                flushTracker()
                authStorage.resetSession()
                val uuid = IdGenerator.generateId()
                authStorage.setUuid(uuid)
                notifyContextChanged()
                // When the new mode is on, the Android id is also unregistered from push. Success
                // and failure of that call are both ignored.
                if (doNotTrack!!) {
                    unregisterFromPush(UnregisterForPushRequest(DeviceInfo.getAndroidId())).execute(
                        object : ActionListener {
                            override fun onAction() {
                            }
                        },
                        object : DataActionListener<ApiError> {
                            override fun onDataAction(error: ApiError) {}
                        }
                    )
                }
            }
            // EventListenerRegistry and TokenRefreshNotifier events only request push
            // re-registration, with SECURITY_REASON and PERIODIC_JOB as the origin.
            if (source.javaClass == EventListenerRegistry::class.java) {
                notifyPushRegistration(PushRegistrationOrigin.SECURITY_REASON)
            }
            if (source.javaClass == TokenRefreshNotifier::class.java) {
                notifyPushRegistration(PushRegistrationOrigin.PERIODIC_JOB)
            }
            if (source.javaClass == SessionEndNotifier::class.java) {
                // The reason is read from the extras under SessionEndNotifier.reasonKey and
                // forwarded as is. The listener receives null when the key is absent.
                val reason = extras.get(SessionEndNotifier.reasonKey) as ClientSessionEndReason?
                stateChangeListener.onClientSignedOut(reason)
            }
            // EmptyEventHub events are reported to the state listener as a sign-in.
            if (source.javaClass == EmptyEventHub::class.java) {
                stateChangeListener.onClientSignedIn()
            }
            if (source.javaClass == ApiKeyChangeNotifier::class.java) {
                refreshSessionForApiKey(extras.get(ApiKeyChangeNotifier.newApiKeyExtra) as String?)
            }
        } else {
            // Until ready is set, every event, of any kind, is only queued.
            pendingEvents.add(SourcedData(source, extras))
        }
    }

    /**
     * Signs in with email and password through the conditional flow. With doNotTrack set, it
     * returns a failing call and sends nothing. Otherwise the uuid is resolved from the email
     * first, which can reset the stored session.
     */
    fun authenticate(email: String?, password: String?, deviceId: String?): IDataApiCall<AuthConditions> {
        if (Ixlera.settings.sdk.doNotTrack) {
            val error = Single.error<AuthConditions>(Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled."))
            return BasicDataApiCall(error)
        } else {
            val uuid = resolveUuid(email)
            val single = signInApi.signInConditionally(
                authStorage.getApiKey(),
                null,
                ClientIdentityProvider.IXLERA,
                uuid,
                deviceId,
                email,
                password,
                null,
                null,
                null
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Runs on the main thread, after observeOn. The session is saved only when a token is
            // present and the status parses to SUCCESS. Other statuses still produce
            // AuthConditions, so the caller can inspect the conditions. An unknown status string
            // makes valueOf throw, which fails the Single.
            val mapped = single.map { response ->
                if (response.token != null && ConditionalAuthenticationStatus.valueOf(
                        response.status
                    ) == ConditionalAuthenticationStatus.SUCCESS
                ) {
                    authStorage.saveSession(
                        response.token,
                        response.expiration.toLong(),
                        response.realm,
                        response.origin,
                        response.customId,
                        response.clientId
                    )
                }
                AuthConditions(
                    ConditionalAuthenticationStatus.valueOf(response.status),
                    response.conditions
                )
            }
            // Runs after the mapping, on success. It flushes the tracker, calls clearSession on
            // the session store and announces the context change, in that order.
            return DataSuccessApiCall(
                mapped,
                object : SuccessCallback<AuthConditions> {
                    override fun onSuccess(authConditions: AuthConditions) {
                        flushTracker()
                        authStorage.clearSession()
                        notifyContextChanged()
                    }
                }
            )
        }
    }

    fun getUuid(): String {
        return authStorage.getUuid()
    }

    /**
     * A null authId throws rather than returning a value. Otherwise the store maps the authId to
     * its uuid.
     */
    fun getUuidFor(authId: String?): String {
        if (authId == null) {
            throw RuntimeException("Auth id cannot be null")
        } else {
            return authStorage.getUuidForAuthId(authId)
        }
    }

    /**
     * Looks up the uuid for authId and resets the stored session when it differs from
     * Client.getUuid(). Sign-in and sign-up call this before building their request, so a session
     * from another identity is reset before the new one is saved.
     */
    private fun resolveUuid(authId: String?): String {
        val uuid: String = authStorage.getUuidForAuthId(authId)
        if (uuid != Client.getUuid()) {
            authStorage.resetSession()
        }
        return uuid
    }

    fun isSignedIn(): Boolean {
        // signOut combines this with hasValidSession. Sign-out fails early only when both are
        // false.
        return authStorage.isActive()
    }

    fun isPushRegistrationExpired(): Boolean {
        // True when the stored expiration is earlier than Clock.now().getTime(). For example, a
        // stored 1000 against a current 2000 counts as expired.
        return tokenExpiryStore.getRegisterRequestExpiration() < Clock.now().getTime()
    }

    /**
     * Stores authId and uuid as credentials first, then resets the session when the uuid differs
     * from Client.getUuid(). Unlike resolveUuid, the uuid here comes from the caller.
     */
    private fun storeUuid(authId: String?, uuid: String) {
        authStorage.setCredentials(authId, uuid)
        if (uuid != Client.getUuid()) {
            authStorage.resetSession()
        }
    }

    fun hasValidSession(): Boolean {
        return authStorage.hasSession()
    }

    /**
     * Every identity or session change ends here. Push re-registration with CLIENT_CONTEXT_CHANGE
     * is requested (skipped under doNotTrack), then in-app operations are told the context
     * changed.
     */
    private fun notifyContextChanged() {
        notifyPushRegistration(PushRegistrationOrigin.CLIENT_CONTEXT_CHANGE)
        inAppOperationsManager.onClientContextChanged()
    }

    /**
     * Used by reinitialize after the key and uuid are replaced. It also sends a reinitialized
     * event through SessionResetter.
     */
    private fun resetClient() {
        flushTracker()
        notifyContextChanged()
        SessionResetter().sendReinitializedEvent()
    }

    /**
     * Registration is needed when the stored expiration has passed, or when the request hash
     * differs from the stored one. With unchanged fields and an unexpired record, the hashes
     * match, so the result is false and no request is made.
     */
    private fun isPushRegistrationChanged(request: RegisterForPushRequest): Boolean {
        return if (isPushRegistrationExpired()) {
            true
        } else {
            computePushHash(request) != tokenExpiryStore.getRegisterRequest()
        }
    }

    /**
     * Signs in with an external provider token. IXLERA is rejected here and must go through
     * authenticate or signIn. The uuid is resolved from authId when given, otherwise from the
     * token itself.
     */
    fun signInWithProvider(
        token: String?,
        provider: ClientIdentityProvider,
        deviceId: String?,
        agreements: Agreements?,
        attributes: Attributes?,
        authId: String?
    ): IDataApiCall<AuthConditions> {
        if (Ixlera.settings.sdk.doNotTrack) {
            val error = Single.error<AuthConditions>(Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled."))
            return BasicDataApiCall(error)
        } else if (provider == ClientIdentityProvider.IXLERA) {
            val error = Single.error<AuthConditions>(Throwable("Please use signIn method to log in with Ixlera"))
            return BasicDataApiCall(error)
        } else {
            val uuid: String
            if (authId != null) {
                uuid = resolveUuid(authId)
            } else {
                uuid = resolveUuid(token)
            }
            val single = signInApi.signInConditionally(
                authStorage.getApiKey(),
                token,
                provider,
                uuid,
                deviceId,
                null,
                null,
                agreements,
                attributes,
                authId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Applies the same rule as authenticate. The session is saved only for a present token
            // with SUCCESS status, and AuthConditions is returned for every parsed status.
            val mapped = single.map { response ->
                if (response.token != null && ConditionalAuthenticationStatus.valueOf(
                        response.status
                    ) == ConditionalAuthenticationStatus.SUCCESS
                ) {
                    authStorage.saveSession(
                        response.token,
                        response.expiration.toLong(),
                        response.realm,
                        response.origin,
                        response.customId,
                        response.clientId
                    )
                }
                AuthConditions(
                    ConditionalAuthenticationStatus.valueOf(response.status),
                    response.conditions
                )
            }
            // Runs the same success sequence as authenticate: flush, clearSession on the store,
            // then the context-change notice.
            return DataSuccessApiCall(
                mapped,
                object : SuccessCallback<AuthConditions> {
                    override fun onSuccess(authConditions: AuthConditions) {
                        flushTracker()
                        authStorage.clearSession()
                        notifyContextChanged()
                    }
                }
            )
        }
    }

    /**
     * Passes the end of session and its reason to the store. The uuid is kept, unlike in
     * endSessionLocally.
     */
    fun endSession(reason: ClientSessionEndReason) {
        authStorage.endSession(reason)
    }

    fun fetchAccount(token: String?): IApiCall {
        val single = clientApi.fetchAccount(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun registerForPush(request: RegisterForPushRequest): IApiCall {
        // When nothing changed, the returned call completes without a request. Otherwise the
        // request is retried through retryWhen with RetryWithDelay(2, 5000). Only success stores
        // the new hash, so after a failure the next call still sees a change and registers again.
        if (isPushRegistrationChanged(request)) {
            val single = clientApi.registerForPush(request)
            val retry = RetryWithDelay(2, 5000)
            val retrying = single.retryWhen(retry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            return SuccessApiCall(
                retrying,
                object : CompletionCallback {
                    override fun onSuccess() {
                        // The hash is recomputed at success time, from the uuid and origin stored
                        // at that moment, not those present when the request started.
                        tokenExpiryStore.saveRegisterRequest(computePushHash(request))
                    }
                }
            )
        } else {
            return BasicApiCall(Single.just(lg0.b_2.F()))
        }
    }

    /**
     * Signs in without a status check: the returned token object is always saved, then the usual
     * flush, clearSession and notice run on success. doNotTrack blocks it before any request.
     */
    fun signIn(email: String?, password: String?, deviceId: String?): IApiCall {
        if (Ixlera.settings.sdk.doNotTrack) {
            val error = Single.error<Any>(Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled."))
            return BasicApiCall(error)
        } else {
            val single = signInApi.signIn(
                null,
                ClientIdentityProvider.IXLERA,
                authStorage.getApiKey(),
                resolveUuid(email),
                deviceId,
                email,
                password,
                null,
                null,
                null
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val mapped = single.map { sessionToken ->
                authStorage.saveSession(
                    sessionToken.getAuthToken(),
                    sessionToken.getExpirationTime(),
                    sessionToken.getRealm(),
                    sessionToken.getOrigin(),
                    sessionToken.getCustomId(),
                    sessionToken.getClientId()
                )
                sessionToken
            }
            return SuccessApiCall(
                mapped,
                object : CompletionCallback {
                    override fun onSuccess() {
                        flushTracker()
                        authStorage.clearSession()
                        notifyContextChanged()
                    }
                }
            )
        }
    }

    fun changeEmail(
        email: String?,
        password: String?,
        uuid: String?,
        deviceId: String?,
        externalToken: String?,
        customId: String?
    ): IApiCall {
        // The body is filled straight from the arguments. The stored uuid and the Android id are
        // not used, so the caller must supply uuid and deviceId.
        val request = buildEmailChangeRequest(email, password, uuid, deviceId, externalToken, customId)
        val single = clientApi.changeEmail(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    /**
     * Mirrors signInWithProvider but saves the session unconditionally from the returned token.
     * The uuid comes from authId when it is non-null, otherwise from the token.
     */
    fun signUpWithProvider(
        token: String?,
        provider: ClientIdentityProvider,
        deviceId: String?,
        agreements: Agreements?,
        attributes: Attributes?,
        authId: String?
    ): IApiCall {
        if (Ixlera.settings.sdk.doNotTrack) {
            val error = Single.error<Any>(Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled."))
            return BasicApiCall(error)
        } else if (provider == ClientIdentityProvider.IXLERA) {
            val error = Single.error<Any>(Throwable("Please use signIn method to log in with Ixlera"))
            return BasicApiCall(error)
        } else {
            val uuid: String
            uuid = resolveUuid(authId ?: token)
            val single = signInApi.signIn(
                token,
                provider,
                authStorage.getApiKey(),
                uuid,
                deviceId,
                null,
                null,
                agreements,
                attributes,
                authId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val mapped = single.map { sessionToken ->
                authStorage.saveSession(
                    sessionToken.getAuthToken(),
                    sessionToken.getExpirationTime(),
                    sessionToken.getRealm(),
                    sessionToken.getOrigin(),
                    sessionToken.getCustomId(),
                    sessionToken.getClientId()
                )
                sessionToken
            }
            return SuccessApiCall(
                mapped,
                object : CompletionCallback {
                    override fun onSuccess() {
                        flushTracker()
                        authStorage.clearSession()
                        notifyContextChanged()
                    }
                }
            )
        }
    }

    fun changePassword(currentPassword: String?, newPassword: String?): IApiCall {
        // Sends the stored uuid and the Android id along with both passwords.
        val single = clientApi.changePassword(currentPassword, getUuid(), newPassword, DeviceInfo.getAndroidId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    /**
     * Once the server confirms deletion, the session ends with USER_ACCOUNT_DELETED. clearSession
     * then flushes and assigns a random uuid, and the context change is announced.
     */
    fun deleteAccount(credential: String?, provider: ClientIdentityProvider, customId: String?): IApiCall {
        val single = clientApi.deleteAccount(buildDeleteRequest(credential, provider, customId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return SuccessApiCall(single, object : CompletionCallback {
            override fun onSuccess() {
                endSession(ClientSessionEndReason.USER_ACCOUNT_DELETED)
                clearSession()
                notifyContextChanged()
            }
        })
    }

    fun getToken(): IDataApiCall<Token> {
        val single = tokenApi.getToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Fails the Single with NoTokenException when the session holds no token, so subscribers
        // never receive null.
        val mapped = single.map { session ->
            session.getToken() ?: throw NoTokenException()
        }
        return BasicDataApiCall(mapped)
    }

    fun registerClient(client: RegisterClient): IApiCall {
        // Resolving the uuid from the email can reset the session. Both setters change the
        // caller's object before the request. On success the session is refreshed rather than
        // cleared.
        client.setUuid(resolveUuid(client.getEmail()))
        client.setDeviceId(DeviceInfo.getAndroidId())
        val single = clientApi.registerClient(client)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return SuccessApiCall(
            single,
            object : CompletionCallback {
                override fun onSuccess() {
                    flushTracker()
                    authStorage.refreshSession()
                    notifyContextChanged()
                }
            }
        )
    }

    fun signUpClient(data: ClientData, authId: String?): IApiCall {
        // Needs an email or a custom id; without either, it fails without a request. A
        // caller-supplied uuid must pass IdGenerator.validate and is then stored against authId. A
        // uuid that fails validation returns an error and leaves the stored credentials untouched.
        // Without a uuid, one is resolved from authId.
        if (data.getEmail() != null || data.getCustomId() != null) {
            val uuid: String
            if (data.getUuid() != null) {
                if (IdGenerator.validate(data.getUuid())) {
                    uuid = data.getUuid()
                    storeUuid(authId, uuid)
                } else {
                    val error = Single.error<Any>(Throwable("Uuid does not pass validation. Please check your uuid format."))
                    return BasicApiCall(error)
                }
            } else {
                uuid = resolveUuid(authId)
            }
            val single = identityApi.signUp(data.setUuid(uuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The token from the response is saved inside map, on the main thread, before the
            // success callback flushes and clears.
            val mapped = single.map { sessionToken ->
                authStorage.saveSession(
                    sessionToken.getAuthToken(),
                    sessionToken.getExpirationTime(),
                    sessionToken.getRealm(),
                    sessionToken.getOrigin(),
                    sessionToken.getCustomId(),
                    sessionToken.getClientId()
                )
                sessionToken
            }
            return SuccessApiCall(
                mapped,
                object : CompletionCallback {
                    override fun onSuccess() {
                        flushTracker()
                        authStorage.clearSession()
                        notifyContextChanged()
                    }
                }
            )
        } else {
            val error = Single.error<Any>(Throwable("Email and CustomId cannot be null"))
            return BasicApiCall(error)
        }
    }

    /**
     * The tracker is flushed and queued events cleared before the session ends. Only then does a
     * random uuid replace the old one, leaving the device anonymous.
     */
    fun endSessionLocally(reason: ClientSessionEndReason) {
        flushTracker()
        SessionResetter().clearEvents()
        endSession(reason)
        val uuid = IdGenerator.generateId()
        authStorage.setUuid(uuid)
    }

    fun signOut(mode: ClientSignOutMode, remote: Boolean?): IApiCall {
        // Fails at once when neither isSignedIn nor hasValidSession holds.
        if (!isSignedIn() && !hasValidSession()) {
            val error = Single.error<Any>(Throwable("Client session already signed out"))
            return BasicApiCall(error)
        } else if (remote!!) {
            // With remote true, the server is asked first and local sign-out runs only on success.
            // A server error goes to an empty callback, so local state stays as it was.
            val single = clientApi.signOut(mode.getMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            return CallbackApiCall(single, object : CompletionCallback {
                override fun onSuccess() {
                    signOutInternal(mode)
                }
            }, object : ApiErrorCallback {
                override fun onError(error: ApiError) {}
            })
        } else {
            // With remote false, local sign-out happens immediately, before the returned call is
            // ever executed.
            signOutInternal(mode)
            return BasicApiCall(Single.just(lg0.b_2.F()))
        }
    }

    fun activateClient(client: ActivateClient): IApiCall {
        val single = clientApi.activateClient(client)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun requestPasswordReset(request: PasswordResetRequest): IApiCall {
        val single = clientApi.requestPasswordReset(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun confirmPasswordReset(confirmation: PasswordResetConfirmation): IApiCall {
        val single = clientApi.confirmPasswordReset(confirmation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun unregisterFromPush(request: UnregisterForPushRequest): IApiCall {
        // Retries the same way as registerForPush but stores nothing on success, so the stored
        // registration hash is left unchanged.
        val single = clientApi.unregisterFromPush(request)
        val retry = RetryWithDelay(2, 5000)
        val retrying = single.retryWhen(retry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(retrying)
    }

    fun updateAccountInformation(information: UpdateAccountInformation): IApiCall {
        val single = clientApi.updateAccountInformation(information)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun updateAccountBasicInformation(information: UpdateAccountBasicInformation): IApiCall {
        val single = clientApi.updateAccountBasicInformation(information)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun fetchAccountInformation(): IDataApiCall<GetAccountInformation> {
        val single = clientApi.getAccountInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On success the account information is also saved in CacheManager.
        return DataSuccessApiCall(
            single,
            object : SuccessCallback<GetAccountInformation> {
                override fun onSuccess(information: GetAccountInformation) {
                    CacheManager.getInstance().save(information)
                }
            }
        )
    }

    fun updateAccount(email: String?, token: String?, agreement: Boolean?): IApiCall {
        // The Android id is added here; email, token and agreement go through unchanged.
        val single = clientApi.updateAccount(email, token, DeviceInfo.getAndroidId(), agreement)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun updateConsent(token: String?, consent: Boolean): IApiCall {
        val single = clientApi.updateConsent(token, consent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    fun updateAccountData(token: String?, password: String?): IApiCall {
        val single = clientApi.updateDevice(token, password, DeviceInfo.getAndroidId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicApiCall(single)
    }

    /**
     * Sets a session from a token obtained elsewhere. doNotTrack, or any null among authId and the
     * required payload fields, produces a failing call. The uuid and session are stored at once,
     * before the returned call runs. Any exception during that work becomes a generic error call.
     */
    fun setToken(payload: TokenPayload, authId: String?): IApiCall {
        try {
            if (Ixlera.settings.sdk.doNotTrack) {
                val error = Single.error<Any>(Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled."))
                return BasicApiCall(error)
            }
            if (authId == null ||
                payload.getTokenString() == null ||
                payload.getClientId() == null ||
                payload.getCreationDate() == null ||
                payload.getExpirationDate() == null ||
                payload.getOrigin() == null ||
                payload.getRlm() == null ||
                payload.getUuid() == null
            ) {
                val error = Single.error<Any>(
                    Throwable(
                        "Invalid arguments: `tokenString`, `expirationDate`, `creationDate`, `rlm`, `origin`, `uuid`, `authId` or `clientId` is null. All arguments are needed."
                    )
                )
                return BasicApiCall(error)
            }
            storeUuid(authId, payload.getUuid())
            authStorage.saveSession(
                payload.getTokenString(),
                payload.getExpirationDate().getTime(),
                payload.getRlm(),
                payload.getOrigin().getOrigin(),
                payload.getCustomId(),
                payload.getClientId()
            )
            notifyContextChanged()
        } catch (e: Exception) {
            val error = Single.error<Any>(Throwable("Error while setting Token"))
            return BasicApiCall(error)
        }
        // Executing the returned call only calls clearSession on the store and announces the
        // context change a second time.
        return SuccessApiCall(
            Single.just(lg0.b_2.F()),
            object : CompletionCallback {
                override fun onSuccess() {
                    authStorage.clearSession()
                    notifyContextChanged()
                }
            }
        )
    }

    fun getClientEvents(query: ClientEventsQuery): IDataApiCall<List<ClientEventData>> {
        // Each time bound is formatted in the device's default time zone, and only when set. Null
        // bounds and a null or empty action list are sent as null.
        val actions = joinActions(query.actions)
        var dateFormatter: DateFormatter? = null
        if (query.timeFrom != null) {
            dateFormatter = DateFormatter(query.timeFrom)
        }
        var timeFrom: String? = null
        if (dateFormatter != null) {
            timeFrom = dateFormatter.format(TimeZone.getDefault())
        }
        var dateFormatter1: DateFormatter? = null
        if (query.timeTo != null) {
            dateFormatter1 = DateFormatter(query.timeTo)
        }
        var timeTo: String? = null
        if (dateFormatter1 != null) {
            timeTo = dateFormatter1.format(TimeZone.getDefault())
        }
        val single = clientApi.getEventsFiltered(actions, timeTo, timeFrom, query.limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return BasicDataApiCall(single)
    }

    /**
     * Throws NullPointerException when both identifiers are null. The caller's params map gains
     * customIdentify and email entries for whichever are present. With email null and
     * customIdentify "c1", the uuid comes from generateHash("c1") and the event carries only
     * customIdentify.
     */
    fun recognizeAnonymous(email: String?, customIdentify: String?, params: HashMap<String, Any>) {
        var identity = email
        if (email == null && customIdentify == null) {
            throw NullPointerException(
                "recognizeAnonymous method. Both arguments are null. At least one parameter is needed."
            )
        }
        if (customIdentify != null) {
            params.put("customIdentify", customIdentify)
        }
        if (email != null) {
            params.put("email", email)
        } else {
            identity = customIdentify
        }
        authStorage.resetSession()
        val uuid = IdGenerator.generateHash(identity)
        authStorage.setUuid(uuid)
        Tracker.send(RecognizeClientEvent(params))
    }

    fun reinitialize(apiKey: String, config: InitializationConfig?) {
        // Acts only when the key differs ignoring case, so "KEY" after "key" does nothing.
        // Otherwise the credentials token is cleared, the config applied, the key stored and the
        // session reset with a random uuid. resetClient then flushes and announces the change.
        if (!apiKey.equals(authStorage.getApiKey(), ignoreCase = true)) {
            flushTracker()
            ClientCredentialsStore.getInstance().setToken(null)
            Ixlera.setInitializationConfig(config)
            authStorage.setApiKey(apiKey)
            authStorage.resetSession()
            val uuid = IdGenerator.generateId()
            authStorage.setUuid(uuid)
            resetClient()
        }
    }

    /**
     * A null listener is replaced by OnClientStateChangeListener.NULL.
     */
    fun setStateChangeListener(listener: OnClientStateChangeListener?) {
        if (listener == null) {
            stateChangeListener = OnClientStateChangeListener.NULL
        } else {
            stateChangeListener = listener
        }
    }

    fun clearStateChangeListener() {
        stateChangeListener = OnClientStateChangeListener.NULL
    }

    /**
     * Returns null for a null or empty list. Otherwise every item gets a trailing comma:
     * ["open","buy"] builds "open,buy," before that text is passed on.
     */
    private fun joinActions(list: List<String>?): String? {
        var joined: String? = null
        if (list != null && !list.isEmpty()) {
            val builder = StringBuilder()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                builder.append(item + ",")
            }
            joined = r5.a_2.k(1, 0, builder.toString())
        }
        return joined
    }

    private fun buildDeleteRequest(
        credential: String?,
        provider: ClientIdentityProvider,
        customId: String?
    ): DeleteAccountRequestBody {
        val body = DeleteAccountRequestBody()
        // The uuid and Android id always come from local state, never from the caller.
        body.setUuid(getUuid())
        body.setDeviceId(DeviceInfo.getAndroidId())
        // For IXLERA the credential is sent as a password. For other providers it is sent as the
        // provider token, together with customId.
        if (provider == ClientIdentityProvider.IXLERA) {
            body.setIdentityProvider(ClientIdentityProvider.IXLERA.getProvider())
            body.setPassword(credential)
        } else {
            body.setIdentityProvider(provider.getProvider())
            body.setIdentityProviderToken(credential)
            body.setCustomId(customId)
        }
        return body
    }

    private fun buildEmailChangeRequest(
        email: String?,
        password: String?,
        uuid: String?,
        deviceId: String?,
        externalToken: String?,
        customId: String?
    ): EmailChangeRequestBody {
        val body = EmailChangeRequestBody()
        body.setEmail(email)
        body.setPassword(password)
        body.setExternalToken(externalToken)
        body.setUuid(uuid)
        body.setDeviceId(deviceId)
        body.setCustomId(customId)
        return body
    }

    /**
     * Calls both the no-argument and the origin variants of onRegisterForPushRequired, one after
     * the other. Neither is called while doNotTrack is enabled.
     */
    private fun notifyPushRegistration(origin: PushRegistrationOrigin) {
        if (!Ixlera.settings.sdk.doNotTrack) {
            pushListener.onRegisterForPushRequired()
            pushListener.onRegisterForPushRequired(origin)
        }
    }

    /**
     * Both handled modes end the session with USER_SIGN_OUT. SIGN_OUT keeps the uuid and queued
     * events. SIGN_OUT_WITH_SESSION_DESTROY goes through endSessionLocally, which also flushes,
     * clears events and assigns a random uuid. Any other mode changes nothing.
     */
    private fun signOutInternal(mode: ClientSignOutMode) {
        val reason = ClientSessionEndReason.USER_SIGN_OUT
        if (mode === ClientSignOutMode.SIGN_OUT) {
            authStorage.endSession(reason)
        }
        if (mode === ClientSignOutMode.SIGN_OUT_WITH_SESSION_DESTROY) {
            endSessionLocally(reason)
        }
    }

    private fun computePushHash(request: RegisterForPushRequest): String? {
        // Concatenates the request fields with the stored uuid and origin into one string. Null
        // fields become the text "null", so a field changing between null and a value still
        // changes the hash.
        val text = ("" + request.getDeviceId()
                + request.getRegistrationId()
                + request.getType()
                + request.getManufacturer()
                + request.getModel()
                + request.getOsVersion()
                + request.getProduct()
                + request.getScreenWidth()
                + request.getScreenHeight()
                + request.getMobilePushAgreement()
                + request.getPublicKey()
                + authStorage.getUuid()
                + authStorage.getOrigin()
                + request.getSystemPushConsent())
        // The trimmed text is hashed with CryptoUtils. If the hash algorithm is unavailable, the
        // stack trace is printed and null is returned.
        try {
            return CryptoUtils.hash(trimPadding(text))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
    }

    // Drops the last four bytes when all of them are spaces.
    private fun trimPadding(text: String): String {
        // For "ab" followed by four spaces (six bytes), the tail is all spaces and "ab" is
        // returned. For "ab  x", the tail holds a non-space byte and the text comes back
        // unchanged.
        var source = text.toByteArray(StandardCharsets.UTF_8)
        val end = source.size
        val tail = Arrays.copyOfRange(source, end - 4, end)
        var padding = false
        var i = 0
        while (i < tail.size) {
            // The first non-space byte found in the tail returns the full text unchanged.
            if (tail[i] != 32.toByte()) {
                return String(source, 0, source.size, StandardCharsets.UTF_8)
            }
            padding = true
            i = i + 1
        }
        if (padding) {
            source = Arrays.copyOfRange(source, 0, source.size - 4)
            return String(source, 0, source.size, StandardCharsets.UTF_8)
        } else {
            return String(source, 0, source.size, StandardCharsets.UTF_8)
        }
    }

    private fun flushTracker() {
        Tracker.flush()
    }

    /**
     * Registers with all seven sources that onSessionEvent checks. EventListenerHub is the only
     * one that sets ready, so without it every event would stay queued.
     */
    private fun registerListeners() {
        EventDispatcher.getInstance().addListener(this)
        SessionEndNotifier.getInstance().addListener(this)
        EmptyEventHub.getInstance().addListener(this)
        EventListenerRegistry.getInstance().addListener(this)
        ApiKeyChangeNotifier.getInstance().addListener(this)
        EventListenerHub.getInstance().addListener(this)
        TokenRefreshNotifier.getInstance().addListener(this)
    }

    private fun onAppStarted() {
        notifyPushRegistration(PushRegistrationOrigin.APP_STARTED)
    }

    /**
     * Behaves like getToken but calls refreshToken and returns the untyped IApiCall.
     */
    fun getTokenCall(): IApiCall {
        val single = tokenApi.refreshToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val mapped = single.map { session ->
            session.getToken() ?: throw NoTokenException()
        }
        return BasicApiCall(mapped)
    }

    /**
     * Starts an anonymous client: flush, reset the session, then store a random uuid. Unlike
     * endSessionLocally, no end reason is reported and queued events are not cleared.
     */
    fun clearSession() {
        flushTracker()
        authStorage.resetSession()
        val uuid = IdGenerator.generateId()
        authStorage.setUuid(uuid)
    }
}
