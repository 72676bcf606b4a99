package app.welleto

import android.app.Application
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import koin.KoinSetup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelleToViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun selectedModeIsStoredAndShownToTheNextScreen() = runBlocking {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val viewModel = koin.get<WelleToViewModel>()

        viewModel.updateAppearanceModeUseCase.updateAppearanceMode(AppearanceMode.DARK)
        assertEquals(AppearanceMode.DARK, viewModel.appAppearanceModeProvider.observeAppearanceMode().first())
        viewModel.updateAppearanceModeUseCase.updateAppearanceMode(AppearanceMode.SYSTEM)

        // Another screen's view model reads the mode stored through the shared preference; choosing
        // the mode that is already set keeps it.
        val next = koin.get<WelleToViewModel>()
        assertNotSame(viewModel, next)
        assertEquals(AppearanceMode.SYSTEM, next.appAppearanceModeProvider.observeAppearanceMode().first())
        next.updateAppearanceModeUseCase.updateAppearanceMode(AppearanceMode.SYSTEM)
        assertEquals(AppearanceMode.SYSTEM, viewModel.appAppearanceModeProvider.observeAppearanceMode().first())
    }
}
