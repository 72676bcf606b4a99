/*
 * Maps app errors to error-screen view entities and checks what the screen shows in three cases: a
 * network failure, an HTTP error with server details, and a server block. Titles and descriptions
 * are labels, so each one is resolved against the Robolectric application to compare the final
 * strings.
 */
package com.valvotra.modivoapp.component.apperror

import android.app.Application
import app.ui.apperror.ErrorButtonAction
import app.ui.apperror.ErrorIcon
import errors.AppErrorDetails
import errors.AppErrorHttp
import errors.AppErrorServerBlocked
import errors.toAppError
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppErrorViewEntityMapperTest {

    /**
     * This is a getter, so every resolve call fetches the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun eachFailureGetsItsOwnErrorView() {
        // An IOException converts to the offline error, which uses the same icon in light and dark
        // themes and offers a refresh.
        val offline = AppErrorViewEntityMapper.create(IOException("down").toAppError())
        assertEquals("No internet connection", offline.title.resolve(context))
        assertEquals(ErrorIcon.NO_INTERNET_CONNECTION, offline.lightIcon)
        assertEquals(ErrorIcon.NO_INTERNET_CONNECTION, offline.darkIcon)
        assertEquals(ErrorButtonAction.REFRESH, offline.buttonActionType)

        // A server title is shown; the missing message falls back to the local one.
        val http = AppErrorViewEntityMapper.create(AppErrorHttp(details = AppErrorDetails("Out of stock", null)))
        assertEquals("Out of stock", http.title.resolve(context))
        assertEquals("The server sent an unexpected answer. Please try again.", http.description.resolve(context))

        // The blocked error sets an init action that sends an event; its provider is called here
        // to check that it yields the MFA-attempts-exceeded event.
        val blocked = AppErrorViewEntityMapper.create(AppErrorServerBlocked())
        assertEquals("Access blocked", blocked.title.resolve(context))
        assertEquals(
            CaptchaMfaEvent.OnMfaAttemptsExceeded,
            (blocked.initAction as AppErrorViewEntity.InitAction.SendEvent).eventProvider()
        )
    }
}
