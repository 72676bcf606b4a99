/*
 * Builds each account screen's view model from a fresh PlTestRepositories Koin graph. Checks what
 * each takes from the delivery locale, the screen arguments, the settings DataStore or the
 * developer shared preferences. When a value arrives asynchronously, the test runs the main looper
 * until it appears. Values read straight from the SavedStateHandle are checked as soon as the view
 * model exists.
 */
package pl.jaltavik.account.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import department.ShoppingDepartmentRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.account.presentation.deleteaccount.DeleteAccountViewModel
import pl.jaltavik.account.presentation.developersettings.DeveloperSettingsViewModel
import pl.jaltavik.account.presentation.preferences.PreferencesViewModel
import pl.jaltavik.account.presentation.shoppingdepartment.ShoppingDepartmentViewModel
import pl.jaltavik.account.presentation.webview.AccountWebViewViewModel
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.data.repository.DeveloperSettingsRepositoryImpl

/** The account screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelsTest {

    /**
     * One pass over the tasks already queued on the main looper, with no waiting for other
     * threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun webViewOpensTheStoreOfTheDeliveryCountry() {
        val czech = PlTestRepositories("cs_CZ").koin().get<AccountWebViewViewModel>()
        PlTestRepositories.idleUntil { czech.webStoreUrl.value != null }
        // xx_YY matches no store, so the URL falls back to WebStore.DEFAULT.
        val unknown = PlTestRepositories("xx_YY").koin().get<AccountWebViewViewModel>()
        PlTestRepositories.idleUntil { unknown.webStoreUrl.value != null }
        assertEquals(WebStore.CZ.websiteStoreDetails.url, czech.webStoreUrl.value)
        assertEquals(WebStore.DEFAULT.websiteStoreDetails.url, unknown.webStoreUrl.value)
    }

    @Test
    fun shoppingDepartmentComesFromTheScreenArgumentAndDefaultsToWoman() {
        val koin = PlTestRepositories().koin()
        // The "man" argument maps to ShoppingDepartment.MAN. With no argument, the flow starts at
        // WOMAN.
        val man = koin.get<ShoppingDepartmentViewModel> { parametersOf(SavedStateHandle(mapOf("shoppingDepartment" to "man"))) }
        val none = koin.get<ShoppingDepartmentViewModel> { parametersOf(SavedStateHandle()) }
        assertEquals(ShoppingDepartment.MAN, man.shoppingDepartmentFlow.value)
        assertEquals(ShoppingDepartment.WOMAN, none.shoppingDepartmentFlow.value)
    }

    @Test
    fun preferencesShowTheChosenDepartmentAndDeliveryLocale() {
        val koin = PlTestRepositories("de_DE").koin()
        // Stored before the view model is made. The wait below covers both values, since they can
        // arrive one after the other.
        runBlocking { koin.get<ShoppingDepartmentRepository>().setShoppingDepartment(ShoppingDepartment.MAN) }
        val viewModel = koin.get<PreferencesViewModel>()
        // Waits for both values, because each may arrive on its own.
        PlTestRepositories.idleUntil { viewModel.deliveryLocale.value == "de_DE" && viewModel.shoppingDepartment.value == ShoppingDepartment.MAN }
        assertEquals(ShoppingDepartment.MAN, viewModel.shoppingDepartment.value)
        assertEquals("de_DE", viewModel.deliveryLocale.value)
    }

    @Test
    fun deleteAccountReadsTheAccountFromTheScreenArguments() {
        val viewModel = PlTestRepositories().koin().get<DeleteAccountViewModel> {
            parametersOf(SavedStateHandle(mapOf("accountId" to "acc-7")))
        }
        assertEquals("acc-7", viewModel.accountId)
    }

    @Test
    fun developerSettingsShowTheStoredSwitches() {
        // commit writes at once, so the switch is stored before the view model reads it. The file
        // name and the key must be the ones the developer settings repository reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("developer_settings", Context.MODE_PRIVATE).edit()
            .putBoolean(DeveloperSettingsRepositoryImpl.NETWORK_LOG, true).commit()
        val viewModel = PlTestRepositories().koin().get<DeveloperSettingsViewModel>()
        // One idle pass is enough for this read. The API debug switch was never written, so it
        // reads as false.
        idle()
        assertFalse(viewModel.isApiDebugEnabled.value)
        assertTrue(viewModel.isNetworkLogEnabled.value)
    }
}
