/*
 * Checks that shown animation flags saved through ShownAnimationsSaver read back through
 * ShownAnimationsLoader. They must read back both from the repository that saved them and from a
 * new repository over the same database taken from the Koin graph.
 */
package app.data.repository

import android.app.Application
import app.database.AppConfig
import app.state.anim.ShownAnimations
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShownAnimationsRepositoryTest {

    @After
    fun stop() {
        // Each test starts its own Koin context, and a second startKoin on a running one would
        // fail.
        stopKoin()
    }

    @Test
    fun savedFlagsReadBackFromTheTableAndTheLastSaveWins() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<ShownAnimationsRepository>()
        // Before any save the loader returns null, not default flags.
        assertNull(runBlocking { ShownAnimationsLoader(repository).load() })

        ShownAnimationsSaver(repository, ShownAnimations(true, false)).save()
        // The second save must replace the first, since both repositories expect false then true.
        ShownAnimationsSaver(repository, ShownAnimations(false, true)).save()
        // The saving repository reads its cache; a second one has none, so it reads the one stored row.
        listOf(repository, ShownAnimationsRepository(koin.get<AppConfig>())).forEach {
            assertEquals(ShownAnimations(false, true), runBlocking { ShownAnimationsLoader(it).load() })
        }
    }
}
