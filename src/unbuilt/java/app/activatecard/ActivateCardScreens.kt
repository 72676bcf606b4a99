/*
 * Provides the two composables of the card activation screen. The form screen hands a localized
 * title, the form state and both callbacks to GiftCardFormContent. The success sheet is driven by
 * a visible flag and offers a single close button. That button, a dismissal and a downward swipe
 * all call the same onClose.
 */
package app.activatecard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.button.Button
import colors.BackgroundColorProvider
import com.valvotra.thesign.resources.Label
import app.ui.sheet.DefaultDialogState
import giftcard.GiftCardFormContent
import giftcard.GiftCardFormState
import icons.LocalIcons
import intents.ActivateCardIntent
import localization.localizedString
import pl.jaltavik.eobuwieapp.R
import app.sheet.ModalSheet
import sheets.SheetValue
import sheets.rememberSheetState
import app.ui.theme.LocalThemeTokens

object ActivateCardScreens {

    @Composable
    fun FormScreen(
        formState: GiftCardFormState,
        callback: (ActivateCardIntent) -> Unit,
        onBackPressed: () -> Unit
    ) {
        GiftCardFormContent(
            localizedString(R.string.valvotra_club_activate_card_screen_title),
            formState,
            callback,
            onBackPressed
        )
    }

    @Composable
    fun SuccessDialog(
        visible: Boolean,
        onClose: () -> Unit
    ) {
        // Remembered without keys, so one provider is created and kept across recompositions.
        val backgroundColor = remember { BackgroundColorProvider(true) }
        val message = localizedString(R.string.valvotra_club_activate_card_success_message)

        ModalSheet(
            dialogState = remember(message) { DefaultDialogState(Label.fromText(message)) }.takeIf {
                visible
            },
            state = rememberSheetState(SheetValue.Expanded),
            onDismiss = onClose,
            onSwipeDown = onClose,
            containerColor = backgroundColor.color(),
            sheetContent = {
                val spacing = LocalThemeTokens.current.spacing
                val verticalPadding = spacing.vertical
                val horizontalPadding = spacing.horizontal
                Row(
                    modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Filling the padded Row makes the button span the sheet width minus the
                    // theme's horizontal spacing on each side.
                    Button(
                        icon = LocalIcons.current.close.painter(),
                        label = localizedString(R.string.common_close),
                        onClick = onClose,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        )
    }
}
