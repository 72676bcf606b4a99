package app.banner

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.ThemeLocals
import app.ui.buttons.ButtonStyleValues
import app.ui.celllist.CellListComponents
import app.ui.celllist.CmsCounterComponent
import app.ui.tokens.ThemeTokens

/** Primitive UI renderer for info banner presentation state. */
object InfoBannerView
{
	/**
	 * Renders a banner as a cell list item showing the entity's title and description.
	 *
	 * The banner is bordered and clipped with a rounded shape taken from the current theme tokens.
	 *
	 * @param viewEntity Banner title and description labels.
	 * @param modifier Modifier applied to the banner container.
	 */
	@Composable
	fun render(viewEntity: InfoBannerViewEntity, modifier: Modifier = Modifier)
	{
		// One shape serves as both the border outline and the clip, so the content's corners match
		// the drawn border.
		val borderStroke = RoundedCornerShape(ThemeTokens.currentColorScheme.corners.radius())
		val borderColor = ThemeTokens.currentElevations.outline.primary()
		val borderWidth = ThemeTokens.currentGradients.borderWidth
		// The five-argument constructor gives kind 0, so position, start and end come back in the
		// order passed: info background, then info foreground twice.
		CellListComponents.CellList(
			style =
				PlaybackState(
					baseStyle = CmsCounterComponent.LocalCellStyle.current.resolve(),
					position = ThemeTokens.currentElevations.content.info.background(),
					start = ThemeTokens.currentElevations.content.info.foreground(),
					end = ThemeTokens.currentElevations.content.info.foreground(),
					rightButtonIconStyle =
						RightIconStyle(
							baseStyle = ThemeLocals.LocalTheme.current.icons.rightButton.resolve() as ButtonStyleValues,
							color = ThemeTokens.currentElevations.content.info.foreground(),
							kind = 0,
						),
				),
			title = viewEntity.title.resolveComposable(),
			modifier = modifier.border(borderWidth, borderColor, borderStroke).clip(borderStroke),
			description = viewEntity.description.resolveComposable(),
			enabled = true,
			dualTone = true,
		)
	}
}
