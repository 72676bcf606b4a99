/*
 * Builds the app-start analytics event from device, app, network and host details, and can send it
 * once general settings are switched on. The constructor registers this object with two listener
 * hubs. A session event from the state hub marks it initialized. A dispatcher event that carries
 * the general-settings flag triggers a send only while it is not yet initialized. Optional network
 * and host fields are added after build, and only when they are known.
 */
package com.ixlera.sdk.event;

import android.graphics.Point;

import com.ixlera.sdk.ClientSessionListener;
import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.EventDispatcher;
import com.ixlera.sdk.SessionEventSource;
import com.ixlera.sdk.NetworkInfoUtils;
import com.ixlera.sdk.RootChecker;
import com.ixlera.sdk.HostInfo;
import com.ixlera.sdk.StateListenerHub;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.model.interaction.AppStartedEvent;

import java.util.Date;
import java.util.HashMap;

public class AppStartedTracker implements ClientSessionListener {

    /**
     * Host type and plugin version given at construction; they decide whether the applicationType
     * and sdkPluginVersion params are added.
     */
    private HostApplicationType applicationType;
    private String pluginVersion;
    /**
     * Set by the first state-hub session event; after that, enabled general settings no longer
     * trigger a send.
     */
    private boolean initialized = false;

    @Override
    public void onSessionEvent(SessionEventSource marker, HashMap<String, Object> extendedData) {
        // SessionEventSource type is matched by exact class, not instanceof.
        if (marker.getClass() == StateListenerHub.class) {
            initialized = true;
        }
        if (marker.getClass() == EventDispatcher.class) {
            // The value is cast straight to Boolean, so the dispatcher must put a Boolean under
            // this key.
            if (extendedData.containsKey("general_settings_enabled")) {
                applyGeneralSettings((Boolean) extendedData.get("general_settings_enabled"));
            }
        }
    }

    public AppStartedEvent createAppStartedEvent(String origin) {
        // Used below to build the resolution as x, then the letter x, then y, so 1080 and 2400
        // become "1080x2400".
        Point screenSize = DeviceInfo.getScreenSize();
        // Several keys carry the same value under two names, such as currentSDKVersion and
        // sdkVersion, or version and appVersion.
        AppStartedEvent appStartedEvent = new AppStartedEvent("AppStarted",
                new TrackerParams.Builder()
                        .add("currentSDKVersion", "6.10.1")
                        .add("sdkVersion", "6.10.1")
                        .add("lastSDKVersion", HostInfo.SdkConstants.lastSdkVersion)
                        .add("sdkPreviousVersion", HostInfo.SdkConstants.lastSdkVersion)
                        .add("sdkVersionCode", "353")
                        .add("applicationName", DeviceInfo.getAppName(Ixlera.getApplicationContext()))
                        .add("version", DeviceInfo.getAppVersionName())
                        .add("appVersion", DeviceInfo.getAppVersionName())
                        .add("appVersionCode", DeviceInfo.getAppVersionCode())
                        .add("deviceId", DeviceInfo.getAndroidId())
                        .add("deviceModel", DeviceInfo.DeviceInfoConstants.deviceModel)
                        .add("deviceManufacturer", DeviceInfo.DeviceInfoConstants.manufacturer)
                        .add("deviceResolution", screenSize.x + "x" + screenSize.y)
                        .add("deviceType", DeviceInfo.DeviceInfoConstants.deviceType)
                        .add("os", DeviceInfo.DeviceInfoConstants.platform)
                        .add("osVersion", DeviceInfo.DeviceInfoConstants.osVersion)
                        .add("osLanguage", DeviceInfo.DeviceInfoConstants.language)
                        .add("systemPushConsent", DeviceInfo.DeviceInfoConstants.notificationStatus)
                        .add("backgroundRestricted", DeviceInfo.isBackgroundRestricted2())
                        .add("networkType", NetworkInfoUtils.NetworkInfoValues.networkType)
                        .add("deviceRooted", RootChecker.isDeviceRooted())
                        .add("origin", origin)
                        .build());

        // Network and cellular values may be null when unknown, so each one is added only if
        // present instead of being stored as a null entry.
        if (NetworkInfoUtils.NetworkInfoValues.networkCountry != null) {
            appStartedEvent.getParams().put("networkCountry", NetworkInfoUtils.NetworkInfoValues.networkCountry);
        }
        if (NetworkInfoUtils.NetworkInfoValues.cellularGeneration != null) {
            appStartedEvent.getParams().put("cellType", NetworkInfoUtils.NetworkInfoValues.cellularGeneration);
        }
        if (NetworkInfoUtils.NetworkInfoValues.operatorName != null) {
            appStartedEvent.getParams().put("cellCarrier", NetworkInfoUtils.NetworkInfoValues.operatorName);
        }
        if (NetworkInfoUtils.NetworkInfoValues.simCountry != null) {
            appStartedEvent.getParams().put("cellCountry", NetworkInfoUtils.NetworkInfoValues.simCountry);
        }
        if (NetworkInfoUtils.NetworkInfoValues.roamingState != null) {
            appStartedEvent.getParams().put("cellRoaming", NetworkInfoUtils.NetworkInfoValues.roamingState);
        }
        // applicationType is added for any known host type, and the plugin version only for
        // non-native hosts that supplied one. For example, a non-native type with a null version
        // gets applicationType but no sdkPluginVersion.
        if (applicationType != HostApplicationType.UNKNOWN) {
            appStartedEvent.getParams().put("applicationType", applicationType.name());
            if (applicationType != HostApplicationType.NATIVE && pluginVersion != null) {
                appStartedEvent.getParams().put("sdkPluginVersion", pluginVersion);
            }
        }
        // Stamped with the build time, so an event built early and sent later carries the time it
        // was built, not the time it was sent.
        appStartedEvent.setEventTime(new Date());
        return appStartedEvent;
    }

    private void applyGeneralSettings(Boolean general_settings_enabled) {
        // Sends only when enabled settings arrive before any state-hub event has set initialized;
        // each such dispatcher event before that sends again.
        if (!initialized && general_settings_enabled) sendAppStarted();
    }

    /**
     * Called as the last step of the constructor, after both fields are set, so callbacks that
     * arrive right away see them.
     */
    private void registerListeners() {
        StateListenerHub.getInstance().addListener(this);
        EventDispatcher.getInstance().addListener(this);
    }

    public AppStartedTracker(HostApplicationType applicationType, String pluginVersion) {
        this.applicationType = applicationType;
        this.pluginVersion = pluginVersion;
        registerListeners();
    }

    /**
     * Builds a fresh event at send time and hands it to Tracker.send, which drops it unless
     * tracking is enabled.
     */
    private void sendAppStarted() {
        Tracker.send(createAppStartedEvent("APP_STARTED"));
    }
}
