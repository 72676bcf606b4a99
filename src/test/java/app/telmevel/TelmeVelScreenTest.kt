package app.telmevel

import ads.AdvertiserRequest
import advertiser.AdvertiserDetailsResponse
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.lanvirel.TelmeVelScreenState
import app.navigation.ActivityNavigator
import app.navigation.args.withArgs
import app.ui.apperror.ErrorButtonAction
import app.di11.MoshiHolder
import bff.calling
import bff.localBff
import com.squareup.moshi.Moshi
import bff.noOp
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import services.AdsService

/** The sponsored offer screen loads on start, retries from its error view, shows each advertiser and opens the services link. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: Compose's main-thread dispatcher, kept from an earlier composing test of the same
// sandbox, runs no effects or frames here.
@Config(application = Application::class, instrumentedPackages = ["app.telmevel"])
class TelmeVelScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** Lets the screen's frames and effects run (its first load starts from a composition effect). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun root(view: View): ViewRootForTest = (view as? ViewRootForTest)
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun click(view: View, text: String) {
        root(view).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun failedLoadRetriesAndLoadedAdvertisersShowWithTheServicesLink() {
        val opened = mutableListOf<String>()
        val navigator = calling<AppNavigator> { method, args -> if (method.name == "openUrl") opened += args[0] as String }
        // No server answers at the ads API's address, so each load fails.
        val ads = AdsService(localBff("http://127.0.0.1:1/", MoshiHolder(Moshi.Builder().build())))
        startKoin { modules(app.wiring.module, module { single { navigator }; single { noOp<ActivityNavigator>() }; single { ads } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = TelmeVelScreen().withArgs(TelmeVelArgs(AdvertiserRequest("adv-7")))

        activity.setContent { screen.Content() }
        settle()
        val view = activity.window.decorView
        val viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<TelmeVelViewModel>().single()
        val error = viewModel.state.value.appErrorViewEntity!!
        assertEquals(ErrorButtonAction.REFRESH, error.buttonActionType)
        val retry = error.buttonText.resolve(activity)
        assertEquals(listOf(error.title.resolve(activity), error.description.resolve(activity), retry), StartProgram.screenText(view))

        click(view, retry)
        assertTrue(StartProgram.screenText(view).contains(retry))
        // The retry loaded again: the error shown is the new load's.
        assertNotSame(error, viewModel.state.value.appErrorViewEntity)

        // What a load that succeeds leaves (no server answers here).
        viewModel.isLoading.value = false
        viewModel.state.value = TelmeVelScreenState(AdvertiserDetailsResponse("Shoe Co", "PL123"))
        settle()
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Sponsored offer", "Shoe Co", "VAT ID: PL123")))
        viewModel.state.value = TelmeVelScreenState(AdvertiserDetailsResponse("Boot Ltd", "DE456"))
        settle()
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Boot Ltd", "VAT ID: DE456")))

        click(view, "Advertising services")
        click(view, "Advertising services")
        assertEquals(List(2) { "https://example.com/advertising-services" }, opened)
    }
    /** Loaded, the screen tells why the offer is shown, as the first commit's sections do after the offer's source. */
    @Test
    fun aLoadedOfferShowsWhyItIsShown() {
        val ads = AdsService(localBff("http://127.0.0.1:1/", MoshiHolder(Moshi.Builder().build())))
        startKoin { modules(app.wiring.module, module { single { noOp<AppNavigator>() }; single { noOp<ActivityNavigator>() }; single { ads } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TelmeVelScreen().withArgs(TelmeVelArgs(AdvertiserRequest("adv-7"))).Content() }
        settle()
        val viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<TelmeVelViewModel>().single()
        viewModel.isLoading.value = false
        viewModel.state.value = TelmeVelScreenState(AdvertiserDetailsResponse("Shoe Co", "PL123"))
        settle()
        assertTrue(StartProgram.screenText(activity.window.decorView).containsAll(listOf("Shoe Co", "Why you see this offer", "your profile")))
    }
}
