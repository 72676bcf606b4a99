/*
 * Builds two reset-password view models from one Koin container, one with a saved email and one
 * with an empty saved state, and checks the email and error each starts with.
 */
package pl.jaltavik.sign

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.sign.presentation.resetpassword.ResetPasswordViewModel

/** The sign-in screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignViewModelsTest {

    @Test
    fun resetPasswordStartsFromTheEmailTypedBeforeOrEmpty() {
        val koin = PlTestRepositories().koin()
        val typed = koin.get<ResetPasswordViewModel> { parametersOf(SavedStateHandle(mapOf("email" to "a@b.pl"))) }
        // The saved state has no email key here, and the model starts with an empty string rather
        // than null.
        val none = koin.get<ResetPasswordViewModel> { parametersOf(SavedStateHandle()) }
        assertEquals("a@b.pl", typed.email.value)
        assertEquals("", none.email.value)
        // No error is shown before any reset has been tried.
        assertNull(typed.errorMessage.value)
    }
}
