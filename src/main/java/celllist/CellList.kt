/*
 * Builds a list row and the Material-based text styles it is drawn with. CellListStyles.standard
 * builds a style from the current theme, screens read the styles through LocalCellListStyles, and
 * they pass the style into CellList. CellList lays out, in one row, an optional start image, a
 * title and subtitle column, an optional badge and an optional end image. Both images are drawn by
 * CellImage.
 */
package celllist

import androidx.compose.foundation.Image as ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.BadgeStatusViewEntity
import coil.compose.AsyncImage
import com.valvotra.thesign.resources.Image

/** A cell's text styles and the colour of its subtitle. */
class CellListStyle(val titleStyle: TextStyle, val subtitleStyle: TextStyle, val subtitleColor: Color)

/** The cells' looks that screens read through [LocalCellListStyles], in the Material theme's type. */
class CellListStyles {
    /**
     * This is composable because it reads MaterialTheme, which resolves only inside composition.
     * Each call builds a new style from the theme in force at that point.
     */
    @Composable
    fun standard(): CellListStyle = MaterialTheme.let {
        CellListStyle(it.typography.bodyLarge, it.typography.bodyMedium, it.colorScheme.onSurfaceVariant)
    }
}

val LocalCellListStyles = staticCompositionLocalOf { CellListStyles() }

/**
 * One row of a list: the start image, the title with the subtitle under it, a badge and the end
 * image; a tap runs [onClick] when there is one and the cell is enabled.
 */
@Composable
fun CellList(
    style: CellListStyle,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    badge: BadgeStatusViewEntity? = null,
    startImage: Image? = null,
    endImage: Image? = null,
    enabled: Boolean = true,
) {
    // Without onClick the row gets no clickable modifier at all, so it has no ripple or click
    // semantics. With onClick but enabled false, the modifier stays and ignores taps.
    val clickable = if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier
    // The caller's modifier comes first and the clickable comes before the padding, so the tap
    // area covers the padded margin as well.
    Row(
        modifier.then(clickable).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        startImage?.let { CellImage(it, Modifier.padding(end = 12.dp)) }
        // Weight 1 gives the text column the width left over, which pushes the badge and end image
        // to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = style.titleStyle)
            subtitle?.let { Text(it, style = style.subtitleStyle, color = style.subtitleColor) }
        }
        // The outer 8dp padding spaces the badge from its neighbours. The background is a rounded
        // shape with 4dp corners, and the inner 6dp/2dp padding keeps the text off its edges.
        badge?.let {
            Text(
                it.text,
                Modifier.padding(horizontal = 8.dp)
                    .background(it.style.backgroundColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = it.style.textColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        endImage?.let { CellImage(it) }
    }
}

@Composable
private fun CellImage(image: Image, modifier: Modifier = Modifier) {
    // The when covers each image kind. A resource image with no tint of its own takes the current
    // content colour.
    when (image) {
        is Image.ResourceImage -> ImageView(
            painterResource(image.resId),
            contentDescription = null,
            modifier = modifier.size(24.dp),
            colorFilter = ColorFilter.tint(image.tint ?: LocalContentColor.current),
        )
        is Image.AsyncImage -> AsyncImage(image.url, contentDescription = null, modifier = modifier.size(24.dp))
        // An animated image draws nothing here, so the row keeps no space for it.
        Image.AnimatedImage -> Unit
    }
}
