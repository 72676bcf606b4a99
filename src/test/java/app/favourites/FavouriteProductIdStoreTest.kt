/*
 * Checks that FavouriteProductIdStore changes its in-memory set at once and writes every add,
 * remove, replace and sign-out through to a FavouriteProductRepository, and that a fresh store
 * over the same repository gets the stored ids back from FavouritesUpdateSuspend. waitFor checks
 * both sides after each step, so a later step never starts from a half-written state.
 */
package app.favourites

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.data.repository.FavouriteProductRepository
import app.database.AppConfig
import app.pricing.ProductId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouriteProductIdStoreTest {

    /** The store holds [expected] at once, and its repository soon after. */
    private fun waitFor(store: FavouriteProductIdStore, expected: Set<ProductId>) {
        assertEquals(expected, store.favouriteIds.value)
        val repository = store.favouriteProductIdRepository
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to ten seconds, because the repository catches up after the
        // store, and the assert below then reports the last read if it never did.
        while (repository.getFavouriteProductIds() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, repository.getFavouriteProductIds())
    }

    @Test
    fun changesArePersistedAndReloadedByTheUpdate() {
        // SQLiteDatabase.create(null) opens an in-memory database, so both stores share it and
        // nothing outlives the test.
        val repository = FavouriteProductRepository(AppConfig(SQLiteDatabase.create(null)))
        val store = FavouriteProductIdStore(repository)
        val a = ProductId("a")
        val b = ProductId("b")

        store.addFavourite(a)
        store.addFavourite(b)
        waitFor(store, setOf(a, b))
        store.removeFavourite(a)
        waitFor(store, setOf(b))

        // A new store starts empty and takes the stored ids from the update that App runs at start.
        val restarted = FavouriteProductIdStore(repository)
        // Without this update the restarted store would still hold an empty set.
        runBlocking { FavouritesUpdateSuspend(restarted, restarted)(this) }
        assertEquals(setOf(b), restarted.favouriteIds.value)

        restarted.replaceFavourites(setOf(ProductId("c"), ProductId("d")))
        waitFor(restarted, setOf(ProductId("c"), ProductId("d")))

        // Sign-out must clear both the set and the repository.
        restarted.onSignOutAsync()
        waitFor(restarted, emptySet())
    }
}
