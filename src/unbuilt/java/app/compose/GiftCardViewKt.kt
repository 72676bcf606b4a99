/*
 * Draws a gift card as a rounded box. GiftCardView picks a read-only or editable variant from the
 * entity's type. Each variant chooses colors, typography, border and header, then hands all entity
 * values and callbacks to GiftCardContent. GiftCardContent puts a header row with an optional
 * switch above a ValueField. The field shows the amount, supporting text and an optional edit
 * action, and a translucent overlay is added when the card is inactive. The callbacks pass
 * unchanged to the switch and to the field's click.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.giftcard.GiftCardNumber
import com.valvotra.thesign.resources.Label
import field.LocalFieldStyles
import field.TypographyStyle
import field.ValueField
import app.ui.button2.IconStyleContent
import icons.LocalIconStyles
import labels.toLabel
import money.Price
import pl.jaltavik.eobuwieapp.R
import app.ui.spacer.VerticalSpacer
import switchstyle.LocalSwitchStyles
import app.ui.theme.LocalThemeTokens
import toggle.SwitchToggle

private val previewCardNumber = GiftCardNumber("1234567890")

@Composable
fun GiftCardView(
    giftCardViewEntity: GiftCardViewEntity,
    modifier: Modifier,
    onEnableChanged: (Boolean) -> Unit,
    onEditClicked: () -> Unit
) {
    // Both branches pass the same entity and callbacks, so only styling and header content differ
    // between variants.
    when (giftCardViewEntity.type) {
        GiftCardType.READ_ONLY -> GiftCardReadOnlyContent(
            giftCardViewEntity,
            modifier = modifier,
            onEnableChanged = onEnableChanged,
            onEditClicked = onEditClicked
        )
        GiftCardType.EDITABLE -> GiftCardEditableContent(
            giftCardViewEntity,
            modifier = modifier,
            onEnableChanged = onEnableChanged,
            onEditClicked = onEditClicked
        )
    }
}

@Composable
fun GiftCardEnableToggle(
    isActive: Boolean,
    isEnabled: Boolean,
    onToggle: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Box lets the content column sit at the start and the switch at the end of the same row,
    // each aligned to the vertical center.
    Box(
        modifier = Modifier
            .padding(horizontal = LocalThemeTokens.current.dimensions.horizontalPadding)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = LocalThemeTokens.current.spacing.extraSmall)
        ) {
            content()
        }
        // Inactive cards get no switch, so onToggle cannot fire for them, and isEnabled only sets
        // the switch's checked state when it is shown.
        if (isActive) {
            val toggleModifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = LocalThemeTokens.current.spacing.medium)
            SwitchToggle(
                style = LocalSwitchStyles.current.primary.style,
                contentDescription = Label.EMPTY.resolve(),
                onCheckedChange = onToggle,
                modifier = toggleModifier,
                checked = isEnabled
            )
        }
    }
}

@Composable
fun GiftCardEditableContent(
    giftCardViewEntity: GiftCardViewEntity,
    modifier: Modifier,
    onEnableChanged: (Boolean) -> Unit,
    onEditClicked: () -> Unit
) {
    // Text and icons are tinted with the inverse foreground so they stay readable on the inverse
    // background passed below.
    val typography = LocalFieldStyles.current.typography.regular
    val contentColor = LocalThemeTokens.current.colors.content.inverse.foreground
    val style = TintedTypographyStyle(typography as TypographyStyle, contentColor)
    val iconStyle = TintedIconStyle(LocalIconStyles.current.field.small, contentColor)
    GiftCardContent(
        style = style,
        iconStyle = iconStyle,
        backgroundColor = LocalThemeTokens.current.colors.content.inverse.background,
        borderWidth = 0.dp,
        isEditable = giftCardViewEntity.amountEditable && giftCardViewEntity.active,
        isEnabled = giftCardViewEntity.enabled,
        isActive = giftCardViewEntity.active,
        covered = giftCardViewEntity.covered,
        balance = giftCardViewEntity.balance,
        modifier = modifier,
        onEditClick = onEditClicked,
        onToggle = onEnableChanged
    ) {
        GiftCardHeader(contentColor)
    }
}

@Composable
fun GiftCardReadOnlyContent(
    giftCardViewEntity: GiftCardViewEntity,
    modifier: Modifier,
    onEnableChanged: (Boolean) -> Unit,
    onEditClicked: () -> Unit
) {
    // The read-only variant keeps the untinted field typography and icon style and sits on the
    // primary surface with a 1.dp border.
    val typography = LocalFieldStyles.current.typography.regular
    val iconStyle = LocalIconStyles.current.field.small
    GiftCardContent(
        style = typography as TypographyStyle,
        iconStyle = iconStyle,
        backgroundColor = LocalThemeTokens.current.colors.surface.primary,
        borderWidth = 1.dp,
        isEditable = giftCardViewEntity.amountEditable && giftCardViewEntity.active,
        isEnabled = giftCardViewEntity.enabled,
        isActive = giftCardViewEntity.active,
        covered = giftCardViewEntity.covered,
        balance = giftCardViewEntity.balance,
        modifier = modifier,
        onEditClick = onEditClicked,
        onToggle = onEnableChanged
    ) {
        GiftCardNumberHeader(giftCardViewEntity)
    }
}

@Composable
fun GiftCardContent(
    style: TypographyStyle,
    iconStyle: IconStyleContent,
    backgroundColor: Color,
    borderWidth: Dp,
    isEditable: Boolean,
    isEnabled: Boolean,
    isActive: Boolean,
    covered: Price,
    balance: Price,
    modifier: Modifier,
    onEditClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Int overload takes a percentage, so corners round by 12 percent of the card's shorter
    // side. The same shape is reused for clip and border so the outline follows the clipped
    // corners.
    val shape = RoundedCornerShape(12)
    // Clipping comes before background so the fill is cut to the rounded corners.
    var cardModifier = modifier.clip(shape).background(backgroundColor)
    if (borderWidth > 0.dp) {
        cardModifier = cardModifier.border(borderWidth, LocalThemeTokens.current.colors.border.primary, shape)
    }
    Box(modifier = cardModifier) {
        Column {
            // The header row is the first child, and the amount field always follows it after a
            // small gap.
            GiftCardEnableToggle(isActive, isEnabled, onToggle, content)
            VerticalSpacer(LocalThemeTokens.current.spacing.small)
            val amountModifier = Modifier.padding(horizontal = iconStyle.layout.horizontalPadding)
            // An enabled card shows the covered amount, otherwise its balance.
            val amountLabel = (if (isEnabled) covered else balance).format().toLabel()
            // When enabled, the main value shows the covered amount and this text embeds the
            // formatted balance. When disabled, the main value is the balance itself and the label
            // takes no argument.
            val supportingLabel = if (isEnabled) {
                Label.fromResource(R.string.gift_card_component_remaining_balance_label, balance.format())
            } else {
                Label.fromResource(R.string.gift_card_component_available_balance_label)
            }
            val editLabel = Label.fromResource(R.string.gift_card_component_edit_action_label)
            // A null action label is passed whenever the card cannot be edited.
            val actionLabel = if (isEditable) editLabel else null
            val textStyle = LocalThemeTokens.current.typography.bodySmall
            // Keying remember on isEditable and onEditClick rebuilds the lambda only when either
            // changes. The inner check makes clicks on a non-editable card do nothing, even though
            // ValueField still receives a handler.
            val onClick = remember(isEditable, onEditClick) {
                { if (isEditable) onEditClick() }
            }
            ValueField(
                style = style,
                value = amountLabel,
                modifier = amountModifier,
                onClick = onClick,
                supportingText = supportingLabel,
                actionLabel = actionLabel,
                iconStyle = iconStyle,
                textStyle = textStyle
            )
        }
        // Drawn after the Column inside the same Box, so the overlay sits on top of the header,
        // switch and amount.
        if (!isActive) {
            GiftCardDivider()
        }
    }
}

// Translucent overlay covering the whole card.
@Composable
fun BoxScope.GiftCardDivider() {
    // matchParentSize takes the card's size without changing how the card is measured, and 0.4
    // alpha dims the content while leaving it visible.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(LocalThemeTokens.current.colors.surface.scrim.copy(alpha = 0.4f))
    )
}
