/*
 * Builds composable content lambdas for two checkout rows. `giftCardsSectionContent` returns a
 * `BoxWithConstraintsScope` block with a header, an optional warning, and the gift card list. It
 * treats a non-empty `value` as the warning text, and that warning both suppresses the add action
 * and changes what the list receives. `checkboxRowContent` returns a `RowScope` block that draws a
 * checkbox indicator and label. It attaches a click handler only to items that are not read-only
 * and only when `onCheck` is given.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actions.LocalActionStyles
import app.ui.checkbox.CheckboxIndicator
import app.ui.checkbox.CheckboxItem
import app.ui.checkbox.CheckboxLabel
import app.ui.checkbox.ReadOnlyCheckboxItem
import app.ui.hint.CheckboxHint
import app.ui.message.InfoMessage
import app.ui.message.LocalInfoMessageStyles
import app.ui.section.LocalSectionHeaderStyles
import app.ui.section.SectionHeader
import app.ui.spacing.LocalSpacing
import app.ui.spacing.SmallVerticalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.testing.testTagId
import app.ui.theme.LocalIcons
import app.ui.theme.LocalTheme
import checkout2.GiftCard
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * With `value` null or "", `addButtonEnabled` true and `selected` false, the add label shows and
 * clicks call `onAddGiftCard`. With a non-empty `value`, the label is null and clicks do nothing.
 */
internal fun giftCardsSectionContent(
    value: String?,
    selected: Boolean,
    onAddGiftCard: () -> Unit,
    items: ArrayList<GiftCard>,
    onCheck: (GiftCard, Boolean) -> Unit,
    onChange: (GiftCard) -> Unit,
    addButtonEnabled: Boolean,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val itemWidth = maxWidth * 0.8f
    // adding a card only does something while no message is shown and nothing is selected
    val canAddGiftCard = value.isNullOrEmpty() && !selected
    Column(Modifier.fillMaxWidth().testTagId("giftCardsSection")) {
        // The add-button test tag is applied to the whole section header through its modifier.
        val addButtonModifier = Modifier.testTagId("giftCardsAddNewButton")
        val headerStyle = LocalSectionHeaderStyles.current.regular()
        val title = Label.resource(R.string.checkout_gift_card_section_title)
        val titleStyle = LocalTheme.current.typography().labelMedium
        val addCardLabel = Label.resource(R.string.checkout_gift_card_section_add_card_button_label)
        // The action label depends on `addButtonEnabled` and an empty `value`, while the click
        // guard checks `selected` and an empty `value`.
        SectionHeader(
            style = headerStyle,
            title = title,
            modifier = addButtonModifier,
            onClick = { if (canAddGiftCard) onAddGiftCard() },
            actionLabel = if (addButtonEnabled && value.isNullOrEmpty()) addCardLabel else null,
            actionStyle = LocalActionStyles.current.link.small(),
            titleStyle = titleStyle,
        )
        // An empty string counts as no message, matching the `isNullOrEmpty` checks above.
        val message = if (!value.isNullOrEmpty()) value else null
        if (message != null) {
            InfoMessage(
                LocalInfoMessageStyles.current.warning(),
                message,
                Modifier.padding(horizontal = LocalTheme.current.spacing().horizontal),
                LocalIcons.current.info,
            )
            LocalTheme.current.SmallVerticalSpacer(null)
        }
        // `itemWidth` is 80% of the available width; for example, 400dp becomes 320dp. The third
        // argument is true only while no message is shown.
        GiftCardsList(items, selected, value.isNullOrEmpty(), itemWidth, onCheck, onChange)
        LocalTheme.current.SmallVerticalSpacer(null)
        VerticalSpacer(LocalSpacing.current.section())
    }
}

/**
 * The hint's label is resolved to text before it is handed to `CheckboxLabel`.
 */
internal fun checkboxRowContent(
    value: CheckboxItem,
    text: CharSequence,
    hint: CheckboxHint?,
    checked: Boolean,
    onCheck: ((CheckboxItem, Boolean) -> Unit)?,
    onChange: (Boolean) -> Unit,
    notifyChange: Boolean,
): @Composable RowScope.() -> Unit = {
    CheckboxIndicator(value, checked, null)
    val hintText = hint?.label?.resolve()
    // read-only items get no click handler
    val onClick: ((Boolean) -> Unit)? = if (value !is ReadOnlyCheckboxItem) {
        // A null `onCheck` leaves `onClick` null for editable items too.
        onCheck?.let { check ->
            { isChecked: Boolean ->
                check(value, isChecked)
                // `onChange` fires after `onCheck` and only when `notifyChange` is true, with the
                // same checked value.
                if (notifyChange) onChange(isChecked)
            }
        }
    } else {
        null
    }
    CheckboxLabel(value, text, hintText, null, onClick)
}
