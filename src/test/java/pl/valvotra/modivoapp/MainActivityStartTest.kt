package pl.valvotra.modivoapp

import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import koin.KoinSetup
import app.navigation.ScreenNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityStartTest {

    @Before
    fun startKoinAsTheProgramDoes() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
    }

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    @Test
    fun activityComposesTheStartDestinationAndGoingBackWithNoScreenToReturnToFinishesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<ScreenNavigator>()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is ComposeView)
        assertTrue(GlobalContext.get().get<MainNavigation>().controllerHolder.isNavControllerInitialized())
        assertEquals("splash", navigator.getNavController().currentDestination?.route)
        navigator.navigateBack()

        assertTrue(activity.isFinishing)
    }
}
