/*
 * Shows the aggregated filters screen. Content resolves an AggregatedFilterViewModel through Koin
 * from the current ViewModelStoreOwner and reads the view model's state as
 * AggregatedFilterScreenState. It then renders a scaffold whose body is branch 0 of
 * DispatchLambda, built with that state and view model. A back handler is wired to a callback
 * built from the same view model. Both remembered callbacks are rebuilt only when the screen or
 * view model instance changes, so recompositions reuse them.
 */
package app.ui.compose5

import app.product.AddressSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import androidx.lifecycle.ViewModelStoreOwner
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import composablelambdas.ComposableLambdas
import composeutils.ComposeUtils
import app.filter2.AggregatedFilterScreenState
import app.action.AggregatedFilterViewModel
import navargs.NavArgsDelegates
import app.navigation.Screen
import org.koin.compose.KoinApplicationKt
import org.koin.viewmodel.CreationExtrasExtKt
import org.koin.viewmodel.GetViewModelKt
import restart.RestartLambda
import scaffoldconfig.ScaffoldConfig
import scaffolds.ScreenScaffolds
import screenlambdas.ScreenLambda
import viewmodelowners.ViewModelOwners

class AggregatedFilterScreen : Screen() {

    init {
        AddressSource.Account
    }

    override val route: String = "filters_aggregated"

    private val args: AggregatedFilterScreenArgs by NavArgsDelegates.argsOf(this)

    companion object

    /**
     * Every startRestartGroup or startReplaceGroup call below is matched by its end call in
     * reverse order. Removing either half leaves the composer's group stack unbalanced, and
     * Compose fails at runtime.
     */
    override fun Content(composer: Composer, changed: Int) {
        composer.startRestartGroup(-478774935)
        // dirty starts as changed. When both bits of (changed and 6) are clear, the screen
        // instance is compared: a change sets 4 and no change sets 2. For example, changed = 0
        // with an unchanged instance gives dirty = 2.
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bit 8 of changed picks the comparison: when it is clear, changed compares by
            // equality; when it is set, changedInstance compares by identity.
            val flag = if ((changed and 8) == 0) {
                composer.changed(this)
            } else {
                composer.changedInstance(this)
            }
            dirty = (if (flag) 4 else 2) or changed
        }

        // With dirty = 2, (dirty and 3) is 2, so the first argument is false and the composer may
        // skip to skipToGroupEnd. With dirty = 4, the result is 0, which is not 2, so the body
        // runs.
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // True when the dirty bits mark this screen as changed ((dirty and 14) == 4), or when
            // bit 8 is set and its identity differs. In either case the remembered callback below
            // is rebuilt.
            val prevValue =
                (dirty and 14) == 4 ||
                ((dirty and 8) != 0 && composer.changedInstance(this))

            // Holds ScreenLambda(this, 1) across recompositions. Composer.Empty marks the first
            // composition, when nothing is stored yet.
            var callback = composer.rememberedValue()
            if (prevValue || callback === Composer.Empty) {
                callback = ScreenLambda(this, 1)
                composer.updateRememberedValue(callback)
            }
            // Handed to resolveViewModel as the parameters supplier for building the view model.
            val parameters = callback as Function0<*>

            composer.startReplaceGroup(-1614864554)
            // Without an owner there is no ViewModelStore to hold the view model, so composition
            // stops here with this message.
            val owner: ViewModelStoreOwner = ViewModelOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = CreationExtrasExtKt.defaultExtras(owner)
            // The Koin scope comes from the composition. resolveViewModel uses it together with
            // the owner's store and default extras, so the store's existing instance is returned
            // on later recompositions.
            val scope = KoinApplicationKt.currentKoinScope(composer, 0)
            composer.startReplaceGroup(-924953623)
            val resolved = GetViewModelKt.resolveViewModel(
                AggregatedFilterViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                null,
                scope,
                parameters
            )
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            val viewModel = resolved as AggregatedFilterViewModel
            // Cast to AggregatedFilterScreenState; a value of any other type throws
            // ClassCastException.
            val state = c0_2.m(viewModel.state, composer, 0).value as AggregatedFilterScreenState

            // The scaffold's content slot runs DispatchLambda branch 0, which receives the state
            // and view model captured here.
            ScreenScaffolds.Scaffold(
                ScaffoldConfig(false),
                0L,
                null,
                false,
                null,
                ComposableLambdas.lambda(1164291392, composer, DispatchLambda(0, state, viewModel)),
                composer,
                1572864,
                62
            )

            // The back callback is rebuilt only when the view model instance changes (identity,
            // not equality).
            val backChanged = composer.changedInstance(viewModel)
            var callbackBlock = composer.rememberedValue()
            if (backChanged || callbackBlock === Composer.Empty) {
                callbackBlock = ScreenLambda(viewModel, 2)
                composer.updateRememberedValue(callbackBlock)
            }

            // Registers the remembered ScreenLambda(viewModel, 2) as the back-press callback.
            ComposeUtils.backHandler(
                false,
                callbackBlock as Function0<*>,
                composer,
                0,
                1
            )
        } else {
            composer.skipToGroupEnd()
        }

        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the block given to updateScope is how this group reruns, and that block gets
        // the original changed value, not dirty.
        composer.endRestartGroup()?.updateScope(RestartLambda(changed, 16, this))
    }
}
