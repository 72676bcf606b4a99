/*
 * Defines the brands navigation screen. Content resolves a BrandsViewModel from Koin with the
 * screen's navigation arguments, sends the initial CityComponentType intent, and renders
 * BrandsContent inside a transparent template. The view model's screen, search and loading states
 * are collected as Compose state, so each emission recomposes the content.
 */
package app.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import navargs.navArgs
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.product.AddressSource
import styles.ScreenStyle
import templates.TransparentScreenTemplate
import viewmodels.initViewModel

class BrandsScreen : Screen() {

    init {
        AddressSource.Account
    }

    override val route: String = "brands"

    private val args by navArgs(this)

    @Composable
    override fun Content() {
        val viewModel: BrandsViewModel = koinViewModel(parameters = { parametersOf(args) })

        initViewModel(viewModel) { it.onIntent(CityComponentType) }

        // collectAsState without an initial value needs a StateFlow, whose current value fills the
        // first frame.
        val screenState by viewModel.screenState.collectAsState()
        val searchState by viewModel.searchState.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()

        TransparentScreenTemplate(ScreenStyle(false)) {
            BrandsContent(viewModel, this@BrandsScreen, screenState, searchState, isLoading)
        }
    }

    companion object{
        val noOpHandler = io.sentry.hints.j_2()
    }

}
