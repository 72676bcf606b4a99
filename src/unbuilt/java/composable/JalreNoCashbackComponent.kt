/*
 * Draws the club cashback or discount row as a CellList. Its title, description, badge and click
 * behaviour come from a JalreNoCashbackViewEntity. The current cell-list, icon, badge and theme
 * styles are read from composition locals, recoloured with the two given colours and passed to
 * CellList.
 */
package composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.badge.BadgeLocals
import app.ui.BadgeStatusViewEntity
import app.icons.DefaultIconTheme
import app.icons.IconLocals
import app.price.Price
import app.carousel.CmsPageMapper
import app.resources2.ResourceCatalog
import app.text.ViewRegistryUtils
import app.theme.ThemeKeys
import app.ui.button.BaseButtonStyle
import app.ui.celllist.CellList
import app.ui.celllist.CellListLocals
import cms.ui.CashbackCellListStyle
import app.banner.RightIconStyle
import pl.jaltavik.eobuwieapp.R

@Composable
fun CashbackContent(
    viewEntity: JalreNoCashbackViewEntity,
    onClick: (() -> Unit)?,
    color: Long,
    secondaryColor: Long
){
    val cellListStyle = CellListLocals.LocalCellListStyle.current.style()
    // Requires the current icon theme to be a DefaultIconTheme whose medium style is a
    // BaseButtonStyle, as both casts demand.
    val iconStyle = (IconLocals.LocalIconTheme.current as DefaultIconTheme).medium.style() as BaseButtonStyle
    val style = RightIconStyle(
        baseStyle = iconStyle,
        iconColor = Color(color.toULong())
    )
    // The colours swap roles here: secondaryColor becomes the title colour, while color tints the
    // subtitle, the icons and the badge.
    CashbackCellListStyle(
        baseStyle = cellListStyle,
        primaryColor = secondaryColor,
        secondaryColor = color,
        tintColor = color,
        rightButtonIconStyle = style
    ).run {
        val title = when (viewEntity.componentContext) {
            CashbackOrderMarker -> R.string.valvotra_club_cashback_component_title_order
            CashbackProductMarker -> R.string.valvotra_club_cashback_component_title_product
            DiscountMarker -> R.string.valvotra_club_discount_component_title
        }
        val titleText = ViewRegistryUtils.asLabel(CmsPageMapper.text(title))
        val descriptionText = ViewRegistryUtils.asLabel(CmsPageMapper.text(viewEntity.descriptionRes))
        // The badge appears only when a cashback exists and the context is not a discount. It
        // shows a plus sign followed by the formatted price.
        val badge = viewEntity.cashback?.takeIf { viewEntity.hasCashback }
            ?.let { price ->
                val badgeStyle = BadgeLocals.LocalBadgeTheme.current.defaultStyle
                val contentColor = ThemeKeys.LocalThemeTokens.current.currentElevations(currentComposer)
                    .content.accent().color(currentComposer)
                BadgeStatusViewEntity(
                    style = SizeLimitedCache(badgeStyle, color, contentColor),
                    text = "+${price.format(Price.defaultFormat, true)}"
                )
            }
        val icon = ResourceCatalog.LocalIcons.current.arrowIcon()
        // Gold members get a static row with no click handler and no arrow icon.
        val isGold = viewEntity.isGold
        CellList(
            style = this,
            title = titleText,
            text = descriptionText,
            onClick = if (!isGold) onClick else null,
            badge = badge,
            icon = if (!isGold) icon else null,
            enabled = true,
            showDivider = true
        )
    }

}
