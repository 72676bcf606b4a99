/*
 * Lays out a CMS menu list as a centered, full-width column with an optional header followed by
 * one cell per item. Each cell merges the item's own colors with the current cell theme and the
 * design title style. A click hands the item to a FileChooserHandler built from the list data and
 * the caller's callback.
 */
package app.cms.carousel2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cms.ui.CmsHeader
import app.cms.ui.toMediaImage
import app.cms2.CmsMenuListData
import app.cms2.CmsMenuListItemData
import app.resources.LocalResourceImages
import app.ui.cell.CellList
import app.ui.cell.LocalCellTheme
import app.ui.cellstyle.CellColorScheme
import app.ui.cellstyle.TitleTextStyle
import app.ui.design.LocalDesignTheme
import checkout.paymentcard.FileChooserHandler
import com.valvotra.thesign.resources.Image

@Composable
fun LogoCarousel(data: CmsMenuListData, callback: (Any?) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (data.headerComponent != null) CmsHeader(data.headerComponent, callback)
        for (item in data.items) {
            // A new handler is built for each item with the same arguments, so the item passed in
            // is the only thing that differs between clicks.
            LogoCarouselItem(item, FileChooserHandler(7, data, callback))
        }
    }
}

@Composable
fun LogoCarouselItem(item: CmsMenuListItemData, onClick: (CmsMenuListItemData) -> Unit) {
    val colors = LocalCellTheme.current.colors()
    val titleStyle = LocalDesignTheme.current.cellStyles.title.resolve()
    // Item colors win; the theme colors fill in where the item sets none.
    val background = item.backgroundColor?.resolve() ?: colors.background
    val content = item.contentColor?.resolve() ?: colors.content
    val accent = item.accentColor?.resolve() ?: colors.accent
    // The title also takes the item's content color, but it falls back to the design title color
    // rather than the theme content color.
    val titleColor = item.contentColor?.resolve() ?: titleStyle.color
    val cellColors = CellColorScheme(colors, background, content, accent, TitleTextStyle(titleStyle, titleColor, 2))
    CellList(
        cellColors,
        title = item.title,
        description = item.description,
        image = item.icon?.let { toMediaImage(it) }?.url?.let {
            Image.AsyncImage(
                url = it,
            )
        },
        trailingImage = LocalResourceImages.current.trailingImage,
        onClick = { onClick(item) },
        enabled = true,
    )
}
