/*
 * Lays out the leading part of a list row: an edge spacer, then, when an image is given, a box
 * clipped to a rounded shape that holds a tinted icon, followed by a trailing spacer. ImageContent
 * chooses a painter for resource images or a remote loader for URL images.
 */
package app.ui4

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image2.ImageOptions
import asyncimage.RemoteImage
import clipping.clipTo
import com.valvotra.thesign.resources.Image
import graphics.PaintBrush
import graphics.TintFilter
import imagekit.PainterImage
import liststyle.ListItemStyle
import rowlayout.RowContentScope
import shapes.roundedShape
import app.ui.semantics.withTestTag
import app.ui.spacer.HorizontalSpacer
import uikit.painterOf

@Composable
fun RowContentScope.LeftComponent(
  style : ListItemStyle,
  image : Image?
) {
  HorizontalSpacer(style.spacing.edgePadding)
  // Without an image only the edge padding is emitted, and the icon end padding is skipped.
  if (image != null) {
    val cornerRadius = style.spacing.leftIconCornerRadius
    val background = a_2.b(
      clipTo(Modifier, roundedShape(cornerRadius)),
      style.iconBackground,
      PaintBrush.rectangleShape
    )
    Box(
      modifier = withTestTag(
        e_2.g(background, style.spacing.leftIconContainerSize),
        "leftComponent"
      )
    ) {
      // The icon has its own size and test tag, separate from the container's.
      val iconModifier = withTestTag(
        e_2.g(Modifier, style.spacing.leftIconSize),
        "leftComponentIcon"
      )
      ImageContent(
        image,
        TintFilter(style.iconTint, 5),
        iconModifier
      )
    }
    HorizontalSpacer(style.spacing.leftIconEndPadding)
  }
}

@Composable
private fun ImageContent(
  image : Image,
  colorFilter : TintFilter,
  modifier : Modifier
) {
  // Image types other than these two cases render nothing.
  when (image) {
    is Image.ResourceImage -> PainterImage(
      painterOf(image.resId),
      null,
      modifier,
      colorFilter = colorFilter
    )

    is Image.AsyncImage -> RemoteImage(
      image.url,
      modifier,
      options = ImageOptions(colorFilter = colorFilter)
    )

    else -> {}
  }
}
