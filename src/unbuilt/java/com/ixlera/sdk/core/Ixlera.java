/*
 * Configures and starts the SDK: a Builder collects credentials, notification channel settings,
 * listeners and flags, and build() hands it to initialize, which runs the subsystem initializers
 * in a fixed order. Most builder settings are static fields shared by every Builder instance and
 * read again by the static getters later. Listeners and channel names and ids belong to the
 * instance passed in. A callback given to the SDK initializer can set a failure flag during the
 * run. The flag is checked at the end to choose between the completed and failed listener calls,
 * and a second call after a successful run throws.
 */
package com.ixlera.sdk.core;

import android.app.Application;
import android.content.Context;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import com.ixlera.sdk.Callback;
import com.ixlera.sdk.ClientCredentials;
import com.ixlera.sdk.CrashReporter;
import com.ixlera.sdk.EventListenerHub;
import com.ixlera.sdk.SdkInitializer;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.listeners.IxleraListener;
import com.ixlera.sdk.core.settings.Settings;
import com.ixlera.sdk.core.settings.SettingsContainer;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;
import com.ixlera.sdk.core.types.model.InitializationConfig;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.promotions.Promotions;


/**
 * Main class that controls the Ixlera SDK.
 */
public class Ixlera {

    /**
     * Shared settings singleton; its injector.automatic value is passed to the injector during
     * initialization.
     */
    public static Settings settings = Settings.getInstance();
    // Invoked by the initializer to mark the initialization as failed
    private static Callback initializationCallback = new Callback() {
        @Override
        public void onCompleted() {
            // Any onCompleted call marks the run as failed; the flag only affects the outcome if
            // it is set before the check at the end of initializeComponents.
            setInitializationFailed(true);
        }
    };
    /**
     * Set only after a run that did not fail, so once true every later initialize call throws.
     */
    private static boolean initialized;
    /**
     * Reset at the start of each run; it can be set by the initializer callback or by
     * setInitializationFailed.
     */
    private static boolean initializationFailed;

    /**
     * Stores the flag and returns the stored value, so the result always equals the argument.
     */
    public static boolean setInitializationFailed(boolean initializationFailed) {
        Ixlera.initializationFailed = initializationFailed;
        return Ixlera.initializationFailed;
    }

    /**
     * Initialise Ixlera SDK
     *
     * @param builder a builder configuring a Ixlera instance
     */
    public static void initialize(Builder builder) {
        initializeComponents(builder);
    }

