package app.di9

import android.app.Application
import android.os.Parcelable
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starts Koin as the program does (koin.KoinSetup with app.di9.AppModules) and resolves every
 * definition of the live modules. A definition whose dependency no live module registers fails
 * the test, unless the dependency is one of those that still wait for their module (README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveGraphTest {

    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyLiveDefinitionFindsItsDependencies() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val missing = sortedSetOf<String>()
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().forEach { definition ->
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier, null)
            } catch (e: Exception) {
                // Definitions that take parameters (screen args) are skipped; a missing
                // registration or a failing constructor counts.
                val causes = generateSequence<Throwable>(e) { it.cause }
                val cause = causes.firstOrNull { it is NoDefinitionFoundException }
                val name = cause?.let { Regex("'([^']+)'").find(it.message!!)!!.groupValues[1] }
                // A view model's screen args (Parcelable) come as parameters when its screen asks.
                if (name != null) { if (!Parcelable::class.java.isAssignableFrom(Class.forName(name))) missing += name }
                else if (causes.none { it is NoParameterFoundException }) missing += "${definition.primaryType.qualifiedName}: $e"
            }
        }
        assertEquals(emptySet<String>(), missing - WAITING)
    }

    companion object {
        /** Dependencies whose definitions are not in the build (see README, "Out of the build"). */
        val WAITING = setOf(
            "androidx.lifecycle.SavedStateHandle", "parcel.AppNavigator", "repositories.CheckoutRepository",
            "productdata.ProductDetailsRepository", "app.uuid.IxleraUuid"
        )
    }
}
