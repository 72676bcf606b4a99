package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppTheme

/** The image part of [ImageWithBottomContent]: a box over the top of the screen. */
class ImageWithBottomContentScope(box: BoxScope) : BoxScope by box

/** The bottom part of [ImageWithBottomContent]: a column under the image. */
class ButtonBarScope(column: ColumnScope) : ColumnScope by column

/** A screen of an image taking the room left above its bottom content (text and buttons). */
@Composable
fun ImageWithBottomContent(
    image: @Composable ImageWithBottomContentScope.() -> Unit,
    bottomContent: @Composable ButtonBarScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) { ImageWithBottomContentScope(this).image() }
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(LocalAppTheme.current.spacing.horizontalPadding)) {
            ButtonBarScope(this).bottomContent()
        }
    }
}