    private static void initializeComponents(Builder builder) {
        // The guard uses initialized, which a failed run leaves false, so initialization can be
        // retried; static Builder fields from the earlier run still apply.
        if (initialized) {
            throw new ExceptionInInitializerError("Ixlera can be built only once!");
        }

        // Cleared before the SDK initializer starts so that a failure from a previous run does not
        // carry over into this one.
        initializationFailed = false;
        SettingsContainer sdkInitializerSettingContainer = new SettingsContainer();
        // initialDoNotTrack is a Boolean that stays null unless the builder set it, and it is
        // passed on unchanged.
        sdkInitializerSettingContainer.setDoNotTrack(Builder.getInitialDoNotTrack());

        // Started before the other subsystems and given the failure callback; the flag it may set
        // is read only after everything below has run.
        SdkInitializer.getInstance().start(Builder.getHostApplicationType(), initializationCallback, sdkInitializerSettingContainer);

        // Ids come from this builder instance; unless overridden they are the fixed default and
        // high priority ids set in its constructor.
        ClientCredentials.getInstance().setCredentials(
                Builder.getDefaultChannelId(builder),
                Builder.getHighPriorityChannelId(builder)
        );
        // Receives the no-op NULL listener when pushRegistrationRequired was never called or was
        // given null.
        Client.init(Builder.getPushRegistrationListener(builder));

        // Reads static Builder fields, so values set on any Builder before this point are used.
        Tracker.init(
                Builder.appId,
                Builder.getHostApplicationType(),
                Builder.getHostApplicationSDKPluginVersion(),
                Builder.application
        );

        // Gets both channel name and id pairs; unless overridden, the names are the appId and the
        // appId followed by High Priority.
        Injector.init(
                settings.injector.automatic,
                Builder.getLocationUpdateListener(builder),
                Builder.getDefaultChannelId(builder),
                Builder.getDefaultChannelName(builder),
                Builder.getHighPriorityChannelId(builder),
                Builder.getHighPriorityChannelName(builder)
        );

        Promotions.init();

        Content.init();

        // Logging is switched from the static debug flag only after the subsystems above are
        // initialized.
        SdkLogger.setEnabled(Builder.debugModeEnabled);

        // On by default; when on, it replaces any global RxJava error handler already set in the
        // process.
        if (Builder.rxJavaErrorHandlingEnabled) {
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                // Prints the known error types and rethrows any other error
                public void handleError(Throwable e) throws Exception {
                    // Errors RxJava could not deliver to a subscriber are printed and swallowed.
                    if (e instanceof UndeliverableException) {
                        e.printStackTrace();
                        return;
                    }
                    // Any other type except OnErrorNotImplementedException is wrapped and rethrown
                    // from the handler; OnErrorNotImplementedException is only printed.
                    if (!(e instanceof OnErrorNotImplementedException)) {
                        throw new Exception(e);
                    }
                    e.printStackTrace();
                }

                @Override
                public void accept(Throwable o) throws Exception {
                    handleError(o);
                }
            });
        }

        // The instanceof check keeps a CrashReporter that is already installed, for example by an
        // earlier failed run, from being installed a second time.
        if (Builder.crashHandlingEnabled && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
        }

        // On success the listener is called before initialized becomes true, and hub listeners are
        // notified last; on failure only onInitializationFailed runs.
        if (!initializationFailed) {
            Builder.getInitializationListener(builder).onInitializationCompleted();
            initialized = true;
            EventListenerHub.getInstance().notifyListeners();
        } else {
            Builder.getInitializationListener(builder).onInitializationFailed();
        }
    }

    /**
     * Get Ixlera application ID
     *
     * @return the id as a string
     */
    public static String getAppId() {
        // Set by the Builder constructor, which rejects null, so this is null only before any
        // Builder has been created.
        return Builder.appId;
    }

    /**
     * Get the Application Context of the SDK
     *
     * @return the application context
     */
    public static Context getApplicationContext() {
        // Throws NullPointerException if no Builder has been created yet, because the static
        // application is null until then.
        return Builder.application.getApplicationContext();
    }

    /**
     * Get base URL of requests to Ixlera API
     *
     * @return the Ixlera API base URL
     */
    public static String getBaseUrl() {
        // Null unless baseUrl was called on a builder.
        return Builder.sdkBaseUrl;
    }

    /**
     * Get the Ixlera API Key for clients account
     *
     * @return the clients Ixlera API Key
     */
    public static String getClientApiKey() {
        return Builder.clientApiKey;
    }

    /**
     * Get the messaging service in use
     *
     * @return the messaging serivce in use
     */
    public static MessagingServiceType getMessagingService() {
        // Null unless mesaggingServiceType was called on a builder.
        return Builder.messagingServiceType;
    }

    public static String getSalt() {
        // Returns whichever salt was written last: by setRequestValidationSalt or by
        // setInitializationConfig.
        return Builder.requestValidationSalt;
    }

    /**
     * Check enabled debug mode
     *
     * @return boolean flag which describe if is debug mode is on or off
     */
    public static boolean getIxleraDebugMode() {
        return Builder.debugModeEnabled;
    }

    /**
     * Set configuration used in initialization of SDK
     *
     * @param config the configuration used in initialization.
     */
    public static void setInitializationConfig(InitializationConfig config) {
        // A null config is ignored and keeps the current salt; a non-null one overwrites it with
        // whatever getSalt returns.
        if (config != null) {
            Builder.requestValidationSalt = config.getSalt();
        }
    }

    /**
     * Fluent configuration whose static fields outlive build(), while listeners and channel
     * settings belong only to the instance passed to initialize.
     */
    public static class Builder {

        static Application application;
        static String clientApiKey;
        static String appId;
        static String sdkBaseUrl;
        static String requestValidationSalt;
        static MessagingServiceType messagingServiceType;
        static boolean debugModeEnabled;
        /**
         * Defaults used when the host app sets nothing; a null initialDoNotTrack means it was left
         * unset.
         */
        private static HostApplicationType hostApplicationType = HostApplicationType.UNKNOWN;
        private static String hostApplicationSDKPluginVersion = null;
        private static Boolean initialDoNotTrack = null;
        /**
         * Crash handling is opt-in, while RxJava error handling is on unless disabled.
         */
        static boolean crashHandlingEnabled = false;
        static boolean rxJavaErrorHandlingEnabled = true;
        /**
         * Listeners start as no-op NULL objects and their setters map null back to these, so
         * initializeComponents never receives a null listener.
         */
        private OnRegisterForPushListener pushRegistrationListener = OnRegisterForPushListener.NULL;
        private OnLocationUpdateListener locationUpdateListener = OnLocationUpdateListener.NULL;
        private IxleraListener initializationListener = IxleraListener.NULL;
        /**
         * Filled by the constructor; the notification setters can override them, including with
         * null.
         */
        private String defaultChannelName;
        private String defaultChannelId;
        private String highPriorityChannelName;
        private String highPriorityChannelId;

        public static Boolean getInitialDoNotTrack() {
            return initialDoNotTrack;
        }

        public static HostApplicationType getHostApplicationType() {
            return hostApplicationType;
        }

        public static String getHighPriorityChannelId(Builder builder) {
            return builder.highPriorityChannelId;
        }

        public static IxleraListener getInitializationListener(Builder builder) {
            return builder.initializationListener;
        }

        public static String getDefaultChannelId(Builder builder) {
            return builder.defaultChannelId;
        }

        public static String getHostApplicationSDKPluginVersion() {
            return hostApplicationSDKPluginVersion;
        }

        /**
         * All three arguments are checked before any static field is written, so a rejected call
         * leaves earlier values in place.
         */
        private Builder(final Application application, final String clientApiKey, final String appId) {
            if (application == null) {
                throw new NullPointerException("Application may not be null.");
            }
            if (clientApiKey == null) {
                throw new NullPointerException("Client Api Key may not be null.");
            }
            if (appId == null) {
                throw new NullPointerException("Application ID may not be null.");
            }
            Builder.application = application;
            Builder.clientApiKey = clientApiKey;
            Builder.appId = appId;

            // Example: appId "abc" gives the default channel name "abc" and the high priority name
            // "abcHigh Priority", with no space between the two parts.
            defaultChannelName = appId;
            defaultChannelId = "ixlera_default_channel_id";

            highPriorityChannelName = appId + "High Priority";
            highPriorityChannelId = "ixlera_high_channel_id";
        }

        public static OnRegisterForPushListener getPushRegistrationListener(Builder builder) {
            return builder.pushRegistrationListener;
        }

        public static OnLocationUpdateListener getLocationUpdateListener(Builder builder) {
            return builder.locationUpdateListener;
        }

        public static String getDefaultChannelName(Builder builder) {
            return builder.defaultChannelName;
        }

        public static String getHighPriorityChannelName(Builder builder) {
            return builder.highPriorityChannelName;
        }

        /**
         * Creating a Builder overwrites the static application, key and appId at once, even if
         * build is never called.
         */
        public static Builder with(Application application, String clientApiKey, String appId) {
            return new Builder(application, clientApiKey, appId);
        }

        public Builder baseUrl(String sdkBaseUrl) {
            Builder.sdkBaseUrl = sdkBaseUrl;
            return this;
        }

        /**
         * Returns nothing; the outcome arrives through the initialization listener, and a call
         * after a successful run throws ExceptionInInitializerError.
         */
        public void build() {
            Ixlera.initialize(this);
        }

        public Builder crashHandlingEnabled(boolean crashHandlingEnabled) {
            Builder.crashHandlingEnabled = crashHandlingEnabled;
            return this;
        }

        public Builder hostApplicationSDKPluginVersion(String hostApplicationSDKPluginVersion) {
            Builder.hostApplicationSDKPluginVersion = hostApplicationSDKPluginVersion;
            return this;
        }

        public Builder hostApplicationType(HostApplicationType hostApplicationType) {
            Builder.hostApplicationType = hostApplicationType;
            return this;
        }

        public Builder initialDoNotTrack(Boolean initialDoNotTrack) {
            Builder.initialDoNotTrack = initialDoNotTrack;
            return this;
        }

        public Builder initializationListener(IxleraListener initializationListener) {
            this.initializationListener = (initializationListener == null)
                    ? IxleraListener.NULL
                    : initializationListener;
            return this;
        }

        public Builder locationUpdateRequired(OnLocationUpdateListener locationUpdateListener) {
            this.locationUpdateListener = (locationUpdateListener == null) ? OnLocationUpdateListener.NULL : locationUpdateListener;
            return this;
        }

        public Builder mesaggingServiceType(MessagingServiceType messagingService) {
            Builder.messagingServiceType = messagingService;
            return this;
        }

        public Builder notificationDefaultChannelId(String channelId) {
            this.defaultChannelId = channelId;
            return this;
        }

        public Builder notificationDefaultChannelName(String channelName) {
            this.defaultChannelName = channelName;
            return this;
        }

        public Builder notificationHighPriorityChannelId(String channelId) {
            this.highPriorityChannelId = channelId;
            return this;
        }

        public Builder notificationHighPriorityChannelName(String channelName) {
            this.highPriorityChannelName = channelName;
            return this;
        }

        public Builder pushRegistrationRequired(OnRegisterForPushListener pushRegistrationListener) {
            this.pushRegistrationListener = (pushRegistrationListener == null) ? OnRegisterForPushListener.NULL : pushRegistrationListener;
            return this;
        }

        /**
         * Must be set before build, because the handler is installed only during initialization.
         */
        public Builder rxJavaErrorHandlingEnabled(boolean rxJavaErrorHandlingEnabled) {
            Builder.rxJavaErrorHandlingEnabled = rxJavaErrorHandlingEnabled;
            return this;
        }

        /**
         * Can be overwritten later by setInitializationConfig with a non-null config.
         */
        public Builder setRequestValidationSalt(String requestValidationSalt) {
            Builder.requestValidationSalt = requestValidationSalt;
            return this;
        }

        /**
         * The logger is enabled from this value only during initialization; a later change alters
         * getIxleraDebugMode but not the logger.
         */
        public Builder ixleraDebugMode(boolean debugModeEnabled) {
            Builder.debugModeEnabled = debugModeEnabled;
            return this;
        }

    }

}
