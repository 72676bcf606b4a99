/*
 * Static helpers that describe the current connection as short strings: transport type (WIFI, CELL
 * or NONE), cellular generation, operator name, SIM and network country codes, and roaming state.
 * Each public getter just delegates to a private query, and the transport check goes through
 * resolveNetworkType and the NetworkCapabilities API. getNetworkType takes a caller-supplied
 * Context, while the other queries fetch the application context from Ixlera themselves.
 * NetworkInfoValues snapshots all six values into constants the first time that interface is
 * initialized.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixlera.sdk.core.Ixlera;

public class NetworkInfoUtils {

    public static String getNetworkType(Context context) {
        return resolveNetworkType(context);
    }

    private static String queryNetworkTypeLegacy(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return "NONE";
        android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "CELL";
            }
        }
        return "NONE";
    }

    private static String queryNetworkTypeModern(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // A null capabilities result falls through to NONE.
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    // Wi-Fi is tested before cellular, so a network reporting both transports
                    // counts as WIFI, and one with only another transport, such as Ethernet,
                    // counts as NONE.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "WIFI";
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return "CELL";
                    }
                }
            }
            return "NONE";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NONE";
    }

    /**
     * Returns null when no TelephonyManager is available, so callers must handle null as well as
     * an empty operator name.
     */
    private static String queryOperatorName() {
        Context context = Ixlera.getApplicationContext();
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            return telManager.getNetworkOperatorName();
        }
        return null;
    }

    /**
     * Same null-on-missing-service rule as queryOperatorName; this reads the SIM's ISO country
     * code, whereas queryNetworkCountry reads the code of the network the device is currently
     * registered on.
     */
    private static String querySimCountry() {
        Context context = Ixlera.getApplicationContext();
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            return telManager.getSimCountryIso();
        }
        return null;
    }

    private static String queryNetworkCountry() {
        Context context = Ixlera.getApplicationContext();
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            return telManager.getNetworkCountryIso();
        }
        return null;
    }

    private static String queryRoamingState() {
        Context context = Ixlera.getApplicationContext();
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            // Returned as the text true or false to match the String type of the other getters;
            // null here means no TelephonyManager, not "not roaming".
            return Boolean.toString(telManager.isNetworkRoaming());
        }
        return null;
    }

    private static String queryCellularGeneration() {
        Context context = Ixlera.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            android.net.NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A generation is reported only off Wi-Fi: with Wi-Fi active, or with no active
            // NetworkInfo, the result is null rather than UNKNOWN. The Wi-Fi test uses the
            // capabilities path, while the subtype below comes from NetworkInfo.
            if (networkInfo != null && !resolveNetworkType(Ixlera.getApplicationContext()).equals("WIFI")) {
                // Subtype codes fall into three groups: 3G for the HSPA, UMTS, EV-DO and eHRPD
                // family, 4G for LTE, and 2G for CDMA, 1xRTT, GPRS, iDEN and EDGE. Any other code,
                // including NR, gives UNKNOWN, so an LTE subtype yields 4G but an NR one does not.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "2G";
                    default:
                        return "UNKNOWN";
                }
            } else {
                return null;
            }
        }
        return null;
    }

    public static String getOperatorName() {
        return queryOperatorName();
    }

    public static String getSimCountry() {
        return querySimCountry();
    }

    public static String getNetworkCountry() {
        return queryNetworkCountry();
    }

    public static String getRoamingState() {
        return queryRoamingState();
    }

    public static String getCellularGeneration() {
        return queryCellularGeneration();
    }

    private static String resolveNetworkType(Context context) {
        return queryNetworkTypeModern(context);
    }

    /**
     * Interface fields are implicitly static final, so each value is computed once, on first
     * access to NetworkInfoValues, and never refreshed. The values are computed in declaration
     * order, and if Ixlera.getApplicationContext returns null at that point, the first access
     * fails with ExceptionInInitializerError.
     */
    public interface NetworkInfoValues {
        String operatorName = NetworkInfoUtils.getOperatorName();
        String simCountry = NetworkInfoUtils.getSimCountry();
        String networkCountry = NetworkInfoUtils.getNetworkCountry();
        String networkType = NetworkInfoUtils.getNetworkType(Ixlera.getApplicationContext());
        String roamingState = NetworkInfoUtils.getRoamingState();
        String cellularGeneration = NetworkInfoUtils.getCellularGeneration();
    }
}
