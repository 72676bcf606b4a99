/*
 * Checks that the agreements read for checkout and the ones read for registration are built from
 * the same GraphQL reply. Each item's required flag and statement carry over. Relative links
 * inside the HTML get the store's domain and a mobile web-view query parameter, and a missing link
 * becomes an empty string. A null agreements object raises EmptyResponseException. The matcher
 * accepts every key, so the one reply stored under "agreements" answers each request, and the
 * recorded bodies show which email and page type each read sent.
 */
package pl.jaltavik.data.repository

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.LocalGraphql
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.base.common.core.model.WebStore
import provider.AgreementsProvider
import repository.AgreementRepository

/** The checkout and registration agreements through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgreementRepositoryTest {

    private val graphql = LocalGraphql(matches = { _, _ -> true })
    private val bodies = graphql.requests

    @After
    fun stop() = graphql.stop()

    @Test
    fun agreementsGetKindsAndLinksOnTheStoreDomainAndAnEmptyReplyFails() = runBlocking {
        val koin = graphql.koin()
        graphql.replies["agreements"] = """{"data":{"agreements":{"items":[""" +
            """{"details":{"id":"1","code":"ship","kind":"SHIPMENTS","statement":"S","required":1,"regulationLink":"<a href=\"/reg\">r</a>","policyLink":null}},""" +
            """{"details":{"id":"2","code":"news","kind":"NEWSLETTER","statement":"N","required":0,"regulationLink":null,"policyLink":"<a href=\"/p\">p</a>"}}]}}}"""
        // Expected links start with the default store's URL, which is read from that setting
        // rather than written out.
        val domain = WebStore.DEFAULT.websiteStoreDetails.url
        val agreements = koin.get<AgreementRepository>().getAgreements(User(email = "a@b.pl"))
        assertEquals(listOf(Triple(1, true, "S"), Triple(0, false, "N")), agreements.map { Triple(it.kind, it.statementRequired, it.statement) })
        assertEquals("<a href=\"$domain/reg?web_view=mobile_app\">r</a>", agreements[0].regulationLink)
        assertEquals("", agreements[0].policyLink)
        assertEquals("<a href=\"$domain/p?web_view=mobile_app\">p</a>", agreements[1].policyLink)
        // The logged-in checkout read sends the user's email and the checkout page type, and
        // single() also proves that it made exactly one request.
        assertTrue(bodies.single().contains("\"email\":\"a@b.pl\"") && bodies.single().contains("\"pageType\":\"checkout_page_logged_in\""))

        val signAgreements = koin.get<AgreementsProvider>().getSignAgreements()
        assertEquals(listOf("1" to "S", "2" to "N"), signAgreements.map { it.id to it.statement })
        // A sign agreement's title is the same rewritten regulation link, and its policy link
        // matches too, including the empty one.
        assertEquals(agreements.map { it.regulationLink to it.policyLink }, signAgreements.map { it.title to it.policyLink })
        assertTrue(signAgreements.none { it.isChecked })
        // The registration read is the last request, and it carries no email field.
        assertTrue(!bodies.last().contains("\"email\":") && bodies.last().contains("customer_registration_page"))

        graphql.replies["agreements"] = """{"data":{"agreements":null}}"""
        assertThrows(EmptyResponseException::class.java) { runBlocking { koin.get<AgreementsProvider>().getSignAgreements() } }
        Unit
    }
}
