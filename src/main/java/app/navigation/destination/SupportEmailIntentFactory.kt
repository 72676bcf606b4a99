/*
 * Builds a mailto send intent for contacting support, resolving the recipient, subject and body
 * labels against the app context. On request, the body gets a footer with device manufacturer,
 * model, system API version and app version name, then an instance id line. The id comes from a
 * suspend call made blocking.
 */
package app.navigation.destination

import android.content.Intent
import android.net.Uri
import app.navigation.CheckoutApi
import appcontext.AppContextWrapper
import appinfo.AppInfoProvider
import com.valvotra.thesign.resources.Label
import providers.AppInstanceIdProvider
import providers.DeviceInfoProvider
import kotlinx.coroutines.runBlocking
import pl.jaltavik.eobuwieapp.R

class SupportEmailIntentFactory(
    private val appContextWrapper: AppContextWrapper,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appInfoProvider: AppInfoProvider,
    private val appInstanceIdProvider: AppInstanceIdProvider
) : CheckoutApi {
    fun createSupportEmailIntent(
        email: Label,
        subject: Label,
        text: Label,
        shouldAppendDeviceInfo: Boolean
    ): Intent {
        val context = appContextWrapper.context

        val baseText = text.resolve(context)
        val enhancedText =
            if (shouldAppendDeviceInfo) {
                // Footer with device details, followed by the app instance id fetched blocking
                with(baseText) {
                    // The resulting body is the base text, a newline, the filled footer template,
                    // a newline, then "ID: " and the id. The runBlocking call holds the calling
                    // thread until the id returns.
                    this + "\n" + context.getString(
                        R.string.contact_email_device_info_footer_template,
                        deviceInfoProvider.manufacturer,
                        deviceInfoProvider.getModel(),
                        deviceInfoProvider.systemApiVersion.toString(),
                        appInfoProvider.versionName
                    ) + "\n" + "ID: ${runBlocking { appInstanceIdProvider.invoke() }}"
                }
            } else {
                baseText
            }

        // ACTION_SENDTO with a bare mailto URI is answered by email apps. EXTRA_EMAIL takes an
        // array, so the single address is wrapped in one.
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email.resolve(context)))
            putExtra(Intent.EXTRA_SUBJECT, subject.resolve(context))
            putExtra(Intent.EXTRA_TEXT, enhancedText)
        }
    }
}
