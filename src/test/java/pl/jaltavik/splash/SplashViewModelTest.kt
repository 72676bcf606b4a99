package pl.jaltavik.splash

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.splash.presentation.SplashLoadingState
import pl.jaltavik.splash.presentation.SplashViewModel

/**
 * The pl splash screen's view model, from the program's Koin module: each screen gets its own, and before any check
 * has run it shows no status text and is idle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {

    @Test
    fun eachSplashStartsIdleWithNoStatusText() {
        val koin = PlTestRepositories().koin()
        val first = koin.get<SplashViewModel>()
        val second = koin.get<SplashViewModel>()
        assertNotSame(first, second)
        for (splash in listOf(first, second)) {
            assertEquals("", splash.statusMessage.value)
            assertEquals(SplashLoadingState.IDLE, splash.loading.value)
        }
    }
}
