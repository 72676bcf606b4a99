package app.telmevel

import ads.AdvertiserRequest
import android.app.Application
import android.os.Looper
import app.navigation.ActivityNavigator
import app.ui.apperror.ErrorButtonAction
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator

/** The offer screen opens each service link it is handed, and a failed advertiser load shows the error view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelmeVelViewModelTest {

    @Test
    fun linksOpenInOrderAndFailedLoadShowsRetryableError() {
        val opened = mutableListOf<String>()
        val navigator = Proxy.newProxyInstance(
            AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)
        ) { _, method, args -> if (method.name == "openUrl") opened += args[0] as String; null } as AppNavigator
        val activityNavigator = Proxy.newProxyInstance(
            ActivityNavigator::class.java.classLoader, arrayOf(ActivityNavigator::class.java)
        ) { _, _, _ -> null } as ActivityNavigator
        val koin = koinApplication {
            modules(app.wiring.module, module { single { navigator }; single { activityNavigator } })
        }.koin
        val viewModel = koin.get<TelmeVelViewModel> { parametersOf(TelmeVelArgs(AdvertiserRequest("adv-7"))) }

        viewModel.onIntent(OnServiceLinkClicked("https://example.org/terms"))
        viewModel.onIntent(OnServiceLinkClicked("https://example.org/privacy"))
        assertEquals(listOf("https://example.org/terms", "https://example.org/privacy"), opened)

        viewModel.onIntent(LoadIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.state.value
        assertNull(state.advertiserDetails)
        assertEquals(ErrorButtonAction.REFRESH, state.appErrorViewEntity!!.buttonActionType)
    }
}
