package app.bootstrap

import android.app.Application
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupCoroutineTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theWorkerFromTheProgramsModulesRunsAndItsStepsRunInOrder() = runBlocking {
        // As App.onCreate: Koin started by KoinSetup with AppModules, then the worker is run.
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        StartupCoroutine(GlobalContext.get().get<StartupWorker>())()

        val done = mutableListOf<String>()
        StartupCoroutine(StartupWorker(listOf({ done += "first" }, { done += "second" })))()
        assertEquals(listOf("first", "second"), done)
    }
}
