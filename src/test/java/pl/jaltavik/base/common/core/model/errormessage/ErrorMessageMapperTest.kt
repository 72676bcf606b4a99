/*
 * Checks toErrorMessage, which turns a throwable into the error a screen shows: a title from
 * getError, an optional detail from getErrorMessage and an icon resource. The expected strings are
 * resolved through the Robolectric application's resources. The test therefore holds whatever text
 * the string resources contain.
 */
package pl.jaltavik.base.common.core.model.errormessage

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.exception.NetworkException
import pl.jaltavik.base.common.core.exception.UnauthorizedException
import pl.jaltavik.eobuwieapp.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessageMapperTest {

    /**
     * Resources of the Robolectric application, used to resolve expected strings the same way the
     * mapper's getters do.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun throwablesMapToTheirDisplayedErrors() {
        // A NetworkException built with null still maps to the no-network title and icon.
        val network = NetworkException(null).toErrorMessage()
        assertEquals(resources.getString(R.string.error_state_no_network), network.getError(resources))
        assertEquals(R.drawable.ic_no_connection, network.iconRes)

        // A server error with text shows that text under the server-error title.
        val server = EndpointException(listOf(EndpointError("OUT_OF_STOCK", "Out of stock"))).toErrorMessage()
        assertEquals(resources.getString(R.string.error_state_server_exception), server.getError(resources))
        assertEquals("Out of stock", server.getErrorMessage(resources))

        // Without text it falls back to the generic server message.
        val silent = EndpointException().toErrorMessage()
        assertEquals(resources.getString(R.string.error_state_server_exception_message), silent.getErrorMessage(resources))

        // An UnauthorizedException gets the unauthorized title, not the server-error one, even
        // though it carries errors with text.
        val expired = UnauthorizedException(listOf(EndpointError("UNAUTHENTICATED", "Token expired"))).toErrorMessage()
        assertEquals(resources.getString(R.string.error_state_unauthorized), expired.getError(resources))

        // Any other throwable falls back to the generic title and the default icon.
        val other = IllegalStateException("boom").toErrorMessage()
        assertEquals(resources.getString(R.string.error), other.getError(resources))
        assertEquals(R.drawable.ic_default_error, other.iconRes)
        // A TextErrorMessage built from a title alone has no detail line.
        assertNull(TextErrorMessage("Title").getErrorMessage(resources))
    }
}
