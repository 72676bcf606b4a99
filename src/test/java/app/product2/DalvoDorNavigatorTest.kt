package app.product2

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.navigation.ActivityNavigator
import app.routing.routeBaseName
import app.sizechart.TableColumn
import com.valvotra.modivoapp.android.navigation.args.ScreenArgs
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import dalvoDor.DalvoDorViewModel
import java.lang.reflect.Proxy
import java.util.zip.Inflater
import org.junit.After
import org.junit.Assert.assertEquals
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
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import product.sizetable.SizeTableScreen

/** The product pages' navigator opens the size table with its args in the route, and the screen shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalvoDorNavigatorTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun decode(text: String): ByteArray = Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    @Test
    fun openDalvoDorPutsTheArgsInTheRouteAndTheScreenShowsTheirColumns() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val route = routeBaseName(SizeTableScreen::class.java)
        var routeArgs: String? = null
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable("$route/{SCREEN_ARGS}") {}
            }
        }
        val appNavigator = Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> null } as AppNavigator
        val koin = startKoin {
            modules(app.di.AppModules.appModule, module {
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
                single { appNavigator }
            })
        }.koin
        val args = DalvoDorScreenArgs(DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("38", "39")), DalvoDorColumn("cm", listOf("24", "24.5")))))

        koin.get<DalvoDorNavigator>().openDalvoDor(args)

        val entry = controller.currentBackStackEntry!!
        assertEquals("$route/{SCREEN_ARGS}", entry.destination.route)
        routeArgs = entry.arguments!!.getString("SCREEN_ARGS")
        // The nav host's reading of SCREEN_ARGS: Base64 of the deflated Base64 text of a parcelled ScreenArgs.
        val deflated = decode(routeArgs!!)
        val inflater = Inflater().apply { setInput(deflated) }
        val buffer = ByteArray(1 shl 16)
        val text = String(buffer, 0, inflater.inflate(buffer), Charsets.UTF_8).also { inflater.end() }
        val bytes = decode(text)
        val parcel = Parcel.obtain().apply { unmarshall(bytes, 0, bytes.size); setDataPosition(0) }
        val screenArgs = parcel.readParcelable<ScreenArgs>(ScreenArgs::class.java.classLoader)!!
        parcel.recycle()

        val screen = SizeTableScreen().apply { savedStateHandle = SavedStateHandle(screenArgs.values) }
        assertEquals(args, screen.args)

        activity.setContent { screen.Content() }
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<DalvoDorViewModel>().single()
        assertEquals(listOf(TableColumn("EU", listOf("38", "39")), TableColumn("cm", listOf("24", "24.5"))), viewModel.state.value.dalvoDor)
    }
}
