/*
 * Handles NSD registration callbacks by cleaning up the advertisement for registeredName when
 * registration fails or completes under another name; both unregistration callbacks do nothing.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.facebook.devicerequests.internal.DeviceRequestsHelper

class NsdRegistrationListener(
    val serviceName: String,
    val registeredName: String
) : NsdManager.RegistrationListener {
    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NSD can rename a service on a name conflict, so a mismatch means the requested name was
        // not obtained.
        if (serviceName != info.serviceName) {
            DeviceRequestsHelper.cleanUpAdvertisementService(registeredName)
        }
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        DeviceRequestsHelper.cleanUpAdvertisementService(registeredName)
    }
}
