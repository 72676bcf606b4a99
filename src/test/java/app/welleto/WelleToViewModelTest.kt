package app.welleto

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.appearance.AppearanceModeHolder
import app.data.repository.AppearanceModePreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import appearance.AppAppearanceModeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelleToViewModelTest {

    @Test
    fun selectedModeIsStoredAndShownByTheProvider() = runBlocking {
        val database = AppConfig(SQLiteDatabase.create(null))
        val preference = AppearanceModePreference(PreferencesRepository(database))
        val viewModel = WelleToViewModel(AppAppearanceModeProvider(preference), AppearanceModeHolder(preference))

        viewModel.updateAppearanceModeUseCase.updateAppearanceMode(AppearanceMode.DARK)
        assertEquals(AppearanceMode.DARK, viewModel.appAppearanceModeProvider.observeAppearanceMode().first())

        // A new repository over the same table reads the stored mode back.
        val reopened = AppearanceModePreference(PreferencesRepository(database))
        viewModel.updateAppearanceModeUseCase.updateAppearanceMode(AppearanceMode.SYSTEM)
        assertEquals(AppearanceMode.SYSTEM, AppAppearanceModeProvider(reopened).observeAppearanceMode().first())
    }
}
