/*
 * Builds and sends one AppStarted event that describes the app, the device and the network. The
 * constructor stores the host type and plugin version and subscribes the manager to the
 * AppStartedSent and SettingsChanged signals, and onSignal is the only path here that leads to a
 * send. A settings change that enables general settings sends the event through Tracker, unless an
 * AppStartedSent signal has already arrived. buildEvent is also public, so callers can build the
 * same payload with their own origin.
 */
package com.ixlera.sdk.event;

import android.graphics.Point;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.handler.IxleraRootHandler;
import com.ixlera.sdk.core.types.signals.AppStartedSentSignal;
import com.ixlera.sdk.core.types.signals.BaseSignal;
import com.ixlera.sdk.core.types.signals.SettingsChangedSignal;
import com.ixlera.sdk.core.types.signals.SignalReceivable;
import com.ixlera.sdk.core.utils.DeviceInfoUtils;
import com.ixlera.sdk.core.utils.NetworkInfoUtils;
import com.ixlera.sdk.core.utils.IxleraFrameworkInfoUtils;
import com.ixlera.sdk.event.model.interaction.AppStartedEvent;

import java.util.HashMap;

public class AppStartedEventManager implements SignalReceivable
{
    /**
     * Set only when an AppStartedSentSignal arrives; sending from this class does not set it, so
     * it stays false until that signal is received.
     */
    private boolean appStartedSent = false;
    private HostApplicationType applicationType;
    private String sdkPluginVersion;

    public AppStartedEvent buildEvent(String origin)
    {
        // Used for deviceResolution as width x height; for example, a Point of (1080, 2340) gives
        // "1080x2340".
        Point display_size = DeviceInfoUtils.getDisplaySize();
        AppStartedEvent appStartedEvent = new AppStartedEvent(
                "AppStarted",
                new TrackerParams.Builder()
                .add("currentSDKVersion", "null")
                .add("lastSDKVersion", IxleraFrameworkInfoUtils.IxleraFrameworkInfo.lastSdkVersion)
                .add("sdkVersionCode", "268")
                .add("applicationName", DeviceInfoUtils.getAppName(Ixlera.getApplicationContext()))
                .add("version", DeviceInfoUtils.getAppVersionName())
                .add("appVersionCode", DeviceInfoUtils.getAppVersionCode())
                .add("deviceId", DeviceInfoUtils.getAndroidId())
                .add("deviceModel", DeviceInfoUtils.DeviceInfo.model)
                .add("deviceManufacturer", DeviceInfoUtils.DeviceInfo.manufacturer)
                .add("deviceResolution", display_size.x + "x" + display_size.y)
                .add("deviceType", DeviceInfoUtils.DeviceInfo.deviceType)
                .add("os", DeviceInfoUtils.DeviceInfo.messagingServiceName)
                .add("osVersion", DeviceInfoUtils.DeviceInfo.osVersion)
                .add("osLanguage", DeviceInfoUtils.DeviceInfo.language)
                .add("systemPushConsent", DeviceInfoUtils.DeviceInfo.notificationStatus)
                .add("backgroundRestricted", DeviceInfoUtils.getBackgroundRestrictedStatus())
                .add("networkType", NetworkInfoUtils.NetworkInfo.connectionType)
                .add("deviceRooted", IxleraRootHandler.isDeviceRooted())
                .add("origin", origin)
                .build()
        );
        // The network and cellular fields are optional: each is added to params only when its
        // value is non-null, so an absent key means the value was not known.
        if(NetworkInfoUtils.NetworkInfo.networkCountry != null)
        {
            appStartedEvent.params.put("networkCountry", NetworkInfoUtils.NetworkInfo.networkCountry);
        }
        if(NetworkInfoUtils.NetworkInfo.mobileGeneration != null)
        {
            appStartedEvent.params.put("cellType", NetworkInfoUtils.NetworkInfo.mobileGeneration);
        }
        if(NetworkInfoUtils.NetworkInfo.operatorName != null)
        {
            appStartedEvent.params.put("cellCarrier", NetworkInfoUtils.NetworkInfo.operatorName);
        }
        if(NetworkInfoUtils.NetworkInfo.simCountry != null)
        {
            appStartedEvent.params.put("cellCountry", NetworkInfoUtils.NetworkInfo.simCountry);
        }
        if(NetworkInfoUtils.NetworkInfo.roamingStatus != null)
        {
            appStartedEvent.params.put("cellRoaming", NetworkInfoUtils.NetworkInfo.roamingStatus);
        }
        // applicationType is sent for any type except UNKNOWN, and sdkPluginVersion only for
        // non-NATIVE types with a non-null version; a NATIVE host, for example, sends
        // applicationType alone.
        if(this.applicationType != HostApplicationType.UNKNOWN)
        {
            appStartedEvent.params.put("applicationType", applicationType.name());
            if(this.applicationType != HostApplicationType.NATIVE)
            {
                if(this.sdkPluginVersion != null)
                {
                    appStartedEvent.params.put("sdkPluginVersion", sdkPluginVersion);
                }
            }
        }
        return appStartedEvent;
    }

    @Override
    public void onSignal(BaseSignal baseSignal, HashMap<String, Object> dataMap)
    {
        // Signals are matched by exact class with getClass(), so a subclass of either signal is
        // not recognised.
        if(baseSignal.getClass() == AppStartedSentSignal.class)
        {
            appStartedSent = true;
        }
        if(baseSignal.getClass() == SettingsChangedSignal.class)
        {
            // Only a settings change that carries the general_settings_enabled key is acted on,
            // and its value must be a Boolean.
            if(dataMap.containsKey("general_settings_enabled"))
            {
                onGeneralSettingsChanged((Boolean) dataMap.get("general_settings_enabled"));
            }
        }
    }

    private void onGeneralSettingsChanged(Boolean generalSettingsEnabled)
    {
        if (!appStartedSent) {
            // Sends only when the value is true and no AppStartedSent has been seen; a false value
            // does nothing.
            if (generalSettingsEnabled)
            {
                sendAppStartedEvent();
            }
        }
    }

    private void registerSignalReceivers()
    {
        AppStartedSentSignal.getInstance().addReceivable(this);
        SettingsChangedSignal.getInstance().addReceivable(this);
    }

    /**
     * Registers with both signal singletons during construction, so each new instance receives
     * signals from then on.
     */
    public AppStartedEventManager(HostApplicationType applicationType, String sdkPluginVersion)
    {
        this.applicationType = applicationType;
        this.sdkPluginVersion = sdkPluginVersion;
        registerSignalReceivers();
    }

    private void sendAppStartedEvent()
    {
        // Settings-driven sends always use the fixed origin APP_STARTED.
        Tracker.send(buildEvent("APP_STARTED"));
    }

}
