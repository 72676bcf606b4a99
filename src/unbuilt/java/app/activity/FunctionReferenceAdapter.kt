/*
 * Runs one of several bound function references, chosen by kind, with boundReceiver as the
 * receiver. Kinds 0 and 1 refresh the back-press dispatcher's enabled callbacks, and kind 2 builds
 * a content-capture wrapper for a view. Kind 3 builds a fully configured HTTP client, and any
 * other kind builds a bare one. invoke is the only entry point and returns whatever the chosen
 * branch produces.
 */
package app.activity

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.headers.HeaderInterceptor
import app.headers.HeaderSettings
import bff.BffClientDependencies
import bff.PlatformDeviceInfo
import contentcapture.ContentCaptureHelper
import contentcapture.ContentCaptureWrapper
import http.AppLogger
import http.ClientBuilder
import http.HttpClient
import http.Interceptor
import httputil.DurationChecks
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReference
import viewcompat.Api30Impl

public class FunctionReferenceAdapter(
    arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String,
    flags: Int, private val kind: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (boundReceiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            }

            1 -> {
                return (boundReceiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            }

            2 -> {
                val receiver: View = boundReceiver as View
                // On API 30 and above the view is prepared for capture first. From API 29 a
                // session, if the view has one, is wrapped together with the view; otherwise the
                // result is null.
                val sdkInt: Int = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    Api30Impl.prepareContentCapture(receiver)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureHelper.getContentCaptureSession(receiver)
                    if (session != null) {
                        return ContentCaptureWrapper(
                            session,
                            receiver
                        )
                    }
                }
                return null
            }

            3 -> {
                val httpClient: HeaderSettings = boundReceiver as HeaderSettings
                val platformHeaders: PlatformDeviceInfo? = httpClient.deviceInfo
                val builder: ClientBuilder = ClientBuilder()
                builder.addInterceptor(HeaderInterceptor(httpClient, 0))
                val config: BffClientDependencies = httpClient.clientSettingsProvider
                // Interceptor order is the header interceptor, then the authorization interceptor,
                // the configured list and the refresh-token interceptor. Either single interceptor
                // is dropped when it is null.
                val interceptors: List<Interceptor> = listOf(
                    listOfNotNull(config.authorizationInterceptor),
                    config.interceptors,
                    listOfNotNull(config.refreshTokenInterceptor)
                ).flatten()
                val iterator = interceptors.iterator()
                while (iterator.hasNext()) {
                    builder.addInterceptor(iterator.next())
                }
                // Timeouts are 60 seconds when deviceInfo is present and 20 otherwise. They apply
                // to the connect, read and whole-call limits, and the call timeout passes through
                // DurationChecks first.
                var timeout: Long = if (platformHeaders != null) 60 else 20
                var unit = TimeUnit.SECONDS
                builder.connectTimeout(timeout, unit)
                builder.readTimeout(if (platformHeaders != null) 60 else 20, unit)
                timeout = if (platformHeaders != null) 60 else 20
                unit = TimeUnit.SECONDS
                builder.callTimeout = DurationChecks.checkDuration(timeout, unit)
                val errorReporter: AppLogger? = httpClient.errorReporter
                // The logger is assigned only when one is configured; otherwise the builder's
                // appLogger is left untouched.
                if (errorReporter != null) {
                    builder.appLogger = errorReporter
                }
                return HttpClient(builder)
            }

            else -> {
                val httpClient: HeaderSettings = boundReceiver as HeaderSettings
                val builder: ClientBuilder = ClientBuilder()
                // Only the header interceptor, with 1 as its second argument, is added. No
                // timeouts, logger or extra interceptors are set.
                builder.addInterceptor(HeaderInterceptor(httpClient, 1))
                return HttpClient(builder)
            }
        }
    }
}
