/*
 * Checks the recent searches repository. Searches are kept newest first, a repeated search moves
 * to the front, each category keeps at most five, and a fresh repository that loads from storage
 * drops links the parser cannot resolve. Each test starts the program's Koin graph for the
 * database and the repository, then builds further repositories over the same database to see what
 * storage holds. A repository's scope shows its current list, filled by inserts or by load.
 */
package app.data.repository

import android.app.Application
import app.address.Deeplink
import app.address.DeeplinkParser
import app.database.AppConfig
import category.CategoryId
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import search.SearchedDeeplink
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlySearchedRepositoryTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun searchesAreStoredPerCategoryNewestFirstAndUnresolvableLinksDropped() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<RecentlySearchedRepository>()
        val women = CategoryId("women")
        val boots = SearchedDeeplink(women, "boots", Deeplink("jaltavik://search/boots"))
        val bags = SearchedDeeplink(women, "bags", Deeplink("jaltavik://search/bags"))
        val men = SearchedDeeplink(CategoryId("men"), "shirts", Deeplink("jaltavik://search/shirts"))
        // A link that no destination takes.
        val broken = SearchedDeeplink(women, "old", Deeplink("ftp://x"))

        runBlocking {
            repository.insert(broken)
            repository.insert(boots)
            repository.insert(bags)
            repository.insert(men)
            // Searching boots again moves it up, with no second copy.
            repository.insert(boots)
        }
        // In memory the broken link is still listed, across both categories: boots, repeated last,
        // then men, bags and broken, oldest at the end.
        assertEquals(listOf(boots, men, bags, broken), repository.scope.value)

        // Read back from storage: newest first, the unresolvable link dropped.
        val reloaded = RecentlySearchedRepository(koin.get<AppConfig>(), DeeplinkParser)
        runBlocking { reloaded.load() }
        assertEquals(listOf(boots, men, bags), reloaded.scope.value)

        runBlocking { reloaded.removeByCategory(women) }
        assertEquals(listOf(men), reloaded.scope.value)
        runBlocking { reloaded.remove(men) }
        // A third repository loads an empty list, so both removals reached storage and not just
        // the in-memory list.
        val again = RecentlySearchedRepository(koin.get<AppConfig>(), DeeplinkParser)
        runBlocking { again.load() }
        assertEquals(emptyList<SearchedDeeplink>(), again.scope.value)
    }

    @Test
    fun clearingACategoryBeforeAnyLoadKeepsTheOtherCategories() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val boots = SearchedDeeplink(CategoryId("women"), "boots", Deeplink("jaltavik://search/boots"))
        val shirts = SearchedDeeplink(CategoryId("men"), "shirts", Deeplink("jaltavik://search/shirts"))
        // The Koin repository stores both searches; the fresh one below never calls load.
        runBlocking { koin.get<RecentlySearchedRepository>().run { insert(boots); insert(shirts) } }
        val fresh = RecentlySearchedRepository(koin.get<AppConfig>(), DeeplinkParser)
        // Even without load, removing women leaves the men search, so removal works from what is
        // stored rather than from an empty list.
        runBlocking { fresh.removeByCategory(CategoryId("women")) }
        assertEquals(listOf(shirts), fresh.scope.value)
    }

    @Test
    fun aCategoryKeepsItsFiveLatestSearches() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<RecentlySearchedRepository>()
        // Seven searches q1 to q7 in one category; with five kept, q1 and q2 fall out.
        val items = (1..7).map { SearchedDeeplink(CategoryId("kids"), "q$it", Deeplink("jaltavik://search/q$it")) }
        runBlocking { items.forEach { repository.insert(it) } }
        // takeLast(5).reversed() gives q7, q6, q5, q4, q3, newest first.
        val expected = items.takeLast(5).reversed()
        assertEquals(expected, repository.scope.value)
        // The trim holds in storage too, not only in memory.
        val reloaded = RecentlySearchedRepository(koin.get<AppConfig>(), DeeplinkParser)
        runBlocking { reloaded.load() }
        assertEquals(expected, reloaded.scope.value)
    }

    /** Searches made while the device showed Arabic digits, then one after it turned to English: the last stays newest and kept. */
    @Test
    fun theLatestSearchStaysNewestAcrossADeviceLocaleChange() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<RecentlySearchedRepository>()
        // Five searches are made under one locale and the sixth after the switch, so q1 should be
        // the one trimmed.
        val items = (1..6).map { SearchedDeeplink(CategoryId("kids"), "q$it", Deeplink("jaltavik://search/q$it")) }
        val deviceLocale = Locale.getDefault()
        // The default locale is global, so finally restores it even if an insert throws; otherwise
        // later tests would run under Arabic digits.
        try {
            Locale.setDefault(Locale.forLanguageTag("ar-EG"))
            runBlocking { items.take(5).forEach { repository.insert(it) } }
            Locale.setDefault(Locale.ENGLISH)
            runBlocking { repository.insert(items.last()) }
        } finally {
            Locale.setDefault(deviceLocale)
        }
        val reloaded = RecentlySearchedRepository(koin.get<AppConfig>(), DeeplinkParser)
        runBlocking { reloaded.load() }
        // Expected q6, q5, q4, q3, q2: the search made after the switch must stay first and be
        // kept.
        assertEquals(items.takeLast(5).reversed(), reloaded.scope.value)
    }
}
