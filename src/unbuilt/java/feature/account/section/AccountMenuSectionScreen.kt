/*
 * Shows the account menu section screen. It reads its args and gets a view model built with them
 * from Koin, then sends Refresh. It renders the collected loading flag and section state, sends
 * taps to handleIntent and wires the back action to navigateBack.
 */
package feature.account.section

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import app.navigation.Screen
import app.ui.effect.initOnce
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs
import feature.account.section.ui.AccountMenuSectionView
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class AccountMenuSectionScreen : Screen() {

    private val args: AccountMenuSectionArgs by screenArgs()

    /**
     * Lazy, so args are read only when title is first accessed.
     */
    override val title: String by lazy { args.title }

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AccountMenuSectionViewModel>(parameters = { parametersOf(args) })
        // Sends Refresh through initOnce, keyed on the view model, so the items load when the
        // screen opens.
        initOnce(viewModel) { viewModel.handleIntent(Refresh) }
        // discountVisible is the flag the view model passes to launchWithLoading, so here it
        // drives the loader.
        val isLoading by viewModel.discountVisible.collectAsState()
        val state by viewModel.sectionState.asStateFlow().collectAsState()
        AccountMenuSectionView(
            state,
            isLoading,
            viewModel::handleIntent,
            { navigateBack() }
        )
    }

    companion object {
        /**
         * Attaches args with withArgs; both title and Content read them.
         */
        fun newInstance(args: AccountMenuSectionArgs): AccountMenuSectionScreen = AccountMenuSectionScreen().withArgs(args)
    }
}
