/*
 * Reports carrier and connection facts: operator name, SIM and network country, roaming,
 * connection type and mobile generation. Telephony reads return null when no TelephonyManager is
 * available, and connection type comes from the active network's capabilities.
 * readMobileGeneration reuses that connection type to skip Wi-Fi before mapping the network
 * subtype to a generation label. NetworkInfo captures all six values once, on first access.
 */
package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.ixlera.sdk.core.Ixlera;

public class NetworkInfoUtils {

    public static String getOperatorName(){
        return readOperatorName();
    }

    public static String getSimCountry(){
        return readSimCountry();
    }

    public static String getNetworkCountry(){
        return readNetworkCountry();
    }

    public static String getRoamingStatus(){
        return readRoamingStatus();
    }

    public static String getConnectionType(Context context){
        return resolveConnectionType(context);
    }

    private static String getLegacyConnectionType(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "WIFI";
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                    return "CELL";
                }
            }
        }
        return "NONE";
    }

    /**
     * WIFI is checked before cellular, so a network with both transports reports WIFI; no active
     * network, missing capabilities or any other transport such as Ethernet gives NONE.
     */
    private static String getCapabilitiesConnectionType(Context context){
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "WIFI";
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return "CELL";
                    }
                }

            }
        } catch (Exception e) {
            // Any exception while querying, for example a SecurityException when the network-state
            // permission is missing, is printed and the method falls through to NONE.
            e.printStackTrace();
        }
        return "NONE";
    }

    /**
     * Connection type always comes from the capabilities-based lookup.
     */
    private static String resolveConnectionType(Context context) {
        return getCapabilitiesConnectionType(context);
    }

    public static String getMobileGeneration(){
        return readMobileGeneration();
    }

    @Nullable
    private static String readOperatorName() {
        // Each telephony read looks up the service fresh, so nothing is cached between calls.
        TelephonyManager telephonyManager = ((TelephonyManager) Ixlera.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        return null;
    }

    @Nullable
    private static String readSimCountry() {
        TelephonyManager telephonyManager = ((TelephonyManager) Ixlera.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            return telephonyManager.getSimCountryIso();
        }
        return null;
    }

    @Nullable
    private static String readMobileGeneration() {
        ConnectivityManager cm = (ConnectivityManager) Ixlera.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        String generation = null;
        if (cm != null) {
            android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Returns null when there is no active network or it is Wi-Fi; a CELL or NONE result
            // proceeds to the subtype mapping.
            if (activeNetwork != null && !resolveConnectionType(Ixlera.getApplicationContext()).equals("WIFI")) {
                // GPRS and EDGE break out of the switch and return this preset 2G value.
                generation = "2G";
                switch (activeNetwork.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        // LTE is the only subtype mapped to 4G.
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    // Any subtype not listed, including newer ones such as NR, returns UNKNOWN.
                    default:
                        return "UNKNOWN";
                }
            }
        }
        return generation;
    }

    @Nullable
    private static String readNetworkCountry() {
        TelephonyManager telephonyManager = ((TelephonyManager) Ixlera.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            return telephonyManager.getNetworkCountryIso();
        }
        return null;
    }

    @Nullable
    private static String readRoamingStatus() {
        TelephonyManager telephonyManager = ((TelephonyManager) Ixlera.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            // Roaming is reported as the text "true" or "false".
            return Boolean.toString(telephonyManager.isNetworkRoaming());
        }
        return null;
    }

    /**
     * Field initializers run once when the interface is initialized, so these are snapshots that
     * do not follow later network changes; connectionType reads through the SDK application
     * context.
     */
    public interface NetworkInfo {
        String operatorName = NetworkInfoUtils.getOperatorName();
        String simCountry = NetworkInfoUtils.getSimCountry();
        String networkCountry = NetworkInfoUtils.getNetworkCountry();
        String connectionType = NetworkInfoUtils.getConnectionType(Ixlera.getApplicationContext());
        String roamingStatus = NetworkInfoUtils.getRoamingStatus();
        String mobileGeneration = NetworkInfoUtils.getMobileGeneration();
    }
}
