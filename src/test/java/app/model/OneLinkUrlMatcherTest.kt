/*
 * Checks the URL pattern from OneLinkUrlMatcher against links that must and must not match;
 * matches() is used, so the whole string has to fit the pattern, not just a prefix.
 */
package app.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OneLinkUrlMatcherTest {

    private val pattern = OneLinkUrlMatcher().pattern

    @Test
    fun `only the app's onelink subdomains match`() {
        listOf("shopmain", "promoappshop", "shopweb", "web-footer", "newslettershop")
            .forEach { assertTrue(pattern.matcher("https://$it.onelink.me/abc?x=1").matches()) }
        assertTrue(pattern.matcher("https://web-footer.onelink.me").matches())
        // Rejected cases: an unlisted subdomain, plain http instead of https, and a host where
        // onelink.me runs straight into more characters.
        assertFalse(pattern.matcher("https://other.onelink.me/abc").matches())
        assertFalse(pattern.matcher("http://shopmain.onelink.me/abc").matches())
        assertFalse(pattern.matcher("https://shopmain.onelink.meabc").matches())
    }
}
