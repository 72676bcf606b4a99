/*
 * Builds composable lambdas for account settings rows and the loyalty card body. Each factory
 * captures its string argument and returns a lambda. For most factories the lambda's
 * ClipboardScope receiver supplies copy, which runs on row click or on a copy action. The card
 * lambda uses ColumnScope instead. Styles, icons and palette come from composition locals read
 * only when a lambda is invoked, so it must run inside a composition that provides them.
 */
package accountsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import barcode.Barcode
import clipboard.ClipboardScope
import common.appTheme
import copyable.CopyableText
import copyable.LocalCopyableTextStyles
import design.spacing
import icons.LocalIcons
import palette.LocalPalette
import pl.jaltavik.eobuwieapp.R
import strings.stringOf
import testing.automationTag
import app.ui.text.AppText
import theme.screenHorizontalPadding
import theme.textStyles
import widgets.VerticalSpace
import widgets.localizedString

/**
 * Holds no state: every member only builds a lambda around its argument, and nothing is drawn
 * until a caller invokes that lambda in composition.
 */
internal object AccountSettingsContentSpecialized {

    // Settings row showing the instance id; clicking copies it
    fun instanceIdItem(instanceId: String): @Composable ClipboardScope.() -> Unit = {
        val modifier = Modifier.automationTag("itemInstanceId")
        val label = stringOf(R.string.account_settings_instance_id_label)
        SettingsItem(
            label,
            instanceId,
            modifier,
            LocalIcons.current.leadingIcon(),
            LocalIcons.current.trailingIcon(),
            onClick = { copy(instanceId) }
        )
    }

    // Copyable value with the default style
    fun copyableValue(value: String): @Composable ClipboardScope.() -> Unit = {
        val style = LocalCopyableTextStyles.current.style()
        CopyableText(style, value, { copy(it) })
    }

    // Loyalty card body: show-code label, barcode and card number
    fun loyaltyCardContent(cardNumber: String): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(
                horizontal = screenHorizontalPadding(),
                vertical = appTheme().spacing.medium
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Column alignment centers this text block, and TextAlign.Center also centers its
            // wrapped lines within that block.
            AppText(
                text = localizedString(R.string.account_loyalty_card_screen_show_code_label),
                textAlign = TextAlign.Center,
                style = textStyles().resolve().body
            )
            // Medium space above the barcode and large space below it set off the card-number
            // section.
            VerticalSpace(appTheme().spacing.medium)
            // The barcode encodes the same cardNumber that is printed as text below, so the two
            // always match.
            Barcode(cardNumber)
            VerticalSpace(appTheme().spacing.large)
            // This label has no TextAlign, so only the column alignment centers it, unlike the
            // prompt above.
            AppText(
                text = stringOf(R.string.account_loyalty_card_screen_card_number_label),
                style = textStyles().resolve().body
            )
            VerticalSpace(appTheme().spacing.extraSmall)
            // The number uses the heading style, while both labels above use body.
            AppText(
                text = cardNumber,
                style = textStyles().resolve().heading
            )
        }
    }

    // Copyable value drawn in the palette's link color
    fun linkColoredValue(value: String): @Composable ClipboardScope.() -> Unit = {
        val style = LocalCopyableTextStyles.current.style()
        CopyableText(style, value, { copy(it) }, color = LocalPalette.current.linkColor())
    }
}
