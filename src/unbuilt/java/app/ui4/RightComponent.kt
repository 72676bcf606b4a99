/*
 * Lays out the trailing part of a list row from an optional number, badge and icon, choosing each
 * spacer from the style by which pieces are present.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import badge.BadgeStatus
import com.valvotra.thesign.resources.Image
import counter.CounterLabel
import iconbutton.IconAction
import liststyle.ListItemStyle
import rowlayout.RowContentScope
import app.ui.semantics.withTestTag
import app.ui.spacer.HorizontalSpacer

@Composable
fun RowContentScope.RightComponent(
  style : ListItemStyle,
  number : Int?,
  badge : BadgeStatus?,
  image : Image.ResourceImage?,
  rightComponentOnClick : (() -> Unit)?
) {
  // A number takes precedence, and the badge shows only when number is null.
  if (number != null) {
    HorizontalSpacer(style.spacing.numberStartPadding)
    CounterLabel(
      style.numberStyle,
      number,
      alignInRow(withTestTag(Modifier, "rightComponentNumber")),
      false
    )
  } else if (badge != null) {
    HorizontalSpacer(style.spacing.badgeStartPadding)
    com.bumptech.glide.d_2.b(
      badge,
      withTestTag(Modifier, "rightComponentBadgeStatus")
    )
  }

  if (image != null) {
    // For example, a number with an image uses iconAfterNumberPadding, while a badge with an image
    // uses iconStartPadding.
    HorizontalSpacer(
      if (number != null) {
        style.spacing.iconAfterNumberPadding
      } else {
        style.spacing.iconStartPadding
      }
    )
    IconAction(
      style.iconButtonStyle,
      rightComponentOnClick,
      withTestTag(alignInRow(Modifier), "rightComponentIcon"),
      image
    )
  }

  // The closing spacer is iconEndPadding after an icon and edgePadding otherwise, even when
  // nothing else was shown.
  HorizontalSpacer(
    if (image != null) {
      style.spacing.iconEndPadding
    } else {
      style.spacing.edgePadding
    }
  )
}
