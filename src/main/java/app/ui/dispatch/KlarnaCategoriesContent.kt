/*
 * Renders a Klarna category picker: a title bar with back navigation above exactly one of three
 * bodies, chosen by the caller's flags and state. The bodies are a skeleton while loading, an
 * error view when the state carries an error entity, or otherwise a radio list of payment methods.
 * Both the item taps and the error retry go through one callback. A tapped row passes its entity
 * and retry passes null, so null from this callback means retry rather than a selection.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.apperror.AppErrorView
import app.button.TopBarWithTitle
import app.ui.radio.ItemDefaults
import app.ui.radio.SelectionControl
import app.ui.radio.SelectionType
import app.ui.skeleton.SelectionControlSkeleton
import app.ui.theme.isDarkTheme
import app.ui.util.resolveComposable
import app.klarna.KlarnaCategoriesScreenState
import app.klarna.KlarnaPaymentMethodViewEntity
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Image
import pl.jaltavik.eobuwieapp.R

object KlarnaCategoriesContent {

    @Composable
    fun Content(
        screenState: KlarnaCategoriesScreenState,
        isLoading: Boolean,
        callback: (KlarnaPaymentMethodViewEntity?) -> Unit,
        onBackPressed: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            TopBarWithTitle(
                modifier = null,
                title = stringResource(id = R.string.klarna_categories_screen_title),
                onBackClick = onBackPressed,
                subtitle = null,
                showActions = false,
                menuDescription = null,
                backDescription = null,
            )
            // Loading is checked first, so while it is true the skeleton shows even if the state
            // already holds an error entity or methods.
            if (isLoading) {
                LoadingPlaceholder()
            } else if (screenState.appErrorViewEntity != null) {
                // Retry reuses the item callback with a null argument; that null is the only thing
                // telling a retry apart from a choice.
                ErrorContent(screenState.appErrorViewEntity, onRetry = { callback(null) })
            } else {
                // An empty methods list yields an empty scrollable column with no empty-state
                // message.
                OptionsList(screenState.methods, onItemClick = { entity -> callback(entity) })
            }
        }
    }

    @Composable
    fun OptionsList(
        items: List<KlarnaPaymentMethodViewEntity>,
        onItemClick: (KlarnaPaymentMethodViewEntity) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // Which row is checked comes only from each entity's selected flag. The list keeps no
            // selection of its own, so the radio mark moves only after new state arrives from the
            // caller.
            items.forEach { item ->
                SelectionControl(
                    style = ItemDefaults.LocalStyle.current.style(),
                    label = item.method.title.resolveComposable(),
                    description = item.method.description?.resolveComposable(),
                    // The logo variant follows the current theme
                    image = Image.AsyncImage(
                        if (isDarkTheme()) item.method.logo.dark
                        else item.method.logo.light
                    ),
                    selected = item.selected,
                    type = SelectionType.Radio,
                    onClick = { onItemClick(item) },
                )
            }
        }
    }

    @Composable
    fun LoadingPlaceholder() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Three skeleton rows are shown no matter how many methods later load.
            repeat(3) {
                SelectionControlSkeleton(
                    modifier = null,
                    type = SelectionType.Radio
                )
            }
        }
    }

    @Composable
    fun ErrorContent(entity: AppErrorViewEntity, onRetry: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The error view's primary action is wired to the retry lambda, which ends up calling
            // the outer callback with null.
            AppErrorView(entity, onPrimaryClick = onRetry)
        }
    }

}
