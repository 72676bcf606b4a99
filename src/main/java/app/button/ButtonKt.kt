/*
 * Builds a bordered panel that stacks caller content above a full-width large button. The caller's
 * modifier comes first, and theme values set the radii, colours and strokes. The same radii drive
 * the clip and the drawn border, so their outlines match. The button is always placed after the
 * content.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import borders.cornerBorder
import button.LargeButton
import app.buttonstyles.LocalButtonStyles
import buttonstate.ButtonLargeVariantState
import dimens.screenPadding
import outline.sideBorders
import tagging.withTag
import theme.AppTheme

/**
 * Panel with rounded top corners that shows [content] above a full-width large button.
 * [buttonTag], when given, is applied to the button's modifier.
 */
@Composable
fun ButtonPanel(
    onClickAction: () -> Unit,
    buttonText: String,
    buttonLargeVariantState: ButtonLargeVariantState,
    modifier: Modifier = Modifier,
    buttonTag: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Read once and reused for the clip shape and the border, so the bottom curve matches in both.
    val bottomRadius = AppTheme.radii.sheet.bottom
    val shape = RoundedCornerShape(
        topStart = AppTheme.radii.sheet.top,
        topEnd = AppTheme.radii.sheet.top,
        bottomEnd = bottomRadius,
        bottomStart = bottomRadius,
    )
    // Clip comes before background, so the surface colour stays inside the rounded shape.
    // sideBorders draws the start, end and bottom edges but not the top.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppTheme.colors.surface.primary)
            .cornerBorder(
                AppTheme.strokes.thin,
                AppTheme.colors.border.subtle,
                AppTheme.radii.sheet.top,
                AppTheme.radii.sheet.top,
                bottomRadius,
                bottomRadius,
            )
            .sideBorders(
                width = AppTheme.strokes.thin,
                color = AppTheme.colors.border.subtle,
                start = true,
                top = false,
                end = true,
                bottom = true,
            ),
    ) {
        // Content is composed first inside the Column, so the button always sits below it.
        content()
        // Padding is on start, end and bottom only, so any gap above the button comes from the
        // content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = screenPadding(), end = screenPadding(), bottom = screenPadding()),
        ) {
            val buttonModifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .let { if (buttonTag != null) it.withTag(buttonTag) else it }
            // The style is read from the composition local, so an enclosing provider decides how
            // the button looks.
            LargeButton(
                LocalButtonStyles.current.primaryLarge,
                buttonText,
                onClickAction,
                buttonModifier,
                buttonLargeVariantState,
            )
        }
    }
}
