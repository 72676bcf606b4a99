package pl.jaltavik.privacysettings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsAgreementsViewModel
import pl.jaltavik.privacysettings.presentation.privacysettingsaccount.PrivacySettingsAccountViewModel

/** The account's privacy settings screen, from the program's Koin module: clearing it clears its agreements view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacySettingsAccountViewModelTest {

    /** The screen's view model as a screen holds it: in a view model store. */
    private fun screen(koin: Koin, store: ViewModelStore) = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = koin.get<PrivacySettingsAccountViewModel>() as T
    })[PrivacySettingsAccountViewModel::class.java]

    @Test
    fun leavingTheScreenClearsOnlyItsOwnAgreementsViewModel() {
        val koin = PlTestRepositories().koin()
        assertNotSame(koin.get<PrivacySettingsAgreementsViewModel>(), koin.get<PrivacySettingsAgreementsViewModel>())
        // The agreements view models handed out in turn, each with work of its own running.
        val shared = List(2) { PrivacySettingsAgreementsViewModel() }
        val work = shared.map { it.viewModelScope.launch { awaitCancellation() } }
        var next = 0
        koin.loadModules(listOf(module { viewModel { shared[next++] } }), allowOverride = true)
        val stores = List(2) { ViewModelStore() }
        stores.forEach { screen(koin, it) }
        stores[0].clear()
        assertTrue(work[0].isCancelled)
        assertFalse(work[1].isCancelled)
        stores[1].clear()
        assertTrue(work.all(Job::isCancelled))
    }
}
