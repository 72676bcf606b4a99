/*
 * Runs MainActivity under Robolectric with Koin started as the program does. It drives navigation
 * through the graph's ScreenNavigator and checks both the shown text and the back stack's routes.
 * Each test loads a no-op AppNavigator, plus an IxleraUuid where search is shown, before the
 * activity starts. The first two tests push two entries of the same destination and go back. The
 * third builds a deeper stack, leaves a result pending while stopped, passes the saved state
 * through a Parcel, restarts Koin and restores a new activity from it.
 */
package navigation

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import app.onboarding.countryselect.CountryListScreen
import app.product2.DalvoDorNavigator
import category.CategoryId
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import android.os.Looper
import app.navigation.ScreenNavigator
import app.pricing.ProductId
import app.pricing.ProductRating
import app.product.model.ProductReviewsResponse
import app.ui.lambda.ProductReviewsExplanationScreen
import app.ui.screens2.ProductReviewsIntent
import app.ui.screens2.ReviewsIntentHandler
import bff.noOp
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import productreviews.ProductReviewsViewModel
import app.navigation.extensions.screens
import app.routing.routeBaseName
import app.search.SearchDestination
import app.uuid.IxleraUuid
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.MainActivity
import pl.valvotra.modivoapp.StartProgram

/**
 * The nav host decodes the routes that ScreenNavigator builds: each screen shows its own args, also once its back stack
 * is restored in a new process.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (fresh Compose statics): an endless spinner left by an earlier test stops later recompositions.
@Config(application = Application::class, instrumentedPackages = ["navigation"])
class AppNavHostTest {

    @Before
    fun startKoinAsTheProgramDoes() {
        // Started fresh for every test and stopped after it. The restore test restarts it
        // mid-test, which still leaves exactly one context for the after-test stop.
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
    }

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    @Test
    fun theNavigatorOpensSearchScreensWithTheirArgsAndGoesBack() {
        // The search screen's navigator and autocomplete need an AppNavigator and the Ixlera id, which no live
        // module binds yet (README).
        loadKoinModules(module { single { noOp<AppNavigator>() }; single { IxleraUuid("u1") } })
        // Setting up the activity brings up the nav host, whose start entry is the splash route.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<ScreenNavigator>()
        // idleFor advances the looper clock by a second and runs what falls due, so delayed
        // transitions finish before the text is read.
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return StartProgram.screenText(activity.window.decorView)
        }
        // One route per back stack entry; it holds the route pattern, not the filled-in args.
        fun routes() = navigator.getNavController().screens().map { it.destination.route }
        // Base name plus the placeholder segment, as each search entry's route pattern appears in
        // the stack.
        val searchRoute = routeBaseName(SearchDestination::class.java) + "/{SCREEN_ARGS}"

        // The splash shows no text.
        assertEquals(emptyList<String>(), shown())
        navigator.navigateTo(SearchDestination.newInstance(SearchScreenArgs.Filled("boots")))
        // The field holds the args' query (no shop answers here, so no tabs), above the bottom bar.
        val bar = listOf("Home", "Search", "Favourites", "Cart")
        assertEquals(listOf("boots", "Clear") + bar, shown())
        navigator.navigateTo(SearchDestination.newInstance(SearchScreenArgs.Filled("sandals")))
        assertEquals(listOf("sandals", "Clear") + bar, shown())
        // Two entries of the same route: navigateTo pushes a new entry rather than reusing the top
        // one.
        assertEquals(listOf("splash", searchRoute, searchRoute), routes())

        navigator.navigateBack()
        // The lower entry shows its own query again, so each entry keeps its own args.
        assertEquals(listOf("boots", "Clear") + bar, shown())
        assertEquals(listOf("splash", searchRoute), routes())
    }

    @Test
    fun theReviewsHandlerOpensTheExplanationOnceTheReviewsHaveLoadedAndBackReturns() {
        // parcel.AppNavigator is bound by no live module yet (README); the reviews' navigator only needs it to exist.
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<ScreenNavigator>()
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Trimmed so the checks compare only the words.
            return StartProgram.screenText(activity.window.decorView).map(String::trim)
        }
        fun routes() = navigator.getNavController().screens().map { it.destination.route }
        // Builds a reviews view model for a product, waits for its load to end, then sets a
        // response whose third value is the explanation text that OpenExplanation opens.
        fun reviews(id: String, info: String): ProductReviewsViewModel {
            val rating = ProductRating(BigDecimal("4.0"), 1)
            val viewModel = GlobalContext.get().get<ProductReviewsViewModel> { parametersOf(ProductReviewsScreenArgs(ProductId(id), rating)) }
            // Waiting first puts the update below after the view model's own load.
            idleUntil { !viewModel.uiState.value.isLoading }
            // No shop answers here: the reviews come as the fetch would hand them.
            viewModel.uiState.update { it.copy(productReviewsResponse = ProductReviewsResponse(rating, arrayListOf(), info)) }
            return viewModel
        }
        val explanationRoute = routeBaseName(ProductReviewsExplanationScreen::class.java) + "/{SCREEN_ARGS}"

        // Before the reviews have loaded, the explanation tap does nothing.
        val notLoaded = GlobalContext.get().get<ProductReviewsViewModel> {
            parametersOf(ProductReviewsScreenArgs(ProductId("p0"), ProductRating(BigDecimal("3.0"), 1)))
        }
        idleUntil { !notLoaded.uiState.value.isLoading }
        ReviewsIntentHandler(notLoaded)(ProductReviewsIntent.OpenExplanation)
        assertEquals(emptyList<String>(), shown())
        // Only the splash entry: nothing was pushed.
        assertEquals(listOf("splash"), routes())

        // The HTML info is shown as plain text, with the tags dropped and the bold word kept as
        // text.
        ReviewsIntentHandler(reviews("p1", "<p>Only buyers write reviews.</p>"))(ProductReviewsIntent.OpenExplanation)
        assertEquals(listOf("Back", "About reviews", "Only buyers write reviews."), shown())
        ReviewsIntentHandler(reviews("p2", "<p>Reviews are <b>checked</b>.</p>"))(ProductReviewsIntent.OpenExplanation)
        assertEquals(listOf("Back", "About reviews", "Reviews are checked."), shown())
        // Each open pushes its own explanation entry.
        assertEquals(listOf("splash", explanationRoute, explanationRoute), routes())

        navigator.navigateBack()
        assertEquals(listOf("Back", "About reviews", "Only buyers write reviews."), shown())
        assertEquals(listOf("splash", explanationRoute), routes())
    }

    @Test
    fun aBackStackRestoredInANewProcessShowsEachScreensArgsAndDeliversAPendingResult() {
        // Kept in a value so the same bindings can be loaded again after Koin restarts.
        val testModules = module { single { noOp<AppNavigator>() }; single { IxleraUuid("u1") } }
        loadKoinModules(testModules)
        // The controller is kept rather than the activity, so the test can pause, stop and save it
        // later.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun shown(activity: MainActivity): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return StartProgram.screenText(activity.window.decorView).map(String::trim)
        }
        // Reassigned after the restart, since the new graph holds a new navigator.
        var navigator = GlobalContext.get().get<ScreenNavigator>()
        // Stack after these four steps: splash, search, country list, size table, explanation.
        navigator.navigateTo(SearchDestination.newInstance(SearchScreenArgs.Filled(CategoryId("women"), "boots")))
        navigator.navigateTo(CountryListScreen())
        // One size column headed EU with sizes 38 and 39, which the restored size table shows.
        GlobalContext.get().get<DalvoDorNavigator>().openDalvoDor(DalvoDorScreenArgs(DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("38", "39"))))))
        navigator.navigateTo(ProductReviewsExplanationScreen.newInstance(ProductReviewsExplanationScreenArgs("<p>Only buyers.</p>")))
        assertEquals(listOf("Back", "About reviews", "Only buyers."), shown(first.get()))
        // In the background the top screen closes with a result, which waits in the entry below for its resume.
        first.pause().stop()
        // Pops the explanation and stores a result with code 7 in the size table entry below.
        navigator.popWithResult(NavigationResult(code = 7))
        // The result is still there while stopped: the entry has not consumed it.
        assertEquals(7, navigator.getNavController().currentBackStackEntry!!.savedStateHandle.get<NavigationResult>("NAVIGATION_RESULT_KEY")?.code)
        // Snapshot of the stack, compared after the restore.
        val routes = navigator.getNavController().screens().map { it.destination.route }

        // Android lets the process go: the activity's saved state through a parcel, Koin started anew, a new activity.
        val saved = Bundle()
        first.saveInstanceState(saved)
        val parcel = Parcel.obtain()
        // Written and read back through a real Parcel, so every saved value must survive
        // parcelling, as across a process death.
        parcel.writeBundle(saved)
        parcel.setDataPosition(0)
        // The test class loader lets the Parcelables inside the bundle be created again.
        val state = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        stopKoin()
        // A restart drops every singleton, the navigator among them, so nothing outlives the
        // simulated process.
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        loadKoinModules(testModules)
        // The bundle is handed in as savedInstanceState, so the nav host rebuilds its stack from
        // it.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        navigator = GlobalContext.get().get<ScreenNavigator>()
        // The top is now the size table, its column and sizes rebuilt from the saved args.
        assertEquals(listOf("Back", "Size table", "EU", "38", "39"), shown(second))
        assertEquals(routes, navigator.getNavController().screens().map { it.destination.route })
        // The resumed entry took its result.
        assertEquals(null, navigator.getNavController().currentBackStackEntry!!.savedStateHandle.get<Any>("NAVIGATION_RESULT_KEY"))

        navigator.navigateBack()
        // The country list shows once it is uncovered.
        assertEquals(listOf("Back", "Select your country"), shown(second))
        navigator.navigateBack()
        // The search entry keeps its query, above the bottom bar.
        assertEquals(listOf("boots", "Clear", "Home", "Search", "Favourites", "Cart"), shown(second))
    }
}
