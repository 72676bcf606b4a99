/*
 * Decodes a config override from JSON with a Json instance that ignores unknown keys. It checks
 * the override values and the app and OS version conditions, then encodes the result again to
 * check the round trip. The version checks show how a range matches: a version listed in equal
 * matches outright; any other version must lie within gte and lte.
 */
package config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigOverrideTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesOverrideAndMatchesVersionRange() {
        // trimMargin strips the leading whitespace up to each | so the raw string becomes one JSON
        // document.
        val text = """{"condition":{"app":[{"packageName":"pl.shop","os":"android","version":{"equal":["1.0.0"],"gte":"2.0","lte":"3.0.0"}}],
            |"os":[{"name":"android","version":{"gte":"10"}}],"integration":["webview"]},
            |"override":{"analytics":{"level":"error","blockEvents":["httpRequest"]},"disabled":true}}""".trimMargin()
        val configOverride = json.decodeFromString(ConfigOverrideSerializer, text)
        val override = configOverride.override!!
        assertEquals(LogLevel.ERROR, override.analytics!!.level)
        assertEquals(listOf("httpRequest"), override.analytics!!.blockEvents)
        assertNull(override.analytics!!.forceLogEvents)
        assertEquals(true, override.disabled)
        assertNull(override.console)

        val condition = configOverride.condition!!

        val app = condition.appOverrides!!.single()!!
        assertEquals("pl.shop", app.packageName)
        val range = app.version!!
        // 2.5.1 lies between 2.0 and 3.0.0; 1.0.0 is outside the bounds but listed in equal; 3.0.1
        // is above lte; 1.5.0 is below gte and not listed; a string that is no version matches
        // nothing.
        assertTrue(range.matches("2.5.1"))
        assertTrue(range.matches("1.0.0"))
        assertFalse(range.matches("3.0.1"))
        assertFalse(range.matches("1.5.0"))
        assertFalse(range.matches("not-a-version"))
        assertTrue(condition.osOverrides!!.single()!!.version!!.matches("14"))
        // The JSON has no sdk key, so that condition stays null.
        assertNull(condition.sdkOverrides)

        // Round trip: what is written reads back equal.
        val again = json.decodeFromString(ConfigOverrideSerializer, json.encodeToString(ConfigOverrideSerializer, configOverride))
        assertEquals(configOverride, again)
    }

    @Test
    fun invertedBoundsMatchOutsideTheGap() {
        // With gte above lte, no version satisfies both bounds. The expectations show that such a
        // range matches versions above 3.0.0 or below 1.0.0, but nothing in the gap between them.
        val range = VersionRange(greaterThanOrEqual = "3.0.0", lessThanOrEqual = "1.0.0")
        assertTrue(range.matches("0.9.0"))
        assertTrue(range.matches("3.1.0"))
        assertFalse(range.matches("2.0.0"))
    }
}
