/*
 * Checks phone-number validation and the strict-validation flag against a local GraphQL server.
 * The matcher answers with the reply whose key appears in quotes in the request body, so both
 * phone numbers and the operation name act as keys. A known error code maps to PhoneErrorCode, a
 * missing code becomes OTHER, an unmapped code throws, and a null result counts as an empty
 * response. The flag is fetched once and then served from storage.
 */
package pl.jaltavik.data.repository

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.LocalGraphql
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import wm.PhoneErrorCode
import xm.PhoneNumberValidationRepository

/** Phone number checks and the strict-check setting through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberValidationRepositoryTest {

    private val graphql = LocalGraphql(matches = { body, key -> body.contains("\"$key\"") })
    private val replies = graphql.replies
    private val bodies = graphql.requests

    @After
    fun stop() = graphql.stop()

    @Test
    fun errorCodesMapAndTheStrictSettingIsAskedOnceThenStored() = runBlocking {
        val repository = graphql.koin().get<PhoneNumberValidationRepository>()
        // Builds a validation reply; a null error is written as JSON null.
        fun result(isValid: Boolean, error: String?) =
            """{"data":{"validatePhoneNumber":{"isValid":$isValid,"message":"m","error":${error?.let { "\"$it\"" }}}}}"""
        replies["600100200"] = result(true, null)
        replies["123"] = result(false, "NOT_ALLOWED")
        replies["456"] = result(false, null)
        replies["789"] = result(false, "TOO_LONG")
        replies["000"] = """{"data":{"validatePhoneNumber":null}}"""
        assertEquals(listOf(true to null, false to PhoneErrorCode.NOT_ALLOWED, false to PhoneErrorCode.OTHER),
            listOf("600100200", "123", "456").map { repository.validatePhoneNumber(it).let { r -> r.isValid to r.error } })
        // The TOO_LONG code is not mapped, so validation throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { repository.validatePhoneNumber("789") } }
        assertThrows(EmptyResponseException::class.java) { runBlocking { repository.validatePhoneNumber("000") } }

        replies["IsStrictPhoneValidationEnabled"] = """{"data":{"isStrictPhoneValidationEnabled":true}}"""
        // The request count before the flag is read, used below to show that the second read makes
        // no request.
        val asked = bodies.size
        assertEquals(true, repository.isStrictPhoneValidationEnabled.first())
        replies["IsStrictPhoneValidationEnabled"] = """{"data":{"isStrictPhoneValidationEnabled":false}}"""
        // The value is still true even though the reply now says false, so the stored value is
        // used.
        assertEquals(true, repository.isStrictPhoneValidationEnabled.first())
        assertEquals(asked + 1, bodies.size)
    }
}
