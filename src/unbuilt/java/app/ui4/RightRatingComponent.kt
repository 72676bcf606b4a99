/*
 * Lays out a rating value followed by a clickable rating icon from the current LocalIcons, spaced
 * with the rating style's paddings.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import iconbutton.IconAction
import icons.IconSet
import itemstyle.RatingItemStyle
import rating.RatingValue
import rowlayout.RowContentScope
import app.ui.semantics.withTestTag
import theme.LocalIcons
import app.ui.spacer.HorizontalSpacer

@Composable
fun RowContentScope.RightRatingComponent(
  style : RatingItemStyle,
  rating : Double,
  rightComponentOnClick : (() -> Unit)?
) {
  HorizontalSpacer(style.spacing.iconStartPadding)
  RatingValue(rating)
  HorizontalSpacer(style.spacing.iconAfterNumberPadding)
  // The LocalIcons value is cast to IconSet, so a value of any other type throws
  // ClassCastException.
  IconAction(
    style.iconButtonStyle,
    rightComponentOnClick,
    withTestTag(alignInRow(Modifier), "rightRatingComponentIcon"),
    (LocalIcons.current as IconSet).ratingIcon()
  )
  HorizontalSpacer(style.spacing.iconEndPadding)
}
