package config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigOverrideConditionTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesConditionAndMatchesVersionRange() {
        val text = """{"app":[{"packageName":"pl.shop","os":"android","version":{"equal":["1.0.0"],"gte":"2.0","lte":"3.0.0"}}],
            |"os":[{"name":"android","version":{"gte":"10"}}],"integration":["webview"]}""".trimMargin()
        val condition = json.decodeFromString(ConfigOverrideConditionSerializer, text)

        val app = condition.appOverrides!!.single()!!
        assertEquals("pl.shop", app.packageName)
        val range = app.version!!
        assertTrue(range.matches("2.5.1"))
        assertTrue(range.matches("1.0.0"))
        assertFalse(range.matches("3.0.1"))
        assertFalse(range.matches("not-a-version"))
        assertTrue(condition.osOverrides!!.single()!!.version!!.matches("14"))
        assertNull(condition.sdkOverrides)

        // Round trip: what is written reads back equal.
        val again = json.decodeFromString(ConfigOverrideConditionSerializer, json.encodeToString(ConfigOverrideConditionSerializer, condition))
        assertEquals(condition, again)
    }

    @Test
    fun invertedBoundsMatchOutsideTheGap() {
        val range = VersionRange(greaterThanOrEqual = "3.0.0", lessThanOrEqual = "1.0.0")
        assertTrue(range.matches("0.9.0"))
        assertTrue(range.matches("3.1.0"))
        assertFalse(range.matches("2.0.0"))
    }
}
